/*
 * Publishes a local video into the shared album in two steps: insert a media store row describing
 * the file, then open that row's output stream and copy the bytes in. The folder is set by
 * RELATIVE_PATH on Android 10 and later, and by an absolute DATA path under
 * StringUtils.getCameraFolder before that.
 */
package com.evravan.mfctyy.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveUtils {

    /**
     * Copies the video into the camera album as a new media store row. Returns its Uri, or null
     * when the copy fails (the row is then removed).
     */
    public static Uri saveVideoToAlbum(Context context, String absPath) {
        File file = new File(absPath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // Fixed to video/mp4 whatever the file's extension.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        } else {
            values.put(MediaStore.MediaColumns.DATA, StringUtils.getCameraFolder() + File.separator + file.getName());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // With no row inserted there is nothing to delete.
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            // This covers a missing source file and failed writes alike, and deleting the row
            // keeps an empty entry out of the album.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
