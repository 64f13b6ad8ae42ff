/*
 * Runs the app's interstitial and banner ad code under Robolectric and checks when the user may go
 * on. passGate builds a settings screen and sets the paid flag. It can preload an interstitial,
 * then runs the main looper so loading finishes, and finally asks to show an ad with a Gate as the
 * callback. Gate counts the closes that let the user go on and records the ad library's tracking
 * callbacks in order. Revenue and analytics checks compare list sizes before and after each
 * action, so entries left by earlier tests don't count.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.core.adslib.sdk.max_applovin.MaxBannerAdViewManager;
import com.core.adslib.sdk.max_applovin.MaxNativeAdManager;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.pridavan.widget.CrossMoreView;
import com.core.support.baselib.LoggerSync;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.AdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.max.MaxAdsManager;
import app.pridavan.CrossAdCallback;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import remove.backgroundchanger.photoeditor.ui.settings.SettingsActivity;

/**
 * The interstitial gates (AdMob and MAX) before navigation, with the shown ad's revenue
 * tracked and the delay between two ads; a paid user passes without an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {
    /**
     * Acts as both the screen's callback and the tracking listener. closed counts onAdsClose, the
     * signal that lets the user go on; ads keeps the manager so a test can reach its full-screen
     * callback.
     */
    static final class Gate implements AdCallback, CrossAdCallback {
        int closed;
        AdDisplayManager ads;
        /** What the ad library told its tracking listener. */
        final List<String> tracked = new ArrayList<>();

        @Override
        public void onLoad() {
            tracked.add("load");
        }

        @Override
        public void onShow() {
            tracked.add("show");
        }

        @Override
        public void onFail() {
            tracked.add("fail");
        }

        @Override
        public void onClick() {
            tracked.add("click");
        }

        @Override
        public void onClose() {
            tracked.add("close");
        }

        @Override
        public void onAdsClose() {
            closed++;
        }

        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdOpened() {
        }
    }

    @Before
    public void noAdShownYet() {
        // The last-dismiss time is static and shared by all tests, so each test starts as if no ad
        // had ever closed, and the delay cannot block its first ad.
        AppOpenManager.lastDismissTime = 0;
    }

    static Gate passGate(boolean paid, boolean loaded) {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LoggerSync.setInAppPurchase(activity, paid);
        Gate gate = new Gate();
        AdDisplayManager ads = new AdDisplayManager(activity, activity.getLifecycle(), gate, "test");
        // showInterstitialPopup starts the load. Without it no interstitial is ready, and the gate
        // lets the user through at once.
        if (loaded) ads.showInterstitialPopup();
        // the interstitial loads while the user looks at the screen
        shadowOf(Looper.getMainLooper()).idle();
        gate.ads = ads;
        ads.showInterstitial(gate);
        return gate;
    }

    @Test
    public void anUnpaidUserGoesOnOnlyAfterTheAdCloses() throws Exception {
        int revenues = Adjust.getTrackedAdRevenues().size();
        Gate gate = passGate(false, true);
        // Still 0 right after the call, because the ad is showing and the user is waiting for it.
        assertEquals(0, gate.closed);
        MainScreenTest.await(() -> gate.closed > 0);
        assertEquals(1, gate.closed);
        assertEquals(List.of("load", "show", "close"), gate.tracked);
        // an ad that fails to show is told as a failure, and the user goes on
        gate.ads.interstitialAds.fullScreenCallback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
        // Calling the manager's full-screen callback directly simulates a failed show. The failure
        // is recorded as fail and counts as a second close.
        assertEquals(List.of("load", "show", "close", "fail"), gate.tracked);
        assertEquals(2, gate.closed);
        // the shown ad's paid event is tracked
        assertEquals(revenues + 1, Adjust.getTrackedAdRevenues().size());
        // Only the one new entry is read, by index, so revenue tracked before this test does not
        // matter.
        assertEquals("admob_sdk", Adjust.getTrackedAdRevenues().get(revenues).source);
    }

    @Test
    public void aSecondInterstitialWaitsForTheDelayAfterTheFirst() throws Exception {
        Gate first = passGate(false, true);
        MainScreenTest.await(() -> first.closed > 0);
        // at once after it, the user goes on without an ad
        assertEquals(1, passGate(false, true).closed);
        // past the 20 s delay, an ad shows again
        AppOpenManager.lastDismissTime -= 21000;
        // Moving the shared time back 21000 ms avoids a real wait. closed stays 0 because this
        // third gate shows an ad.
        assertEquals(0, passGate(false, true).closed);
    }

    @Test
    public void aPaidUserGoesOnAtOnce() {
        assertEquals(1, passGate(true, true).closed);
    }

    @Test
    public void withoutALoadedAdTheUserGoesOnAtOnce() {
        assertEquals(1, passGate(false, false).closed);
    }

    @Test
    public void onTheMaxPathTheUserGoesOnAfterTheAdCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MaxAdsManager ads = new MaxAdsManager.Builder(activity).addInterstitial("interstitial").build();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda count closes, since local variables a lambda
        // captures must stay unchanged.
        int[] closed = {0};
        int revenues = Adjust.getTrackedAdRevenues().size();
        // Events logged before this point are cut off later with subList, so only the impression
        // from this show counts.
        int events = FirebaseAnalytics.getInstance(activity).getLoggedEvents().size();
        ads.showInterstitialAds(() -> closed[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        // There is no close until the ad has finished, the same as on the AdMob path.
        assertEquals(0, closed[0]);
        MainScreenTest.await(() -> closed[0] > 0);
        assertEquals(1, closed[0]);
        assertEquals("applovin_max_sdk", Adjust.getTrackedAdRevenues().get(revenues).source);
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().subList(events, FirebaseAnalytics.getInstance(activity).getLoggedEvents().size()).contains("ad_impression"));
    }

    @Test
    public void aRefreshedBannerAnEarlyCloseAndTheMoreAppsListDoNotCrash() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        MaxBannerAdViewManager banner = new MaxBannerAdViewManager(activity, container);
        banner.adView = new MaxAdView("banner", activity);
        banner.onAdLoaded(null);
        // the banner refreshes and loads again
        banner.onAdLoaded(null);
        // Two loads in a row leave a single child in the container, so the refreshed banner's view
        // is not added a second time.
        assertEquals(1, container.getChildCount());
        // the cross-promotion list finds its list view
        new CrossMoreView(activity, null);
        // the screen closes before a native ad started loading
        new MaxNativeAdManager(activity);
        // Runs the full shutdown after the native ad manager was created but before it loaded
        // anything.
        controller.pause().stop().destroy();
    }
}
