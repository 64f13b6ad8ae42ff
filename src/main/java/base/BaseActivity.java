/*
 * The chosen locale is applied to the base context before anything reads resources. The
 * AdDisplayManager is built lazily and kept for the activity's life, while the MAX manager stays
 * null until a screen assigns it.
 */
package base;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdDisplayManager;
import ads.BaseLoadingActivity;
import ads.max.MaxAdsManager;
import app.language.LanguageHelper;

/**
 * Base of the app's screens: the chosen language, event logging, and the ad managers (AdMob
 * through the AdDisplayManager, AppLovin MAX through the MaxAdsManager a screen builds).
 */
public abstract class BaseActivity extends BaseLoadingActivity {
    public MaxAdsManager maxAdsManager;
    private AdDisplayManager adDisplayManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale wraps the context before it is attached, so every resource this activity
        // loads afterwards is in the chosen language.
        super.attachBaseContext(LanguageHelper.applyLocale(newBase));
    }

    /**
     * Does nothing here; a screen overrides it when it has layout to set up.
     */
    @Override
    public void initLayout() {
    }

    public void logEvent(String event) {
        FirebaseAnalytics.getInstance(this).logEvent(event, null);
    }

    public AdDisplayManager getAdDisplayManager() {
        // Built on the first call with this activity and its lifecycle, then reused, so all
        // callers share one manager.
        if (adDisplayManager == null) {
            adDisplayManager = new AdDisplayManager(this, getLifecycle(), null, "");
        }
        return adDisplayManager;
    }

    /**
     * Null until a screen assigns maxAdsManager.
     */
    public MaxAdsManager getMaxAdsManager() {
        return maxAdsManager;
    }
}
