/*
 * Keeps only the application context, so holding the instance in a static field does not keep an
 * activity alive.
 */
package app.ads;

import android.content.Context;

/** The application context for the ad code, set by the Application. */
public class AppContextHolder {
    public static AppContextHolder instance;
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
