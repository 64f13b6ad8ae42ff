/*
 * Static helpers used across the app. They cover a lazily opened SharedPreferences store with
 * typed get and put wrappers, fixed catalogs (a color palette and sticker groups built from asset
 * paths), asset bitmap loading and EXIF-based rotation, small math helpers, JVM system-property
 * readers with range checks, network checks, and converters between coroutine completion states
 * and Kotlin Result values. Every preference helper goes through getPreferences, which creates the
 * store on first use and caches it in a static field. The system-property readers stack
 * getSystemInt and getSystemLong on getSystemPropertyLong, which reads through getSystemProperty
 * and parses with parseLongOrNull. State is held in static fields, so callers need no instance.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.ads.AdConfig;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

import com.google.gson.Gson;




import kotlin.jvm.functions.Function1;

import java.io.Closeable;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.internal.Symbol;


import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;


import model.StickerGroup;


/**
 * Holds only static members apart from the empty onCleanup. Cached objects such as the preference
 * store and Gson live in static fields, so they are shared process-wide.
 */
public class AppUtils {

    /**
     * Marker constant. Each is a single Symbol instance, so holders can tell it apart by reference
     * from any real value, including a null one.
     */
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");

    /**
     * Cache filled by getPreferences. Code should read it through that method, because this field
     * is null until the first call.
     */
    public static SharedPreferences preferences;

    public static WeakReference contextRef;

    public static Toast toast;

    /**
     * Cache filled by getGson on first use.
     */
    public static Gson gson;

    public static AppUtils _instance;

    // Centralized preference helpers
    public static final SharedPreferences getPreferences() {
        // The store is opened only once, on the first call. Later calls reuse the cached instance,
        // so the store name and mode below apply to every preference helper.
        if (preferences == null) {
            // The application-wide context is used, so no Activity needs to be passed in and none
            // is held by the static cache.
            Context ctx = ChangeBackgroundApp.Companion.getAppContext();
            preferences = ctx.getSharedPreferences("change_bg_preference", Context.MODE_PRIVATE);
        }
        SharedPreferences prefs = preferences;
        // Guards the return value. After the branch above the field has been set, so this only
        // fails if getSharedPreferences produced null.
        Objects.requireNonNull(prefs);
        return prefs;
    }

    /**
     * Returns a new mutable list on each call, so a caller may change it without affecting other
     * callers. It holds 23 color strings in "#RRGGBB" form, in the order the palette should be
     * shown.
     */
    public static List getColorPalette() {
        List palette = new ArrayList();
        palette.add("#f44336");
        palette.add("#E91E63");
        palette.add("#EC407A");
        palette.add("#9C27B0");
        palette.add("#673AB7");
        palette.add("#3F51B5");
        palette.add("#2196F3");
        palette.add("#03A9F4");
        palette.add("#00BFA5");
        palette.add("#00BCD4");
        palette.add("#009688");
        palette.add("#4CAF50");
        palette.add("#8BC34A");
        palette.add("#CDDC39");
        palette.add("#FFEB3B");
        palette.add("#FFC107");
        palette.add("#FF9800");
        palette.add("#FF5722");
        palette.add("#795548");
        palette.add("#9E9E9E");
        palette.add("#607D8B");
        palette.add("#FFFFFF");
        palette.add("#000000");
        return palette;
    }

    /**
     * Builds 12 sticker groups on each call. Each group pairs a drawable resource id with the
     * asset paths made by stickerHelper. File names are listed explicitly, so a skipped number
     * simply leaves that file out. The order in the array is kept as written: in the text group,
     * "48.webp" comes right after "24.webp".
     */
    public static ArrayList getStickerGroups() {
        ArrayList stickerGroups = new ArrayList();

        // CAT
        stickerGroups.add(new StickerGroup(R.drawable.stick0,
                stickerHelper("sticker/cat/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp", "24.webp", "25.webp",
                        "26.webp", "27.webp", "28.webp", "29.webp", "30.webp",
                        "31.webp", "32.webp", "33.webp", "34.webp", "35.webp",
                        "36.webp", "37.webp", "38.webp", "39.webp", "40.webp",
                        "41.webp", "45.webp", "46.webp", "47.webp", "48.webp",
                        "49.webp", "50.webp", "51.webp", "52.webp", "53.webp",
                        "54.webp", "55.webp", "56.webp"
                })));

