/*
 * Robolectric tests that start the app from its launcher intent. The splash timer runs on a
 * TestScheduler that the test advances, and io work runs at once on the trampoline, after stub
 * servers start. show and texts print each screen's visible texts. The second test starts the
 * process lifecycle from the manifest's provider, sends the main screen to the background and
 * back, and checks that the app-open ad appears only after the app has been away long enough. The
 * Rx hooks are reset after every test so they don't reach later tests.
 */
package remove.backgroundchanger.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.core.adslib.sdk.openbeta.AppOpenManager;

import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;
import stubs.server.StubServers;

/**
 * The README's start command: the launcher intent opens the splash, which ticks its
 * progress bar and then opens the main screen. Each screen that shows is printed with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh clock that starts at
     * zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        // Without the reset, the handlers that return this test's clock would stay installed for
        // every later test in the JVM.
        RxJavaPlugins.reset();
    }

    /** Prints the activity and the texts on its screen. */
    static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + ":" + texts);
    }

    /** Appends each visible text under view, as " [text]". */
    public static void texts(View view, StringBuilder out) {
        // A hidden view cuts off its whole subtree, so a visible child of a hidden parent is not
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Subclasses of TextView, such as buttons, are included; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theLauncherOpensTheSplashAndThenTheMainScreen() throws Exception {
        // The test only prints; the checks are all in openMain.
        show(openMain().get());
    }

    /** Starts the app from the launcher, as the README's start command does, up to the main screen. */
    private ActivityController<MainActivity> openMain() throws Exception {
        StubServers.start();
        // the splash timer runs on a clock that the test moves
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Io work runs on the calling thread at once, so loads finish inside the test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        show(splash.get());

        // The default splash delay is 5 s: 100 ticks of 50 ms; the screen waits before that. At the
        // end the stand-in app-open ad shows and is dismissed, which opens the main screen.
        clock.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns; null means nothing started.
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The next tick sees the main screen launched and closes the splash.
        clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        // Takes the splash to destroyed so it is not left running beside the main screen.
        splash.pause().stop().destroy();

        // The main screen is built from the intent the splash sent, so its extras arrive as they
        // would on a device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen's pager has two pages.
        assertEquals(2, main.get().binding.viewPager.getAdapter().getItemCount());
        return main;
    }

    /**
     * Starts the process lifecycle through lifecycle-process's provider in the manifest, as a device
     * does (Robolectric installs no manifest provider). A process has one app-open manager, so those
     * of earlier tests' Applications, still observing this JVM's process lifecycle, are let go.
     */
    private static void startProcessLifecycle() throws Exception {
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        List<Object> earlier = new ArrayList<>();
        // The keys are copied into a list first, because removeObserver changes the map being
        // iterated.
        for (Object entry : (Iterable<?>) observers.get(lifecycle)) earlier.add(((Map.Entry<?, ?>) entry).getKey());
        for (Object observer : earlier) {
            // Only this Application's manager stays registered.
            if (observer != ChangeBackgroundApp.appOpenManager) lifecycle.removeObserver((LifecycleObserver) observer);
        }
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The provider is looked up in the manifest by its authority and its class is loaded by
        // name from the ProviderInfo.
        ProviderInfo initializer = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(app + ".lifecycle-process", 0);
        Robolectric.setupContentProvider(Class.forName(initializer.name).asSubclass(ContentProvider.class), initializer.authority);
    }

    /** Sends the app to the background and brings it back; true when the app-open ad showed. */
    private static boolean leaveAndReturn(ActivityController<MainActivity> main, long awayMillis) {
        main.pause().stop();
        // ProcessLifecycleOwner sends its stop after a short delay, so a second of idle lets the
        // app count as in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Moving the last show time back by awayMillis makes the manager see that much time as
        // passed.
        AppOpenManager.lastShowTime -= awayMillis;
        long dismissed = AppOpenManager.lastDismissTime;
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A changed dismiss time means an ad was shown and dismissed during the return.
        return AppOpenManager.lastDismissTime != dismissed;
    }

    @Test
    public void aReturnAfterTheAppOpenDelayShowsTheAd() throws Exception {
        startProcessLifecycle();
        ActivityController<MainActivity> main = openMain();
        try {
            // the default delay is 5 s
            assertFalse(leaveAndReturn(main, 4000));
            assertTrue(leaveAndReturn(main, 6000));
        } finally {
            // the user leaves: the process lifecycle stops, so later tests' managers start none
            main.pause().stop().destroy();
            // The second of idle lets the delayed process stop be dispatched before the next test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
