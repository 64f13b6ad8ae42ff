/*
 * Sets the seek bar progress as the alpha of the sticker currently selected in the photo editor
 * view, and does nothing when no sticker is selected.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import sticker.core.Sticker;

public final class StickerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
public final EditorPhotoActivity activity;

public StickerSeekBarListener(EditorPhotoActivity activity) {
   this.activity = activity;
 }

    @Override
     public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        Sticker currentSticker = activity.photoEditorView.getCurrentSticker();
                        if (currentSticker != null) {
                            // The progress is passed on unchanged, so the bar's range sets the
                            // range of alpha values.
                            currentSticker.setAlpha(progress);
    }
}

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
    {
   }

    @Override
     public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