        // CHEEK
        stickerGroups.add(new StickerGroup(R.drawable.stick1,
                stickerHelper("sticker/cheek/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp", "24.webp", "25.webp",
                        "26.webp", "27.webp", "28.webp", "29.webp", "30.webp",
                        "31.webp", "32.webp", "33.webp", "34.webp", "35.webp",
                        "36.webp", "37.webp", "38.webp", "39.webp", "40.webp",
                        "41.webp", "42.webp", "43.webp", "44.webp", "45.webp",
                        "47.webp", "48.webp", "49.webp", "50.webp", "51.webp",
                        "52.webp", "53.webp", "54.webp"
                })));

        // HAIRBAND
        stickerGroups.add(new StickerGroup(R.drawable.stick6,
                stickerHelper("sticker/hairband/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp", "24.webp", "25.webp",
                        "26.webp", "27.webp", "28.webp", "29.webp", "30.webp",
                        "31.webp", "32.webp", "33.webp", "34.webp", "35.webp",
                        "36.webp", "37.webp", "38.webp", "39.webp", "40.webp"
                })));

        // EYE
        stickerGroups.add(new StickerGroup(R.drawable.stick3,
                stickerHelper("sticker/eye/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp", "25.webp", "26.webp",
                        "27.webp", "28.webp", "29.webp", "30.webp", "31.webp",
                        "32.webp", "33.webp", "34.webp", "35.webp", "36.webp",
                        "37.webp", "38.webp", "39.webp", "40.webp", "41.webp",
                        "42.webp", "43.webp"
                })));

        // GIDDY
        stickerGroups.add(new StickerGroup(R.drawable.stick4,
                stickerHelper("sticker/giddy/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp", "24.webp", "25.webp",
                        "26.webp", "27.webp", "28.webp", "29.webp", "30.webp",
                        "31.webp", "32.webp", "36.webp"
                })));

        // GLASSES
        stickerGroups.add(new StickerGroup(R.drawable.stick5,
                stickerHelper("sticker/glasses/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp", "24.webp", "25.webp",
                        "26.webp", "27.webp", "28.webp", "29.webp", "30.webp",
                        "31.webp", "32.webp", "33.webp"
                })));

        // TIE
        stickerGroups.add(new StickerGroup(R.drawable.stick11,
                stickerHelper("sticker/tie/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "23.webp"
                })));

        // HEARD
        stickerGroups.add(new StickerGroup(R.drawable.stick7,
                stickerHelper("sticker/heard/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "06.webp",
                        "07.webp", "08.webp", "09.webp", "10.webp", "11.webp",
                        "12.webp", "13.webp", "14.webp", "15.webp", "16.webp",
                        "17.webp", "18.webp", "19.webp", "20.webp", "21.webp",
                        "23.webp", "26.webp", "27.webp", "28.webp", "31.webp",
                        "37.webp"
                })));

        // EMOJI
        stickerGroups.add(new StickerGroup(R.drawable.stick1_3,
                stickerHelper("sticker/emoji/", new String[]{
                        "001.webp", "002.webp", "003.webp", "004.webp", "005.webp",
                        "006.webp", "007.webp", "008.webp", "009.webp", "010.webp",
                        "011.webp", "012.webp", "013.webp", "014.webp", "015.webp",
                        "016.webp", "017.webp", "018.webp", "019.webp", "020.webp",
                        "021.webp", "022.webp", "023.webp", "024.webp", "025.webp",
                        "026.webp", "027.webp", "028.webp", "029.webp", "030.webp",
                        "031.webp", "032.webp", "033.webp", "034.webp", "035.webp",
                        "036.webp", "037.webp", "038.webp", "039.webp", "040.webp",
                        "041.webp", "042.webp", "043.webp", "044.webp", "045.webp",
                        "046.webp", "047.webp", "048.webp", "049.webp", "050.webp",
                        "051.webp", "052.webp", "053.webp", "054.webp", "055.webp",
                        "056.webp", "057.webp", "058.webp", "059.webp", "060.webp",
                        "063.webp", "077.webp", "084.webp", "085.webp", "105.webp",
                        "111.webp", "112.webp", "114.webp", "120.webp", "131.webp",
                        "134.webp", "135.webp", "136.webp", "157.webp", "168.webp",
                        "169.webp", "170.webp", "171.webp", "172.webp", "174.webp",
                        "175.webp", "177.webp", "179.webp", "182.webp", "183.webp",
                        "184.webp", "190.webp"
                })));

        // TEXT
        stickerGroups.add(new StickerGroup(R.drawable.stick1_2,
                stickerHelper("sticker/text/", new String[]{
                        "01.webp", "04.webp", "05.webp", "06.webp", "07.webp",
                        "08.webp", "09.webp", "11.webp", "12.webp", "13.webp",
                        "14.webp", "15.webp", "16.webp", "19.webp", "20.webp",
                        "21.webp", "22.webp", "24.webp", "48.webp", "25.webp",
                        "26.webp", "27.webp", "28.webp", "30.webp", "35.webp",
                        "37.webp", "38.webp", "39.webp", "40.webp", "41.webp",
                        "43.webp", "44.webp", "45.webp", "46.webp", "47.webp",
                        "49.webp"
                })));

        // OTHER
        stickerGroups.add(new StickerGroup(R.drawable.stick1_4,
                stickerHelper("sticker/other/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "10.webp", "11.webp", "12.webp",
                        "13.webp", "14.webp", "15.webp", "16.webp", "17.webp",
                        "18.webp", "19.webp", "20.webp", "21.webp", "22.webp",
                        "23.webp", "24.webp", "26.webp", "27.webp", "28.webp",
                        "30.webp", "31.webp", "32.webp", "33.webp", "34.webp",
                        "35.webp", "36.webp", "37.webp", "38.webp", "39.webp",
                        "40.webp", "41.webp", "42.webp", "43.webp", "44.webp",
                        "45.webp", "46.webp", "47.webp", "48.webp", "49.webp",
                        "50.webp", "51.webp", "52.webp"
                })));

        // TATOO
        stickerGroups.add(new StickerGroup(R.drawable.stick1_5,
                stickerHelper("sticker/tatoo/", new String[]{
                        "01.webp", "02.webp", "03.webp", "04.webp", "05.webp",
                        "06.webp", "07.webp", "08.webp", "09.webp", "10.webp",
                        "11.webp", "12.webp", "13.webp", "14.webp", "15.webp",
                        "16.webp", "17.webp", "18.webp"
                })));

        return stickerGroups;
    }

    /**
     * Joins the folder prefix to each file name without adding a separator. For example,
     * "sticker/cat/" and "01.webp" give "sticker/cat/01.webp", so every prefix must end in a
     * slash. The result keeps the order of files.
     */
    private static List stickerHelper(String prefix, String[] files) {
        ArrayList result = new ArrayList();
        for (String file : files) {
            result.add(prefix + file);
        }
        return result;
    }

    /**
     * Opens the path relative to the app's assets folder. Any exception, such as a missing file,
     * gives null. BitmapFactory.decodeStream also yields null when the bytes cannot be decoded, so
     * callers must handle null in both cases.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String assetPath) {
        try {
            InputStream is = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps an EXIF orientation tag to a matrix that brings the image upright. Mirrored cases
     * combine a rotation with a horizontal flip. Tag 1, or any value outside 2..8, returns the
     * same bitmap untouched.
     */
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, int orientation) {
        Bitmap resultBitmap;
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2:
                // Tag 2: mirror along the horizontal axis only.
                matrix.setScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.setRotate(180.0f);
                break;
            case 4:
                // Tag 4: a 180-degree turn followed by a horizontal mirror, which together give a
                // vertical flip.
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 5:
                // Tag 5: a 90-degree turn, then a horizontal mirror.
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                matrix.setRotate(90.0f);
                break;
            case 7:
                // Tag 7: a -90-degree turn, then a horizontal mirror.
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.setRotate(-90.0f);
                break;
            default:
                // The input is returned as-is and is not recycled, so the caller still owns it.
                return bitmap;
        }
        try {
            // Uses the full source area with filtering off. A 90 or -90 degree turn swaps width
            // and height in the new bitmap.
            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // The source is recycled only after the copy succeeds. On success, callers must stop
            // using the bitmap they passed in and use the returned one.
            bitmap.recycle();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // When memory runs out, null is returned and the input bitmap is left unrecycled.
            resultBitmap = null;
        }
        return resultBitmap;
    }

    /**
     * Creates one Gson instance the first time it is needed and returns that same instance
     * afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Euclidean distance between two points. Math.hypot avoids overflow in the intermediate
     * squares. For example, (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.hypot(x, y);
    }

    // ---- Preference helpers ----
    public static final void setBooleanTrue(String key) {
        // apply() updates the in-memory store at once and writes to disk in the background. A read
        // right after this call already sees true.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, true);
        editor.apply();
    }

    public static final boolean getPreferenceBoolean(String key) {
        // A key that was never set reads as false, so unset and false look the same.
        return getPreferences().getBoolean(key, false);
    }

    public static final void putStringPreference(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns defaultValue only when the key is absent. A key stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static final String getPreferenceString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static float lerp(float min, float max, float t) {
        // Linear interpolation: t=0 gives min and t=1 gives max. For min 0, max 8 and t 0.25, the
        // result is 0.25*8 + 0.75*0 = 2. t is not clamped, so values outside 0..1 extrapolate past
        // the bounds.
        return t * max + (1f - t) * min;
    }

    public static final List singletonList2(Object element) {
        // Returns an immutable one-element list, so add or set on it throws.
        return Collections.singletonList(element);
    }

    /**
     * Bit 4 of defaultsMask replaces the minimum with 1 and bit 8 replaces the maximum with
     * Integer.MAX_VALUE. The bounds and the default are ints, so the cast back to int keeps the
     * value.
     */
    public static int getSystemInt(String propertyName, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        // For example, a mask of 8 with bounds 0..10 accepts any value from 0 up to
        // Integer.MAX_VALUE. A mask of 12 also raises the minimum to 1.
        return (int) getSystemPropertyLong(propertyName, defaultValue, (defaultsMask & 4) != 0 ? 1 : minValue, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Returns defaultValue unchecked when the property is absent. A present value must parse as a
     * decimal long and lie in the inclusive range minValue..maxValue, or an IllegalStateException
     * names the property.
     */
    public static final long getSystemPropertyLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        // getSystemProperty turns a SecurityException into null, so a denied read is treated like
        // a missing property and returns the default.
        String systemProperty = getSystemProperty(propertyName);
        if (systemProperty != null) {
            if (!new IntRange(2, 36).contains(10)) {
                throw new IllegalArgumentException("radix " + 10 + " was not in valid range " + new IntRange(2, 36));
            }
            // Decimal only: surrounding spaces, a fractional part or an out-of-range number all
            // yield null and end in the "unrecognized value" exception.
            Long parsed = parseLongOrNull(systemProperty);
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            long value = parsed;
            // Both bounds are inclusive. With range 1..10, "10" is returned and "11" throws.
            if (minValue <= value && value <= maxValue) {
                return value;
            }
            throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
        }
        return defaultValue;
    }

    // Parses a decimal long, returning null on malformed input or overflow
    private static Long parseLongOrNull(String value) {
        // Builds the number as a negative total so that Long.MIN_VALUE, whose magnitude has no
        // positive long, can still be parsed. The sign is applied at the end.
        int length = value.length();
        if (length == 0) {
            return null;
        }
        char first = value.charAt(0);
        // For unsigned or "+" input, the limit is -Long.MAX_VALUE, so after negation the result
        // fits in a positive long.
        long limit = -9223372036854775807L;
        boolean negative;
        int start;
        if (first < '0') {
            // A lone sign character such as "-" or "+" is rejected. Any other leading character
            // below '0', such as a space, falls to the null branch below.
            if (length == 1) {
                return null;
            }
            if (first == '-') {
                limit = Long.MIN_VALUE;
                negative = true;
            } else if (first == '+') {
                negative = false;
            } else {
                return null;
            }
            start = 1;
        } else {
            negative = false;
            start = 0;
        }
        long result = 0L;
        // First, looser overflow threshold. Once result drops below it, the threshold is replaced
        // by limit/10. A second drop below that value means the next multiply by 10 would leave
        // the long range, so null is returned.
        long limitBeforeMul = -256204778801521550L;
        for (int i = start; i < length; i++) {
            // Character.digit returns -1 for anything that is not a decimal digit, including
            // letters, which ends the parse with null.
            int digit = Character.digit((int) value.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long multiplied = result * 10;
            long digitValue = digit;
            // Checks that subtracting the digit stays at or above the limit. For
            // "9223372036854775808", the last step has multiplied = -9223372036854775800 and limit
            // + 8 = -9223372036854775799, so it returns null.
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
        }
        // Example "-12": result goes 0, -1, -12, and since the sign was negative, -12 is returned
        // as is. For "12", the same total is negated to 12.
        return negative ? result : -result;
    }

    public static final String getSystemProperty(String propertyName) {
        String property;
        try {
            // A SecurityException from restricted property access is caught, so callers only ever
            // see a value or null.
            property = System.getProperty(propertyName);
        } catch (SecurityException unused) {
            property = null;
        }
        return property;
    }

    public static long getSystemLong(String propertyName, long defaultValue) {
        // The fixed range 1..Long.MAX_VALUE means a present value of 0 or below throws. The
        // default is returned unchecked when the property is missing.
        return getSystemPropertyLong(propertyName, defaultValue, 1L, Long.MAX_VALUE);
    }

    public static final boolean getSystemBoolean(String propertyName, boolean defaultValue) {
        String systemProperty = getSystemProperty(propertyName);
        // Boolean.parseBoolean is true only for "true" in any letter case. Any other present
        // value, such as "yes" or "1", gives false even when defaultValue is true.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    /**
     * Counts only Wi-Fi and mobile networks. Any other active type gives false. It looks at the
     * type alone, not at isConnected, which is what isNetworkConnected checks instead.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        // gọi SystemService
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // kiểm tra
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            // nếu có wifi -> true
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            // nếu có mobile -> true
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnected;
        if (context == null) {
            AdConfig.logDebug("isNetworkConnect", "false");
            return false;
        } else {
            // getActiveNetworkInfo is null when there is no default network, and that case is
            // treated as disconnected.
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                isConnected = false;
            } else {
                isConnected = true;
            }
            // Every result, including the null-context case above, is written to the debug log
            // under the same tag before returning.
            AdConfig.logDebug("isNetworkConnect", String.valueOf(isConnected));
            return isConnected;
        }
    }

    public static final List listOf(Object... elements) {
        if (elements.length > 0) {
            // Arrays.asList is a fixed-size view backed by the varargs array: set works, but add
            // and remove throw.
            return Arrays.asList(elements);
        }
        // Zero arguments give Kotlin's shared EmptyList singleton rather than a new list.
        return EmptyList.INSTANCE;
    }

    /**
     * Normalizes by size: 0 elements give EmptyList, 1 gives a new immutable singleton of that
     * element, and 2 or more return the same list instance unchanged.
     */
    public static final List simplifyList(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            return list;
        }
        return singletonList2(list.get(0));
    }

    /**
     * When cause is set, a failure to close is attached to cause as suppressed and not thrown, so
     * the original error wins. When cause is null, a failure to close propagates unchanged.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    // Handing the close failure to app.dispatch.AppUtils.addSuppressedException
                    // keeps cause as the error the caller reports.
                    app.dispatch.AppUtils.addSuppressedException(cause, closeFailure);
                }
            }
        } catch (Throwable error) {
            // Whatever escaped is rethrown unchanged through sneakyThrow, even a checked
            // exception. The throw here is never reached, because sneakyThrow always throws
            // itself.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure turns the cast into a no-op, so any Throwable leaves the method
        // without being wrapped or declared.
        throw (T) thrown;
    }

    /**
     * Converts a coroutine completion state back to a Kotlin Result value. CompletedExceptionally
     * becomes a failure carrying its cause, and any other object is already a success value.
     */
    public static final Object unwrapResult(Object obj) {
        if (obj instanceof CompletedExceptionally) {
            return app.dispatch.AppUtils.createFailure(((CompletedExceptionally) obj).cause);
        }
        return obj;
    }

    public static final Object wrapResult(Object obj, Function1 function1) {
        // Reverses unwrapResult. A Result.Failure becomes CompletedExceptionally with its
        // exception and the second flag false. A success paired with a non-null function1 is
        // wrapped in CompletedWithCancellation, and otherwise the value passes through unchanged.
        Throwable exception = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        return exception == null ? function1 != null ? new CompletedWithCancellation(obj, function1) : obj : new CompletedExceptionally(exception, false);
    }

    public void onCleanup() {
    }
}
