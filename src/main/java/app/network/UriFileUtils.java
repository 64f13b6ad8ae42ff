/*
 * Looks up the "_data" column for a content URI with an optional selection, and returns the first
 * row's value, or null when the query gives no cursor or no rows.
 */
package app.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class UriFileUtils {
    public static String queryFilePath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
