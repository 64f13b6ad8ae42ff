/*
 * A touch listener that, like ActionClickListener2, picks its behaviour from kind, and whose
 * return value tells Android whether the event was consumed. Kind 0 hides the editor's GL surface
 * while a finger is down, kind 1 ends a scroll drag on lift, and kind 3 closes a dialog held in a
 * Kotlin Ref. Kind 2 and the default forward the event to static handlers on the target.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import kotlin.jvm.internal.Ref;
import views.TouchScrollHandler;

public final class ActionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ActionTouchListener(Object target, int kind) {
        this.kind = kind;this.target = target;
    }

     @Override
         public final  boolean onTouch(View view, MotionEvent event) {

                   switch(kind){
               case 0:{
                   // Hide the rendered image while the finger is down
                   int action = event.getAction();
            // Returning true on ACTION_DOWN keeps the rest of the gesture coming here, and alpha 0
            // hides the GL surface while the finger is down.
            if (action == MotionEvent.ACTION_DOWN) {
                ((EditorPhotoActivity)target).photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                return true;
            }
            if (action != MotionEvent.ACTION_UP) {
                // Every event between down and up, such as ACTION_MOVE, is consumed while the
                // surface stays hidden.
                return true;
            }
                   ((EditorPhotoActivity)target).photoEditorView.getGLSurfaceView().setAlpha(1f);
            // On lift the surface becomes visible again, and returning false leaves the up event
            // unconsumed.
            return false;
          }
                case  1:{
                    TouchScrollHandler touchScrollHandler=(TouchScrollHandler)target;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if(touchScrollHandler.isDragging()) {
                            // The drag flag is cleared before updateScroll and updateViews run.
                            touchScrollHandler.dragging = false;
                        }
                        touchScrollHandler.updateScroll();
                        touchScrollHandler.updateViews();
                    }
                      // False for every event, so this listener never consumes a touch.
                      return false;
              }


              // Returns whatever the static handler returns, as the consumed flag.
              case 2:{  return com.inmobi.media.u_2.d((com.inmobi.media.u_2) target, view, event);}

               case 3:{
                   Ref.ObjectRef dialogHolder=(Ref.ObjectRef)target;
                   // The dialog closes on either lift or cancel.
                   if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                  // The dialog is read from the Ref when the event arrives, so it can be assigned
                  // after the listener is made; a null dialog is skipped.
                  Dialog dialog = (Dialog) dialogHolder.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
               return false;
              }


               default: {

                   // Any kind above 3 needs a GestureDetector target.
                   return VastElementView.c((GestureDetector) target, view, event);
            }
       }
    }
}
