/*
 * Resolves a Uri to a filesystem path. File-scheme Uris answer from the Uri itself, and any other
 * Uri is looked up through the content resolver.
 */
package com.evravan.mfctyy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FilePathUtils {

    /**
     * The file path of a file: Uri or of a media store row; null when the row has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The projection holds only DATA, so column 0 below is that column. The cursor is closed
        // on every return, and a null cursor is never closed.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
