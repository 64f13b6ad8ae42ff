/*
 * Turns seek bar progress into the editor's brush size and does nothing while the brush view is
 * null.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import brush.BrushView;

public final class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
public final EditorPhotoActivity activity;

public BrushSizeSeekBarListener(EditorPhotoActivity activity) {
   this.activity = activity;
 }

    @Override
       public final  void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // The offset of 10 keeps the size above zero: progress 0 gives 10, and progress 20
            // gives 30. It runs whether or not the user moved the bar.
            float brushSize = progress + 10;
             BrushView brushView = activity.toolState.brushView;
             if (brushView != null) {
                 brushView.setBrushSize(brushSize);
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
