/*
 * onCreate builds one table, and every other call works on it. insert makes an empty file plus a
 * row that points at it. query, delete, update and openFile narrow by a trailing numeric id
 * through where(). openFile opens the row's _data path as a real file. Full inherits all of this
 * but turns down inserts.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The device's media store for the tests (Robolectric has none): image rows in SQLite, each with
 * a real file under the app's files folder as its "_data". Register it under the authority "media".
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * In-memory database, so its rows last only as long as this provider instance.
     */
    private SQLiteDatabase db;

    /** A full media store: it refuses every new picture. */
    public static final class Full extends MediaStoreProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Callers of insert get null, and no row or file is made; the other calls still read
            // the empty table.
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Because _id INTEGER PRIMARY KEY aliases the rowid, db.insert returns the new _id.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, date_added INTEGER, relative_path TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // With neither key set, the file becomes files/DCIM/Camera/image.png. Two inserts with the
        // same folder and name share one file, since createNewFile leaves an existing file as it
        // is.
        String folder = values.containsKey("relative_path") ? values.getAsString("relative_path") : "DCIM/Camera";
        String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : "image.png";
        File file = new File(getContext().getFilesDir(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // These puts override any _data or title the caller gave.
        row.put("_data", file.getPath());
        row.put("title", name);
        return ContentUris.withAppendedId(uri, db.insert("images", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // no thumbnail is kept, as on a device that has made none for the image
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection);
        return db.query("images", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes rows only; their files stay on disk.
        return db.delete("images", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, where(uri, selection), selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For a uri with no trailing id nothing narrows the query, so the first row found is the
        // one opened.
        try (Cursor cursor = db.query("images", new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /** The selection, narrowed to the row that a uri ending in an id names. */
    private static String where(Uri uri, String selection) {
        // For .../media/7 with selection "title = ?" this gives "(title = ?) AND _id = 7". The
        // parentheses keep an OR inside the selection from escaping the id filter, and a null
        // selection gives just "_id = 7".
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return selection;
        String byId = "_id = " + last;
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }
}
