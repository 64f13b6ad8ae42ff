/*
 * Builds Handlers flagged asynchronous, so their messages are not held back by synchronization
 * barriers. It uses the public factory on newer releases, a hidden constructor through reflection
 * before that, and a plain Handler as the last resort.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Helper creating asynchronous handlers for a looper, and a handler context for the main looper.
 */
object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The dispatcher is built and then discarded. runCatching swallows any reflection failure.
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // createAsync exists from API 28 and is called reflectively here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val createHandler: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Returns an ordinary synchronous handler when the hidden constructor is absent.
            return Handler(looper)
        }
        return createHandler.newInstance(looper, null, true)
    }
}
