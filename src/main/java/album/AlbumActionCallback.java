/*
 * Drives the contextual action bar for selecting photos in the album screen. It inflates the
 * selection menu, deletes or shares the files the host's adapter reports as selected, and resets
 * the selection when the mode ends. Every callback casts the host to MyPhotoAlbumActivity, so it
 * must be one. Its albumAdapter supplies the selection, and its actionMode field is finished and
 * cleared here. Delete hands off to a confirmation dialog, while share builds a multi-item send
 * intent with FileProvider URIs.
 */
package album;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import app.callbacks.DeleteSelectedClickListener;
import app.ui.DialogUtil;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import remove.backgroundchanger.photoeditor.R;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AlbumActionCallback implements ActionMode.Callback {

    /**
     * Has no members; the callbacks use it only as a value to cast to MyPhotoAlbumActivity.
     */
    public interface AlbumHost{}

    public AlbumHost host;

    public AlbumActionCallback(AlbumHost host){
        this.host = host;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_album_select, menu);
        // Returning true lets the action mode start; false would abort it.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False tells the framework the menu was not changed, since nothing updates it after
        // inflation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_delete) {
                if(this.host != null){
                    MyPhotoAlbumActivity host = (MyPhotoAlbumActivity)this.host;

                    // Nothing happens when no file is selected. Otherwise the dialog gets a
                    // DeleteSelectedClickListener bound to the host, and no file is removed in
                    // this method.
                    if(host.albumAdapter!=null && host.albumAdapter.getSelectedFiles().size() > 0)
                        DialogUtil.showDialog(
                                host,
                                host.getString(R.string.delete_photo_title),
                                host.getString(R.string.delete_photo_message),
                                new DeleteSelectedClickListener(host));
                }
        } else if (itemId == R.id.action_share) {
                if(this.host != null){
                    MyPhotoAlbumActivity host = (MyPhotoAlbumActivity)this.host;

                    if(host.albumAdapter!=null && host.albumAdapter.getSelectedFiles().size() > 0){

                        List<File> list = host.albumAdapter.getSelectedFiles();

                        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        // Lets the receiving app open the content URIs built below.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Every file is advertised as a PNG, whatever its actual format.
                        share.setType("image/png");

                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        for (File filepath : list) {
                            // Each path becomes a content URI under the authority read from
                            // resources. FileProvider.getUriForFile throws
                            // IllegalArgumentException for a file outside the provider's
                            // configured paths.
                            imageUris.add(FileProvider.getUriForFile(host,host.getString(R.string.file_provider_authority) , new File(filepath.getPath())));
                        }

                        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        safeStartActivity(host, share);
                    }
                }
        }
        // Returns false for both items and for any other, so every click is reported as not
        // handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        if(this.host != null){
            MyPhotoAlbumActivity host = (MyPhotoAlbumActivity)this.host;

            // The host's reference is finished and set to null so it no longer points at a mode
            // that has ended.
            if(host.actionMode!=null){
                host.actionMode.finish();
                host.actionMode = null;
            }
            if(host.albumAdapter!=null){
                // Leaves group mode and empties the selection, then redraws the list so the
                // cleared state shows.
                host.albumAdapter.groupMode = false;
                SparseArray<File> selectedFiles = host.albumAdapter.selectedFiles;
                if (selectedFiles != null) {
                    selectedFiles.clear();
                }
                host.albumAdapter.notifyDataSetChanged();
            }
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
}
