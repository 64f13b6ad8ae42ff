/*
 * Gives fragments analytics logging, a check of the ad setting and the ad managers. Every call
 * that needs a context requires the fragment to be attached, since requireContext and
 * requireActivity throw otherwise.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdDisplayManager;
import ads.max.MaxAdsManager;
import app.ads.AdConfig;

/**
 * Base of the app's fragments: event logging and the ad managers (AppLovin MAX when the ad
 * settings choose it, else AdMob through the AdDisplayManager).
 */
public abstract class BaseFragment extends Fragment {
    public MaxAdsManager maxAdsManager;
    private AdDisplayManager adDisplayManager;

    public void logEvent(String event) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent(event, null);
    }

    public boolean isMaxAdsEnabled() {
        return AdConfig.isMaxAds(requireContext());
    }

    /**
     * Null unless something assigns maxAdsManager.
     */
    public MaxAdsManager getMaxAdsManager() {
        return maxAdsManager;
    }

    public AdDisplayManager getAdDisplayManager() {
        if (adDisplayManager == null) {
            // The host activity must be an AppCompatActivity for this cast. The manager follows
            // the fragment's own lifecycle rather than the activity's, and is made once.
            adDisplayManager = new AdDisplayManager((AppCompatActivity) requireActivity(), getLifecycle(), null, "");
        }
        return adDisplayManager;
    }
}
