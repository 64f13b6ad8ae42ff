/*
 * Two jobs run later for the editor. Kind 0 slides six panels down. Any other kind fits the photo
 * editor view inside the image container at the render viewport's aspect ratio, then hides the
 * loading indicator.
 */
package app.callbacks;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

public final class DelayedLayoutTask implements Runnable {
public final int kind;
public final EditorPhotoActivity activity;

public DelayedLayoutTask(EditorPhotoActivity activity, int kind) {
        this.kind = kind;this.activity = activity;
    }
    @Override
      public final void run(){
    switch(kind){
                case 0:{

    activity.slideDown(activity.primaryPanel);
    activity.slideDown(activity.secondaryPanel);
    activity.slideDown(activity.detailPanel);
    activity.slideDown(activity.extraPanel);
    activity.slideDown(activity.overlayPanel);
    activity.slideDown(activity.bottomPanel);
    break;
   }

    default:{
               // Fit the editor view into the container, keeping the render aspect ratio
               try {
                 Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int maxWidth = size.x;
            // The available height comes from the container, and the width is the full display
            // width.
            int toolpane = activity.imageContainer.getHeight();
            int renderWidth = activity.photoEditorView.getGLSurfaceView().getRenderViewport().width;
            float renderHeight = activity.photoEditorView.getGLSurfaceView().getRenderViewport().height;
            // Example with screen width 1080: a 1000x800 render gives 864, which fits a 1400
            // container, so the view takes full width. A 1000x1500 render gives 1620, so the else
            // branch sets width 1400*1000/1500 = 933 at full height.
            if ((int) (((float) maxWidth) * renderHeight / renderWidth) <= toolpane) {
                RelativeLayout.LayoutParams lp_glsurface
                        = new RelativeLayout.LayoutParams(-1, -2);
              lp_glsurface.addRule(RelativeLayout.CENTER_IN_PARENT);
               activity.photoEditorView.setLayoutParams(lp_glsurface);
               activity.photoEditorView.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams lp_glsurface
                        = new RelativeLayout.LayoutParams((int) (toolpane * ((float) renderWidth) / renderHeight), -1);
              lp_glsurface.addRule(RelativeLayout.CENTER_IN_PARENT);
               activity.photoEditorView.setLayoutParams(lp_glsurface);
               activity.photoEditorView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try block, so loading is hidden even when the layout step throws.
        activity.showLoading(false);

    }
       }
  }
}
