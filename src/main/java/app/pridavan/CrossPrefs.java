/*
 * Lazily creates one process-wide wrapper around the private "Cross" preferences file; saveString
 * writes through that wrapper and commits asynchronously with apply().
 */
package app.pridavan;

import android.content.Context;
import android.content.SharedPreferences;

public class CrossPrefs {
    public static volatile CrossPrefs instance = null;

    public SharedPreferences prefs;

    public CrossPrefs(Context context) {
        prefs = context.getSharedPreferences("Cross", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; the first caller's
     * context opens the file, and contexts passed later are ignored.
     */
    public static CrossPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (CrossPrefs.class) {
                if (instance == null) {
                    instance = new CrossPrefs(context);
                }
            }
        }

        return instance;
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = CrossPrefs.getInstance(context).prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
