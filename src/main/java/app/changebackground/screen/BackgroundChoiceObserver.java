package app.changebackground.screen;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;

import databinding.ChangeBackgroundBinding;

/**
 * Reacts to the chosen background. The two fixed keys pick a built-in image or open the gallery
 * picker, and any other string is loaded as an image path.
 */
public final class BackgroundChoiceObserver implements Observer {
    public final ChangeBackgroundFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChangeBackgroundFragment changeBackgroundFragment = this.fragment;
        String choice = (String) obj;
        Intrinsics.checkNotNullParameter(changeBackgroundFragment, "this$0");
        // The keys are matched exactly and case-sensitively. A null choice throws here, because
        // equals is called on it.
        if (choice.equals("NO_BACKGROUND")) {
            changeBackgroundFragment.logEvent("scr_change_bg_click_no_background");
            RequestBuilder<Drawable> load = (RequestBuilder) Glide.with(changeBackgroundFragment).load(2131231439).e(w1.l_2.a);
            // The binding is read when the value arrives, so the fragment's view must still exist
            // at that point.
            ChangeBackgroundBinding changeBackgroundBinding = changeBackgroundFragment.binding;
            Intrinsics.checkNotNull(changeBackgroundBinding);
            load.into(changeBackgroundBinding.ivBackground);
        } else if (choice.equals("GALLERY")) {
            changeBackgroundFragment.logEvent("scr_change_bg_choose_bg_from_gallery");
            // This picks from the internal images collection. The picked image comes back through
            // activityResultLauncher, not through this observer.
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            changeBackgroundFragment.activityResultLauncher.launch(intent);
        } else {
            // Any other value is an image path, shown with a 300 ms cross-fade.
            n2.c_2 fadeFactory = new n2.c_2(300, true);
            RequestBuilder<Bitmap> bitmapRequest = Glide.with(changeBackgroundFragment).asBitmap().load(choice);
            TransitionOptions transitionOptions = new d2.g_2();
            transitionOptions.c = new n2.b_2(fadeFactory);
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) bitmapRequest.transition(transitionOptions).e(w1.l_2.a)).k(2131100420);
            ChangeBackgroundBinding backgroundBinding = changeBackgroundFragment.binding;
            Intrinsics.checkNotNull(backgroundBinding);
            request.into(backgroundBinding.ivBackground);
        }
    }

    public BackgroundChoiceObserver(ChangeBackgroundFragment changeBackgroundFragment) {
        this.fragment = changeBackgroundFragment;
    }
}
