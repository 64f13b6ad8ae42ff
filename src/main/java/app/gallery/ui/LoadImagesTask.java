/*
 * Scans the device's MediaStore images on a worker thread and groups them into albums by parent
 * folder. Each row becomes a GalleryImage that is added both to its album and to the picker's
 * photo list, and the first image seen in a folder creates that album. The finally block always
 * passes the album list to the listener's onLoaded, whether the scan succeeded, found nothing or
 * threw. The listener must therefore be in place before this runs.
 */
package app.gallery.ui;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import media.MediaStoreWrapper;
import model.Album;
import model.GalleryImage;
import app.gallery.holder.PickerHolder;

public final class LoadImagesTask extends Lambda implements Function1 {
    public final PhotoPickerFragment picker;

    public LoadImagesTask(PhotoPickerFragment picker) {
        super(1);
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object o) {
        PhotoPickerFragment picker = this.picker;
        picker.appContext();
        this.picker.getListener();
        MediaStoreWrapper mediaStore = picker.presenter.mediaStore;
        ArrayList<Album> albums = new ArrayList<>();
        ArrayList<String> albumNames = new ArrayList<>();
        String[] projection = {"_id", "_data", "date_added", "title"};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The query runs through the context of the picker held by the presenter's media store
        // holder; a null cursor means the query failed.
        Cursor cursor = ((PickerHolder) mediaStore.holder).picker.appContext().getContentResolver()
                .query(uri, projection, null, null, null);
        Log.e("IMAGES", String.valueOf(cursor != null ? Integer.valueOf(cursor.getCount()) : null));
        try {
            // A null or empty cursor triggers onError, yet onLoaded still follows from the finally
            // block with an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex("_id");
                    int dataColumn = cursor.getColumnIndex("_data");
                    int dateColumn = cursor.getColumnIndex("date_added");
                    int titleColumn = cursor.getColumnIndex("title");
                    do {
                        String id = cursor.getString(idColumn);
                        String data = cursor.getString(dataColumn);
                        String dateAdded = cursor.getString(dateColumn);
                        cursor.getString(titleColumn);
                        // Default-argument constructor: every argument left at its default.
                        GalleryImage image = new GalleryImage(0, null, null, 0, false, false, 0, 0, null, null, 1023, null);
                        // The album name is the photo's parent folder name, so DCIM/Camera/a.jpg
                        // gives Camera; a path with no parent throws and ends the scan through the
                        // catch.
                        image.albumName = new File(data).getParentFile().getName();
                        image.path = data;
                        // A non-numeric id throws NumberFormatException, which stops the scan, but
                        // the albums gathered so far are still reported.
                        image.id = Integer.valueOf(id).intValue();
                        image.type = 1;
                        image.dateAdded = dateAdded;
                        // albumNames holds the same names as albums, so the loop below finds the
                        // matching album. For example, with a.jpg (id 5) and b.jpg (id 9) both in
                        // Camera, a.jpg creates album Camera with id 5 and cover a.jpg, and b.jpg
                        // joins it with albumId 5.
                        if (albumNames.contains(image.albumName)) {
                            for (Album album : albums) {
                                if (Intrinsics.areEqual(album.name, image.albumName)) {
                                    image.albumId = album.id;
                                    album.images.add(image);
                                    ((PickerHolder) mediaStore.holder).picker.photos.add(image);
                                    break;
                                }
                            }
                        } else {
                            // A new album takes its id and cover from the first image found in
                            // that folder.
                            Album album = new Album(null, null, 15);
                            image.albumId = album.id = image.id;
                            album.name = image.albumName;
                            album.coverPath = image.path;
                            album.images.add(image);
                            ((PickerHolder) mediaStore.holder).picker.photos.add(image);
                            albums.add(album);
                            albumNames.add(image.albumName);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                ((PickerHolder) mediaStore.holder).picker.getListener().onError();
            }
        } catch (Exception e) {
            // A failure part way through is only logged; the rows already read stay in albums and
            // in the picker's photos.
            Log.e("IMAGE PICKER", String.valueOf(e.toString()));
        } finally {
            // Closed here too, for a scan that threw or found no rows.
            if (cursor != null) {
                cursor.close();
            }
            ((PickerHolder) mediaStore.holder).picker.getListener().onLoaded(albums);
        }
        return Unit.INSTANCE;
    }
}
