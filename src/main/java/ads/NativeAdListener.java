/*
 * Native ad listener that logs the failure message under the native utility's log tag; other
 * events keep AdListener's default behavior.
 */
package ads;

import app.ads.AdConfig;
import com.core.adslib.sdk.OnePublisherNativeAdUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final OnePublisherNativeAdUtils nativeUtils;

    public NativeAdListener(OnePublisherNativeAdUtils utils) {
        this.nativeUtils = utils;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdConfig.logDebug(nativeUtils.logTag,
                new StringBuilder("onAdFailedToLoad ").append(adError.getMessage()).toString());
    }
}
