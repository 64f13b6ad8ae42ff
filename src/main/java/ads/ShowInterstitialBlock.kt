/*
 * Wraps the suspending call utils.showCountdownAds() as a plain function of a scope and a
 * continuation.
 */
package ads

import com.core.adslib.sdk.OnePublisherInterstitialAdUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that shows an AdMob interstitial after the countdown dialog. */
class ShowInterstitialBlock(
    private val utils: OnePublisherInterstitialAdUtils,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = { utils.showCountdownAds() }

    /**
     * Starts the block with scope as its receiver, without dispatching. It returns
     * COROUTINE_SUSPENDED if the block suspends, in which case continuation is resumed later, and
     * otherwise returns the block's result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
