package app.gallery.ui2;


import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import threading.AsyncRunner;
import remove.backgroundchanger.photoeditor.R;

/**
 * A long press opens a borderless preview dialog. The dialog is stored in a holder that the view's
 * touch listener also receives.
 */
public final class ImageLongClickListener implements View.OnLongClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
    public final ImageGridAdapter adapter;
    public final int position;

    public ImageLongClickListener(kotlin.jvm.internal.Ref.ObjectRef dialogHolder, ImageGridAdapter imageGridAdapter, int i) {
        this.dialogRef = dialogHolder;
        this.adapter = imageGridAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlin.jvm.internal.Ref.ObjectRef dialogHolder = this.dialogRef;
        ImageGridAdapter imageGridAdapter = this.adapter;
        int i = this.position;
        Dialog dialog = new Dialog(imageGridAdapter.getContext());
        dialogHolder.element = dialog;
        // requestWindowFeature must come before setContentView, or it throws.
        dialog.requestWindowFeature(1);
        Dialog dialog2 = (Dialog) dialogHolder.element;
        if (dialog2 != null) {
            dialog2.setContentView(R.layout.dialog_image_preview);
        }
        Dialog dialog3 = (Dialog) dialogHolder.element;
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        AsyncRunner.submitWeak(imageGridAdapter, new ImageLongPressTask(imageGridAdapter, i, dialogHolder));
        Dialog dialog5 = (Dialog) dialogHolder.element;
        if (dialog5 == null) {
            return true;
        }
        dialog5.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
