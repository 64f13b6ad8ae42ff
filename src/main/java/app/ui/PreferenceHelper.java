/*
 * Reads and writes two ints in the private SharedPreferences file used by the add-text dialogs.
 * Each call looks the file up by name, so this class holds no state.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** The keyboard measures the add-text dialogs keep: the offset seen with no keyboard, and the last keyboard height. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
    }

    public static int getBaseOffset(Context context) {
        // Returns 0 when no offset has been stored yet.
        return prefs(context).getInt("keyboard_base_offset", 0);
    }

    public static void setBaseOffset(Context context, int offset) {
        // apply updates memory at once and writes to disk in the background, so the caller never
        // waits for the write.
        prefs(context).edit().putInt("keyboard_base_offset", offset).apply();
    }

    public static void setKeyboardHeight(Context context, int height) {
        prefs(context).edit().putInt("keyboard_height", height).apply();
    }
}
