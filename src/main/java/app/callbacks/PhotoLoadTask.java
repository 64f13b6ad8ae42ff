/*
 * Runs one of two collage jobs on an activity, chosen by kind. Kind 0 starts loading the selected
 * images into bitmaps through Picasso, and any other kind makes the toolbars, menu and buttons
 * fully opaque.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Objects;

public final class PhotoLoadTask implements Runnable {

    public final CollagePhotoActivity activity;
    public final int kind;

    public PhotoLoadTask(CollagePhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CollagePhotoActivity collagePhotoActivity = activity;
                Objects.requireNonNull(collagePhotoActivity);
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // Load no more images than the layout has areas for
                int size = collagePhotoActivity.imagePaths.size() > collagePhotoActivity.puzzleLayout.getAreaCount() ? collagePhotoActivity.puzzleLayout.getAreaCount() : collagePhotoActivity.imagePaths.size();
                while (i < size) {
                    // Every target shares the same result list and the expected total. Picasso
                    // holds targets only weakly, so adding each to targets keeps it alive until
                    // its bitmap arrives.
                    CollageBitmapTarget collageBitmapTarget = new CollageBitmapTarget(collagePhotoActivity, arrayList, size);
                    RequestCreator creator = Picasso.get()
                            .load(new StringBuilder("file:///").append((String) collagePhotoActivity.imagePaths.get(i)).toString());
                    int imageSize = collagePhotoActivity.imageSize;
                    // Each image is scaled to fit within an imageSize square, keeping its aspect
                    // ratio. It is decoded as RGB_565, which uses two bytes per pixel and no
                    // alpha.
                    creator.resize(imageSize, imageSize).centerInside().config(Bitmap.Config.RGB_565).into(collageBitmapTarget);
                    collagePhotoActivity.targets.add(collageBitmapTarget);
                    i++;
                }
                return;
            default:
                CollagePhotoActivity collage = activity;
                collage.topBar.setAlpha(1.0f);
                collage.bottomBar.setAlpha(1.0f);
                collage.menuLayout.setAlpha(1.0f);
                collage.saveButton.setAlpha(1.0f);
                collage.backButton.setAlpha(1.0f);
                collage.toolsList.setAlpha(1.0f);
        }
    }
}
