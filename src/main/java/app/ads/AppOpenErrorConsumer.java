/*
 * Handles an error from the splash timer. It marks the splash as no longer showing and disposes
 * the timer subscription. Then, unless the main screen was already opened, it opens it from the
 * current activity and finishes that activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.core.adslib.sdk.openbeta.AppOpenManager;

import io.reactivex.rxjava3.functions.Consumer;

/** A failed splash timer stops the splash flow and opens the main screen. */
public final class AppOpenErrorConsumer implements Consumer<Throwable> {
    public final AppOpenManager manager;

    public AppOpenErrorConsumer(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable error) {
        AdConfig.logDebug("AppOpenManager", "splash timer failed: " + error);
        AppOpenManager.isSplashShowing = false;
        manager.disposeSubscription();
        Activity activity = manager.currentActivity;
        // intentLaunched is set just before the launch and checked first. A later error, or a
        // splash tick that finds it set, therefore does not launch the main screen again.
        if (activity != null && manager.mainActivityClass != null && !AppOpenManager.intentLaunched) {
            AppOpenManager.intentLaunched = true;
            Intent intent = new Intent(activity, manager.mainActivityClass);
            // Clearing the task removes the splash from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
