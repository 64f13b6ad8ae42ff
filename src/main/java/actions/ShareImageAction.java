package actions;

import android.content.Intent;

import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.ui.after_save_image.FullImageActivity;

/** Shares the shown image through the system chooser. */
public final class ShareImageAction implements Runnable {
    public final FullImageActivity activity;

    public ShareImageAction(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // imageUri is read when run() is called, not when the action is built, so a later change
        // to it is what gets shared.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, activity.imageUri);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.string_cs_share)));
    }
}
