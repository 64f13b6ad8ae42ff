package remove.backgroundchanger.photoeditor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import remove.backgroundchanger.photoeditor.AppState;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import stubs.server.StubServers;

/** Jobs 2, 3 and 11: the main screen, its Home tab's categories, and the device registration. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeLoadsTheCategoriesFromTheAssetsServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppState state = ChangeBackgroundApp.Companion.getInstance().getAppState();
        await(() -> state.categories != null);
        assertEquals(2, state.categories.size());
        assertEquals("Nature", state.categories.get(0).getCategoryName());
        assertEquals("http://assets.example/2022backgroundchange/images/", state.imageBaseUrl);
    }

    @Test
    public void theDeviceIsRegisteredWithItsMessagingToken() throws Exception {
        int before = StubServers.users.size();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> StubServers.users.size() > before);
        String user = StubServers.users.get(StubServers.users.size() - 1);
        assertTrue(user, user.matches(".*\"device_token\":\"[^\"]+\".*\"os\":\"android\".*"));
    }

    @Test
    public void backAsksBeforeLeavingAndExitCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.isFinishing());
    }
}
