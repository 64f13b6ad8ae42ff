/*
 * A single click listener that picks its action from the kind number given at construction,
 * casting the stored target to the type that kind expects. Kinds 0 to 6 each serve one screen: the
 * editor's magic brush tab, replacing a collage image, choosing a sticker tab, clearing a search
 * field, toggling photo albums, leaving the full-image screen and closing the language dialog. Any
 * other kind closes the no-internet retry dialog. Kind and target must be created as a matching
 * pair, because a mismatch fails with a ClassCastException only when the view is clicked.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;
import com.fenrofen.photosdk.activity.EditorPhotoActivity;
import com.fenrofen.photosdk.features.stickerui.StickerTabListAdapter.TabListViewHolder;

import remove.backgroundchanger.photoeditor.ui.after_save_image.FullImageActivity;

import actions.SaveImageAction;
import actions.ShareImageAction;
import brush.EditorToolState;
import app.brush.MagicBrush;
import collage.CollageDialogFragment;
import app.colors.MagicBrushAdapter;
import app.ads.AdConfig;
import app.gallery.ui.PhotoPickerFragment;
import app.language.LanguageDialogFragment;
import app.network.NoInternetDialogs;
import views.SearchTextHolder;
import remove.backgroundchanger.photoeditor.R;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value outside 0 to 6 falls through to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch, so its real type depends on kind.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;this.target = target;
    }

     @Override
                  public final void onClick(View view) {
        switch(kind){
                  case 0:{
                 // Switch the brush tools to the magic brush tab
                 EditorPhotoActivity activity=(EditorPhotoActivity)target;
            activity.brushSizeSeekBar.setVisibility(View.VISIBLE);
            activity.colorRecyclerView.setVisibility(View.GONE);
            activity.brushOptionsLayout.setVisibility(View.GONE);
            activity.magicBrushRecyclerView.setVisibility(View.VISIBLE);
            activity.brushIcon.setImageResource(R.drawable.ic_magic_brush);
            activity.magicTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_selected));
            activity.magicTab.setTextColor(ContextCompat.getColor(activity, R.color.white));
            activity.eraserTab.setBackgroundResource(0);
            activity.eraserTab.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected));
            activity.colorTab.setBackgroundResource(0);
            activity.colorTab.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected));
            EditorToolState toolState = activity.toolState;
            // The first item from MagicBrushAdapter.createItems becomes the current brush, which
            // matches the adapter selection that is reset to position 0 below.
            MagicBrush magicBrush = (MagicBrush) MagicBrushAdapter.createItems(activity.getApplicationContext()).get(0);
            toolState.brushView.setCurrentMagicBrush(magicBrush);
            // Mode 3 belongs to the magic tab; the color tab in EditorClickListener2 sets mode 2.
            activity.toolState.setBrushMode(3);
            activity.toolState.setBrushEnabled(true);
            MagicBrushAdapter adapter = (MagicBrushAdapter) activity.magicBrushRecyclerView.getAdapter();
            // If no adapter is attached, the selection reset and the refresh are skipped, but the
            // list still scrolls to the top.
            if (adapter != null) {
                adapter.selectedPosition = 0;
            }
            activity.magicBrushRecyclerView.scrollToPosition(0);
            if (adapter != null) {
                // A full refresh redraws every row, so the highlight moves off whichever row was
                // selected before.
                adapter.notifyDataSetChanged();
            }
    break;
 }
                 case 1:{
                  CollageDialogFragment collageDialogFragment=(CollageDialogFragment)target;
                    // The image view must hold a BitmapDrawable, and the fragment's listener must
                    // be a CollagePhotoActivity; the bitmap goes into its collage view before the
                    // dialog is dismissed.
                    Bitmap bitmap = ((BitmapDrawable) collageDialogFragment.imageView.getDrawable()).getBitmap();
                    ((CollagePhotoActivity) collageDialogFragment.listener).collageView.replaceImage(bitmap);
                    collageDialogFragment.dismiss();
                    break;
                 }

                 case 2:{
                      ((TabListViewHolder)target).owner.viewPager.setCurrentItem(((TabListViewHolder)target).getAdapterPosition());
                      break;
                }



                 case 3:{
                     SearchTextHolder searchTextHolder=(SearchTextHolder)target;
                       // With no edit text nothing happens, not even onTextCleared; a null
                       // Editable skips only the clear, and onTextCleared still runs.
                       if (searchTextHolder.editText != null) {
                         Editable editable=searchTextHolder.editText.getText();
                         {
                             if (editable != null) {
                                 editable.clear();
                             }
                         }
                         searchTextHolder.onTextCleared();
                     }
                      break;
                }

                 case 4:{
                   PhotoPickerFragment photoPickerFragment=(PhotoPickerFragment)target;
                    photoPickerFragment.updateAlbumsVisibility();
                    // The album visibility toggles whether or not an event callback is set; only
                    // the event report depends on it.
                    if (photoPickerFragment.onEvent != null) {
                        photoPickerFragment.onEvent.invoke("scr_pick_image_click_see_album");
                    }
                     break;
                }

                 case 5:{
                    FullImageActivity fullImageActivity=(FullImageActivity)target;
                          fullImageActivity.logEvent("scr_full_image_click_home");
            // The MAX ads check decides which helper runs: share through the MAX ads helper, or
            // save through the default helper.
            if (AdConfig.isMaxAds(fullImageActivity)) {
                fullImageActivity.getMaxAdsHelper().run(new ShareImageAction(fullImageActivity));

            } else {
                fullImageActivity.getDefaultHelper().run(new SaveImageAction(fullImageActivity));

            }
                     break;
                }

                 case 6:{
                    // Only the DialogFragment dismiss is used, but the cast still requires a
                    // LanguageDialogFragment.
                    DialogFragment dialogFragment=(LanguageDialogFragment)target;
                    dialogFragment.dismiss();
                    break;
                }

                 default:{
// Reached by every kind other than 0 to 6.
NoInternetDialogs noInternetDialogs=(NoInternetDialogs)target;
                   noInternetDialogs.getTryAgainDialog().dismiss();
                     break;
            }
       }
    }
}
