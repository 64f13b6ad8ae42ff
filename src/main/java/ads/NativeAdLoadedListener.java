/*
 * Binds a loaded native ad into a view inflated from layoutId and places it in the container,
 * replacing the ad previously held by the native utility. The layout's root must be a NativeAdView
 * holding ad_media, ad_headline, ad_body, ad_call_to_action and ad_app_icon views of the types
 * cast to below. Revenue reporting and, for video ads, lifecycle callbacks are attached on the
 * way.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import remove.backgroundchanger.photoeditor.R;
import com.core.adslib.sdk.OnePublisherNativeAdUtils;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;
    public final int slotType;
    public final int layoutId;
    public final OnePublisherNativeAdUtils nativeUtils;

    public NativeAdLoadedListener(OnePublisherNativeAdUtils nativeUtils, Activity activity, int layoutId, FrameLayout container) {
        this.nativeUtils = nativeUtils;
        // Fixed at 3, so the slot condition in onNativeAdLoaded holds for each instance.
        this.slotType = 3;
        this.activity = activity;
        this.layoutId = layoutId;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (!(1 == slotType) && !(2 == slotType)
                && (3 == slotType)) {

            // The ad held before is destroyed before the new one replaces it on the utility.
            if (nativeUtils.nativeAd != null) {
                nativeUtils.nativeAd.destroy();
            }
            nativeUtils.nativeAd = nativeAd;
            nativeAd.setOnPaidEventListener(
                    new AdRevenueListener());

            // Inflated without a parent; the cast throws ClassCastException if the layout's root
            // is not a NativeAdView.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Missing body and call-to-action keep their space with INVISIBLE, while a missing
            // icon uses GONE and collapses.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called after every asset view is registered and filled, so the ad view tracks the
            // final views.
            adView.setNativeAd(nativeAd);
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            // Video callbacks are attached only when the media has video.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());
            }
            // With no container the ad is still stored on the utility but not shown.
            if (container != null) {
                container.removeAllViews();
                container.addView(adView);
            }
        }
    }
}
