/*
 * Loads typefaces from assets/fonts/<name> and keeps them in a static map shared across the
 * process. Lookup and load both happen while holding the map's lock, so each name is created at
 * most once.
 */
package app.ui.helpers;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public final class TypefaceCache {
    public static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    public static Typeface loadTypeface(
            Context context,
            String name
    ) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", name));
                    cache.put(name, typeface);
                    return typeface;
                } catch (RuntimeException e) {
                    // The failure is not cached, so a later call with the same name tries to load
                    // it again.
                    return null;
                }
            }

            return cache.get(name);
        }
    }
}
