/*
 * Long-press handler for a grid image. It opens a dialog with no title bar and a transparent
 * window background, then schedules ImageLongPressTask with the adapter, position and dialog ref
 * through AsyncRunner.submitWeak.
 */
package app.gallery.adapter;


import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import threading.AsyncRunner;
import remove.backgroundchanger.photoeditor.R;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
    public final ImageGridAdapter adapter;
    public final int position;

    public ImageLongClickListener(kotlin.jvm.internal.Ref.ObjectRef dialogHolder, ImageGridAdapter imageGridAdapter, int position) {
        this.dialogRef = dialogHolder;
        this.adapter = imageGridAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlin.jvm.internal.Ref.ObjectRef dialogHolder = this.dialogRef;
        ImageGridAdapter imageGridAdapter = this.adapter;
        Dialog dialog = new Dialog(imageGridAdapter.getContext());
        // The dialog goes into the shared ref before show, so the touch listener holding the same
        // ref already sees it. Each long press replaces the previous dialog there.
        dialogHolder.element = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_preview);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        AsyncRunner.submitWeak(imageGridAdapter, new ImageLongPressTask(imageGridAdapter, position, dialogHolder));
        dialog.show();
        // Returning true consumes the long click, so the view's click listener does not also fire.
        return true;
    }
}
