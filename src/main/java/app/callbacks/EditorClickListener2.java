/*
 * Click listener for the editor. Kind 0 starts a new save task, but only when connectivity is
 * available. Any other kind moves the brush tools to the color tab: it shows the color list with
 * its first color selected, hides the magic brush list and options, marks the color tab as
 * selected and the others as unselected, then sets brush mode 2 and a brush progress of 20.
 */
package app.callbacks;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import app.colors.ColorAdapter;
import app.connectivity.ConnectivityChecker;
import remove.backgroundchanger.photoeditor.R;

public final class EditorClickListener2 implements View.OnClickListener {
    public final int kind;
    public final EditorPhotoActivity activity;

    public EditorClickListener2(EditorPhotoActivity activity, int kind) {
            this.kind = kind;this.activity = activity;
      }

                @Override
                public final void onClick(View view)
                  {

                    switch(kind){
                    case 0:{
    // Without a connection the click does nothing at all.
    if (ConnectivityChecker.isConnected(activity)) {
                        // A fresh SaveTask is built from the activity for every click.
                        EditorPhotoActivity.SaveTask save_asyn = activity.new SaveTask();
                        save_asyn.execute();
                    }
            return;
    }

    default:{
    // Switch the brush tools to the color brush tab
    activity.brushSizeSeekBar.setVisibility(View.VISIBLE);
                            activity.colorRecyclerView.setVisibility(View.VISIBLE);
                            ColorAdapter adapter = (ColorAdapter) activity.colorRecyclerView.getAdapter();
                            // A missing adapter skips the selection reset and the refresh, but the
                            // scroll still happens.
                            if (adapter != null) {
                                adapter.selectedPosition = 0;
                            }
                            activity.colorRecyclerView.scrollToPosition(0);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
            activity.brushOptionsLayout.setVisibility(View.GONE);
            activity.magicBrushRecyclerView.setVisibility(View.GONE);
            activity.brushIcon.setImageResource(R.drawable.ic_magic_brush);
            activity.magicTab.setBackgroundResource(0);
            activity.magicTab.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected));
            activity.eraserTab.setBackgroundResource(0);
            activity.eraserTab.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected));
            activity.colorTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_selected));
            activity.colorTab.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // Mode 2 belongs to the color tab; the magic tab in ActionClickListener2 uses mode 3.
            activity.toolState.setBrushMode(2);
            activity.toolState.setBrushEnabled(true);
            // If BrushSizeSeekBarListener is attached to this bar, progress 20 becomes brush size
            // 30 through its offset of 10.
            activity.brushSizeSeekBar.setProgress(20);
    }
              }
         }
}
