/*
 * Adapts a shared photo-picker base class to this app. It applies the saved language before
 * resources load, creates the ad manager and analytics in onCreate, and chooses guide content for
 * the picker type. It sends the chosen image path to the background editor and fills a stubbed
 * slot with a small native ad. logEvent and the non-MAX ad path throw if they are reached before
 * onCreate.
 */
package remove.backgroundchanger.photoeditor.ui.pick_photo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.picker.gallery.view.PickerActivity;

import app.language.LanguageHelper;

import app.util.AppUtils;

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.change_background.ChangeBackgroundActivity;

import ads.AdDisplayManager;

import ads.max.MaxAdsManager;

import app.ads.AdConfig;
import remove.backgroundchanger.photoeditor.R;

public final class PickPhotoActivity extends PickerActivity {
    public AdDisplayManager adManager;
    public FirebaseAnalytics analytics;

    @Override
    public final void attachBaseContext(Context base) {
        // Wrapping the base context here makes strings and layouts use the locale that
        // LanguageHelper applies, before any resource is read.
        super.attachBaseContext(LanguageHelper.applyLocale(base));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.adManager = new AdDisplayManager(this, this.getLifecycle(), null, "");
        this.analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public final void logEvent(String event) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;

        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
            throw null;
        } else {
            // Each event is logged with an empty parameter bundle.
            firebaseAnalytics.logEvent(event, new Bundle());
        }
    }

    @Override
    public final void applyGuideType() {
        String type = this.pickerType;
        String guide;
        // A string switch written out: the hash picks a case and equals confirms it, so a string
        // with a colliding hash falls through to the no-guide default. Each matched type sets the
        // guide image and text and records in the app state whether the subject is human. It shows
        // the guide dialog only if that type's own preference key is not yet true.
        switch (type.hashCode()) {
            case 1197119547:
                if (type.equals("TYPE_DIALOG_HUMAN")) {
                    this.guideImageRes = R.drawable.img_guide_human;
                    guide = this.getString(R.string.txt_guide_human);
                    this.guideText = guide;
                    ChangeBackgroundApp.Companion.getInstance().getAppState().isHuman = true;
                    if (!AppUtils.getPreferenceBoolean("KEY_SHOW_DIALOG_GUIDE_HUMAN")) {
                        this.showGuideDialog();
                        // Set after showing, so later calls for this type skip the dialog while
                        // the preference stays true.
                        AppUtils.setBooleanTrue("KEY_SHOW_DIALOG_GUIDE_HUMAN");
                    }
                    return;
                }
                break;
            case -1455728723:
                if (type.equals("TYPE_DIALOG_PET")) {
                    this.guideImageRes = R.drawable.img_guide_pet;
                    guide = this.getString(R.string.guide_pet);
                    this.guideText = guide;
                    ChangeBackgroundApp.Companion.getInstance().getAppState().isHuman = false;
                    if (!AppUtils.getPreferenceBoolean("KEY_SHOW_DIALOG_GUIDE_PET")) {
                        this.showGuideDialog();
                        AppUtils.setBooleanTrue("KEY_SHOW_DIALOG_GUIDE_PET");
                    }
                    return;
                }
                break;
            case 2116855333:
                if (type.equals("TYPE_DIALOG_ITEM")) {
                    this.guideImageRes = R.drawable.img_guide_item;
                    guide = this.getString(R.string.txt_guide_item);
                    this.guideText = guide;
                    ChangeBackgroundApp.Companion.getInstance().getAppState().isHuman = false;
                    if (!AppUtils.getPreferenceBoolean("KEY_SHOW_DIALOG_GUIDE_ITEM")) {
                        this.showGuideDialog();
                        AppUtils.setBooleanTrue("KEY_SHOW_DIALOG_GUIDE_ITEM");
                    }
                    return;
                }
                break;
            default:
                break;
        }
        // Unknown or unmatched types end here with -1 and NO_GUIDE, and isHuman keeps its previous
        // value.
        this.guideImageRes = -1;
        this.guideText = "NO_GUIDE";
    }

    @Override
    public final void openEditor(String image) {
        try {
            Intrinsics.checkNotNullParameter(image, "image");
            Intent intent = new Intent(this, ChangeBackgroundActivity.class);
            // The image path goes to the editor under the PATH_PHOTO_RESULT key.
            intent.putExtra("PATH_PHOTO_RESULT", image);
            this.startActivity(intent);
            // The thread pauses 100 ms after starting the editor; an InterruptedException from the
            // sleep is rethrown unchecked through sneakyThrow.
            Thread.sleep(100L);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void setupAdContainer(ViewStub viewAds) {
        Intrinsics.checkNotNullParameter(viewAds, "viewAds");
        // The stub is replaced by the small native-ad layout. A ViewStub can be inflated only
        // once, so calling this twice on the same stub fails.
        viewAds.setLayoutResource(R.layout.layout_native_ads_small);
        View inflatedView = viewAds.inflate();
        FrameLayout frameContent = ((OneNativeSmallContainer) inflatedView.findViewById(R.id.native_small_container)).getFrameContainer();
        // With MAX ads the native ad goes through the MaxAdsManager builder. Otherwise
        // adManager is used, which is null only if this runs before onCreate.
        if (AdConfig.isMaxAds(this)) {
            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(this);
            Intrinsics.checkNotNullExpressionValue(frameContent, "frameContent");
            builder.addNativeAd("YOUR_MAX_NATIVE_AD_UNIT_ID", frameContent, R.layout.max_native_small_ad_layout);
            builder.build();
        } else {
            AdDisplayManager displayManager = this.adManager;
            if (displayManager != null) {
                displayManager.showNativeAd(frameContent, R.layout.google_native_small_layout_ad);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adManager");
                throw null;
            }
        }

    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so any Throwable, checked or not, is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns.
        throw (T) thrown;
    }
}
