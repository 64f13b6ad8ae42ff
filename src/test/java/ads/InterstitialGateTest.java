package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.support.baselib.LoggerSync;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.max.MaxAdsManager;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import remove.backgroundchanger.photoeditor.ui.settings.SettingsActivity;

/**
 * Job 12: the interstitial gates (AdMob and MAX) before navigation, with the shown ad's revenue
 * tracked and the delay between two ads; a paid user passes without an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {
    static final class Gate implements AdCallback {
        int closed;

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
        AppOpenManager.lastDismissTime = 0;
    }

    static Gate passGate(boolean paid, boolean loaded) {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LoggerSync.setInAppPurchase(activity, paid);
        AdDisplayManager ads = new AdDisplayManager(activity, activity.getLifecycle(), null, "test");
        if (loaded) ads.showInterstitialPopup();
        // the interstitial loads while the user looks at the screen
        shadowOf(Looper.getMainLooper()).idle();
        Gate gate = new Gate();
        ads.showInterstitial(gate);
        return gate;
    }

    @Test
    public void anUnpaidUserGoesOnOnlyAfterTheAdCloses() throws Exception {
        int revenues = Adjust.getTrackedAdRevenues().size();
        Gate gate = passGate(false, true);
        assertEquals(0, gate.closed);
        MainScreenTest.await(() -> gate.closed > 0);
        assertEquals(1, gate.closed);
        // the shown ad's paid event is tracked
        assertEquals(revenues + 1, Adjust.getTrackedAdRevenues().size());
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
        int[] closed = {0};
        int revenues = Adjust.getTrackedAdRevenues().size();
        int events = FirebaseAnalytics.getInstance(activity).getLoggedEvents().size();
        ads.showInterstitialAds(() -> closed[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closed[0]);
        MainScreenTest.await(() -> closed[0] > 0);
        assertEquals(1, closed[0]);
        assertEquals("applovin_max_sdk", Adjust.getTrackedAdRevenues().get(revenues).source);
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().subList(events, FirebaseAnalytics.getInstance(activity).getLoggedEvents().size()).contains("ad_impression"));
    }
}
