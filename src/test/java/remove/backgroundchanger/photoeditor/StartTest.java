package remove.backgroundchanger.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;
import stubs.server.StubServers;

/**
 * Job 1, and the README's start command: the launcher intent opens the splash, which ticks its
 * progress bar and then opens the main screen. Each screen that shows is printed with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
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
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theLauncherOpensTheSplashAndThenTheMainScreen() throws Exception {
        StubServers.start();
        // the splash timer runs on a clock that the test moves
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.binding.viewPager.getAdapter().getItemCount());
        show(main);
    }
}
