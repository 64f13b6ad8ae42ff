/*
 * Holds the views of the after-save screen, from the result image and share icons to the home and
 * my-project buttons and the native ad container, so the screen reads them as fields. All are
 * given once to the constructor and never change.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.google.android.material.button.MaterialButton;

/** The views of layout activity_after_save_image that its screen uses. */
public final class ActivityAfterSaveImageBinding {
    public final LinearLayout root;
    public final MaterialButton buttonHome;
    public final FrameLayout imageFullImage;
    public final ImageView imageResult;
    public final ImageView frameBack;
    public final ImageView imageFacebook;
    public final ImageView imageInstagram;
    public final ImageView imageShareOne;
    public final ImageView imageShareThree;
    public final ImageView imageShareTwo;
    public final ImageView imageTwitter;
    public final MaterialButton buttonMyProject;
    public final TextView textPath;
    public final OneNativeContainer viewAds;

    /**
     * Stores each argument as given, with no lookup or null check. Seven parameters are ImageView,
     * so two of them passed in swapped order still compile but wire the wrong icons.
     */
    public ActivityAfterSaveImageBinding(LinearLayout root, MaterialButton buttonHome, FrameLayout imageFullImage, ImageView imageResult, ImageView frameBack, ImageView imageFacebook, ImageView imageInstagram, ImageView imageShareOne, ImageView imageShareThree, ImageView imageShareTwo, ImageView imageTwitter, MaterialButton buttonMyProject, TextView textPath, OneNativeContainer viewAds) {
        this.root = root;
        this.buttonHome = buttonHome;
        this.imageFullImage = imageFullImage;
        this.imageResult = imageResult;
        this.frameBack = frameBack;
        this.imageFacebook = imageFacebook;
        this.imageInstagram = imageInstagram;
        this.imageShareOne = imageShareOne;
        this.imageShareThree = imageShareThree;
        this.imageShareTwo = imageShareTwo;
        this.imageTwitter = imageTwitter;
        this.buttonMyProject = buttonMyProject;
        this.textPath = textPath;
        this.viewAds = viewAds;
    }
}
