/*
 * Handles a tap on a photo in the picker grid and picks one of three outcomes from flags on the
 * picker activity. It can open the photo as a preview in the editor, return its path as the
 * activity result, or load it into the collage screen. The adapter's pickerContext must be a
 * PhotoPickerActivity.PhotoPickerCallback; its outer activity carries the flags and is finished in
 * the last two cases.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import model.GalleryImage;

import listener.PickerCallback;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;
import com.fenrofen.photosdk.activity.EditorPhotoActivity;
import com.fenrofen.photosdk.photopicker.PhotoPickerActivity;
import com.safedk.android.utils.Logger;

public final class ItemClickListener implements View.OnClickListener {

    public ItemClickListener(PhotoGridAdapter adapter, PhotoGridAdapter.PhotoViewHolder viewHolder, GalleryImage item){
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        final PickerCallback pickerContext = adapter.pickerContext;

        PhotoPickerActivity.PhotoPickerCallback callback = (PhotoPickerActivity.PhotoPickerCallback) pickerContext;
        // When mainActivity is false, the photo opens in EditorPhotoActivity as a preview with
        // beauty detection off, and the picker stays open.
        if(!callback.outer.mainActivity){

            Intent intent = new Intent(callback.outer, EditorPhotoActivity.class);
            intent.putExtra("SELECTED_PHOTOS", this.item.path);
            intent.putExtra("PREVIEW_PHOTO", true);
            intent.putExtra("IS_BEAUTY_DETECT", false);
            safeStartActivity(callback.outer, intent);

        } else if(callback.outer.chooseRequestEditor && this.item.path != null){

            Intent resultIntent = new Intent();
            resultIntent.putExtra("CHOOSE_REQUEST_EDITOR_PATH",this.item.path);
            // RESULT_OK, with the path under CHOOSE_REQUEST_EDITOR_PATH, reaches the caller before
            // the picker closes.
            callback.outer.setResult(Activity.RESULT_OK, resultIntent);
            callback.outer.finish();

        } else {

            if(this.item != null){
                String imagePath = this.item.path;
                if(imagePath != null){
                    // Needs CollagePhotoActivity.instance to be set, because the path goes to a
                    // LoadPhotosTask created on that instance.
                    CollagePhotoActivity.instance.new LoadPhotosTask().execute(imagePath);
                }
            }

            callback.outer.finish();
        }
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public final PhotoGridAdapter adapter;
    public final PhotoGridAdapter.PhotoViewHolder viewHolder;
    public final GalleryImage item;
}
