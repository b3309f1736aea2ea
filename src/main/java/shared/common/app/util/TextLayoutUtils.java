package shared.common.app.util;

import java.io.File;

public class TextLayoutUtils {

    /**
     * True for an existing file or folder; false for null.
     */
    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
