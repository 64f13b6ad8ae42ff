package remove.backgroundchanger.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;

/** Job 1: the splash ticks its progress bar, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void splashOpensMainScreenWhenTheBarIsFull() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // The default splash delay is 5 s: 100 ticks of 50 ms; the screen waits before that. At the
        // end the stand-in app-open ad shows and is dismissed, which opens the main screen.
        clock.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The next tick sees the main screen launched and closes the splash.
        clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(android.R.id.content).isShown());
    }
}
