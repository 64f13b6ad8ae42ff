/*
 * Checks MainActivity against stub servers started once per class. It covers the Home tab's
 * category load into the app-wide AppState, the try-again dialog on failure and the reload on
 * reconnection, device registration read back from the user server, and the exit dialog on back.
 * await is the shared polling helper the other screen tests call. It mixes real sleeps, which let
 * work on other threads progress, with idleFor, which runs main-thread tasks and advances the
 * looper's clock. State lives in the ChangeBackgroundApp singleton and the static
 * NoInternetDialogs instance, so the tests read it there rather than from views.
 */
package remove.backgroundchanger.photoeditor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import app.home.HomeFragment;
import app.network.ConnectivityCallback;
import app.network.NoInternetDialogs;
import remove.backgroundchanger.photoeditor.AppState;
import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.StartTest;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.data.remote.remove_bg.API;
import remove.backgroundchanger.photoeditor.ui.settings.SettingsActivity;
import stubs.server.StubServers;

/** The main screen, its Home tab's categories (or try-again), and the device registration. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten-second limit. The condition is tested before each
        // round, so a condition that is already true costs no sleep.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The final check turns a timeout into an assertion failure instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeLoadsTheCategoriesFromTheAssetsServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState state = ChangeBackgroundApp.Companion.getInstance().getAppState();
        // Categories are kept on the application's AppState, so the wait is on that field and not
        // on any view.
        await(() -> state.categories != null);
        assertEquals(2, state.categories.size());
        assertEquals("Nature", state.categories.get(0).getCategoryName());
        assertEquals("http://assets.example/2022backgroundchange/images/", state.imageBaseUrl);

        // the toolbar icon opens the settings
        shadowOf(main).clearNextStartedActivities();
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).binding.interactiveDialog.performClick();
        // Launches made during setup are cleared first, so this read gets the settings launch.
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOffersTryAgainAndTheNextConnectionReloads() throws Exception {
        // an earlier screen's dialogs, left when it closed
        ActivityController<SettingsActivity> earlier = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Creates the shared dialogs for the settings screen, which is then destroyed. The later
        // assertSame on NoInternetDialogs.instance.activity therefore shows that the new screen
        // replaces the stale one.
        NoInternetDialogs.factory.getOrCreate(earlier.get());
        earlier.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState state = ChangeBackgroundApp.Companion.getInstance().getAppState();
        await(() -> state.categories != null);
        // Cleared after the first load, so the reload after reconnection can be detected by the
        // field becoming non-null again.
        state.categories = null;
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // the answer of a failed request, as the view model reports it
        home.viewModel.templateFail.setValue(true);
        // The failure reaches AppState.templateLoadFailed synchronously, before any looper idling.
        assertTrue(state.templateLoadFailed);
        assertSame(main, NoInternetDialogs.instance.activity);
        AlertDialog tryAgain = NoInternetDialogs.instance.getTryAgainDialog();
        assertTrue(tryAgain.isShowing());
        tryAgain.findViewById(R.id.buttonLeft).performClick();
        assertFalse(tryAgain.isShowing());
        // shown again, its close icon can be seen and closes it
        home.viewModel.templateFail.setValue(true);
        // Idling lets the re-shown dialog lay out, so the close icon has a measured non-zero size
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        View close = tryAgain.findViewById(R.id.action_close);
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        assertFalse(tryAgain.isShowing());

        // the device comes back online: the error state clears and the categories load again
        ChangeBackgroundApp.Companion.getConnectionLiveData().setValue(true);
        // The failure flag clears as soon as connectionLiveData becomes true, before the reload
        // has finished.
        assertFalse(state.templateLoadFailed);
        await(() -> state.categories != null);

        // with two networks up, losing one leaves the device online
        ConnectivityCallback callback = ChangeBackgroundApp.Companion.getConnectionLiveData().getNetworkCallback();
        // Networks 1 and 2 are reported available and only 1 is lost. The value must stay true, so
        // the callback counts each network rather than a single on/off state.
        callback.onAvailable(ShadowNetwork.newInstance(1));
        callback.onAvailable(ShadowNetwork.newInstance(2));
        callback.onLost(ShadowNetwork.newInstance(1));
        // Idled before reading so that main-thread updates from the callback have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChangeBackgroundApp.Companion.getConnectionLiveData().getValue());
    }

    @Test
    public void theDeviceIsRegisteredWithItsIdTokenLanguageAndVersion() throws Exception {
        // The last stored user is read first, so the wait below can tell a fresh registration from
        // one left by an earlier test.
        String before = lastUser();
        // Set before the activity is built; the registration is expected to carry it as device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !lastUser().equals(before));
        String user = lastUser();
        // device_token must be exactly 64 lowercase hex characters. The raw body is the assertion
        // message, so a failure shows what was sent.
        assertTrue(user, user.matches(".*\"device_id\":\"device-7\".*\"device_token\":\"[0-9a-f]{64}\".*"));
        assertTrue(user, user.contains("\"language\":\"en\"") && user.contains("\"version\":\"1.0\""));
    }

    /** The user server's last stored user, or "" before any. */
    static String lastUser() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(API.REMOVE_BG_GET_USER).openConnection();
            // Any status other than 200 counts as no user yet and yields the empty string.
            if (connection.getResponseCode() != 200) return "";
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped as unchecked so lastUser can be called inside the BooleanSupplier given to
            // await, which cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void backAsksBeforeLeavingOverANativeAdAndExitCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the native ad under the question
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        // StartTest.texts gathers text from the dialog's whole view tree. The collected text is
        // the assertion message, so a missing ad shows what was there instead.
        StartTest.texts(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains(" [Ad]"));
        assertFalse(main.isFinishing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both a plain idle and a 300 ms clock advance run before isFinishing is checked, because
        // the finish follows the click on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.isFinishing());
    }
}
