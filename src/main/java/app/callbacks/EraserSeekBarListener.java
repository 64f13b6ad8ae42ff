/*
 * Updates the eraser size while the seek bar moves, then switches the brush into clearing mode
 * once the user releases the bar; both steps are skipped while the brush view is null.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.SeekBar;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import brush.BrushView;

public final class EraserSeekBarListener implements SeekBar.OnSeekBarChangeListener {
public final EditorPhotoActivity activity;

public EraserSeekBarListener(EditorPhotoActivity activity) {
   this.activity = activity;
 }

    @Override
       public final  void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // No offset here, unlike the brush size, so progress 0 gives an eraser size of 0.
          float eraserSize = progress;
          BrushView brushView = activity.toolState.brushView;
          if (brushView != null) {
              brushView.setBrushEraserSize(eraserSize);
          }
                             }

     @Override
   public  final  void onStartTrackingTouch(SeekBar seekBar)
   { }

    @Override
   public  final  void onStopTrackingTouch(SeekBar seekBar) {
                    // Erase mode is switched on only at release, so dragging alone changes the
                    // size without changing the mode.
                    BrushView brushView = activity.toolState.brushView;
            if (brushView != null) {
                // Switch the brush to erasing with the current eraser size
                brushView.eraserEnabled = true;
                brushView.drawMode = 4;
                // The stroke width comes from the view's eraserSize field as it stands at release.
                brushView.paint.setStrokeWidth(brushView.eraserSize);
                // CLEAR makes each stroke turn pixels transparent instead of painting a color.
                brushView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
                    }
}
