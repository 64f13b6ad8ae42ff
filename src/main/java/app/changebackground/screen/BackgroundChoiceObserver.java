/*
 * Reacts to each background choice posted as a String. One sentinel shows a built-in no-background
 * image in the preview. Another opens the system gallery through the fragment's result launcher.
 * Any other value is loaded by Glide as a bitmap into the same preview. The two sentinel branches
 * each log an analytics event; the image-path branch logs none.
 */
package app.changebackground.screen;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.databinding.ChangeBackgroundBinding;
import remove.backgroundchanger.photoeditor.R;

public final class BackgroundChoiceObserver implements Observer {
    public final ChangeBackgroundFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChangeBackgroundFragment changeBackgroundFragment = this.fragment;
        // A non-String value fails this cast, and a null value fails the equals calls below.
        String choice = (String) obj;
        if (choice.equals("NO_BACKGROUND")) {
            changeBackgroundFragment.logEvent("scr_change_bg_click_no_background");
            RequestBuilder<Drawable> load = Glide.with(changeBackgroundFragment).load(R.drawable.img_no_background).diskCacheStrategy(DiskCacheStrategy.ALL);
            ChangeBackgroundBinding changeBackgroundBinding = changeBackgroundFragment.binding;
            // The binding is null once the view is destroyed, so a choice posted after that throws
            // here instead of loading.
            Intrinsics.checkNotNull(changeBackgroundBinding);
            load.into(changeBackgroundBinding.backgroundPreview);
        } else if (choice.equals("GALLERY")) {
            changeBackgroundFragment.logEvent("scr_change_bg_choose_bg_from_gallery");
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The picked image comes back through the launcher's result callback, not through this
            // observer.
            changeBackgroundFragment.activityResultLauncher.launch(intent);
        } else {
            // Any other value is an image path, shown with a 300 ms cross-fade.
            DrawableCrossFadeFactory fadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            RequestBuilder<Bitmap> bitmapRequest = Glide.with(changeBackgroundFragment).asBitmap().load(choice);
            BitmapTransitionOptions transitionOptions = BitmapTransitionOptions.withCrossFade(fadeFactory);
            // The preview shows the placeholder colour until the bitmap arrives;
            // DiskCacheStrategy.ALL keeps both the source data and the decoded resource on disk,
            // so a repeated choice can load from cache.
            RequestBuilder request = bitmapRequest.transition(transitionOptions).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.colorImagePlaceholder);
            ChangeBackgroundBinding backgroundBinding = changeBackgroundFragment.binding;
            Intrinsics.checkNotNull(backgroundBinding);
            request.into(backgroundBinding.backgroundPreview);
        }
    }

    public BackgroundChoiceObserver(ChangeBackgroundFragment changeBackgroundFragment) {
        this.fragment = changeBackgroundFragment;
    }
}
