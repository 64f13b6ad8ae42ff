/*
 * Exposes a Handler bound to the main looper, for posting work to the UI thread, and the main
 * thread itself, for checking which thread code runs on. Both are created when the class is first
 * initialized.
 */
package threading;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static MainThread INSTANCE;
    public static Handler mainHandler;
    public static Thread mainThread;

    static {
        new MainThread();
    }

    public MainThread() {
        INSTANCE = this;

        mainHandler = new Handler(
                Looper.getMainLooper()
        );

        Thread thread = Looper.getMainLooper().getThread();
        Intrinsics.checkExpressionValueIsNotNull(thread, "Looper.getMainLooper().thread");

        mainThread = thread;
    }

}
