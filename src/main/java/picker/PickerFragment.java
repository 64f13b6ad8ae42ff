/*
 * Builds the picker's layout in code, starts a background MediaStore query, and hands the albums
 * back to the main thread for the spinner and grid adapters. Both adapters share one albums list
 * that showAlbums fills in place. The spinner selection sets the grid adapter's pageIndex. A
 * camera photo goes through the same ItemClickListener path as a tapped photo. The controller's
 * callback must be set before loading finishes.
 */
package picker;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.gallery.ui.CameraLaunchAction;
import com.fenrofen.photosdk.photopicker.PhotoPickerActivity;
import listener.PickerCallback;
import model.Album;
import model.GalleryImage;
import remove.backgroundchanger.photoeditor.R;

/**
 * The photo SDK's picker: the device's photos in a grid, newest first, with a drop-down of their
 * folders. The first entry holds every photo and, when "camera" is set, the camera cell, which
 * takes a photo with the camera.
 */
public final class PickerFragment extends Fragment {
    /** What a tap on a photo reports to, set by the hosting screen. */
    public static final class Controller {
        /**
         * Read in showAlbums after loading, so it must be set before the background load finishes.
         */
        public PickerCallback onItemClickListener;
    }

    public final Controller controller = new Controller();
    /**
     * Shared with both adapters; index 0 is the all-photos album.
     */
    public final List<Album> albums = new ArrayList<>();
    public PhotoGridAdapter gridAdapter;
    public RecyclerView grid;
    public Spinner folders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        folders = new Spinner(requireContext());
        grid = new RecyclerView(requireContext());
        // Missing arguments fall back to an empty Bundle: 3 columns, the camera cell shown and a
        // null origin list.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int column = args.getInt("column", 3);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), column));
        root.addView(folders);
        // Width match_parent and height 0 with weight 1, so the grid takes all the height left
        // below the spinner.
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        gridAdapter = new PhotoGridAdapter(requireContext(), Glide.with(this), albums, args.getStringArrayList("origin"), column);
        gridAdapter.showCamera = args.getBoolean("camera", true);
        // The host activity must be a PhotoPickerActivity; the cast happens only when the camera
        // cell is tapped.
        gridAdapter.headerClickListener = view -> new CameraLaunchAction<>((PhotoPickerActivity) requireActivity()).invoke(null);
        grid.setAdapter(gridAdapter);
        Handler main = new Handler(Looper.getMainLooper());
        // The query runs on a new single-thread executor, and the result returns through the
        // main-thread Handler, since views may only be touched there.
        Executors.newSingleThreadExecutor().execute(() -> {
            List<Album> loaded = loadAlbums();
            main.post(() -> showAlbums(loaded));
        });
        return root;
    }

    /** The photos of the media store, newest first: all of them, then one album per folder. */
    private List<Album> loadAlbums() {
        Album all = new Album(getString(R.string.picker_all_photos), new ArrayList<>(), 0);
        // LinkedHashMap keeps folders in the order of their newest photo, because rows arrive
        // newest first.
        Map<String, Album> byFolder = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // The parent directory's name is the album key, so two same-named folders in
                // different places merge into one album.
                String folder = new File(path).getParentFile().getName();
                GalleryImage image = new GalleryImage(cursor.getInt(0), folder, path, 0, false, false, 1, 0, null, null);
                Album album = byFolder.get(folder);
                if (album == null) {
                    album = new Album(folder, new ArrayList<>(), 0);
                    // The first row seen for a folder is its newest photo, which becomes the
                    // cover.
                    album.coverPath = path;
                    byFolder.put(folder, album);
                }
                album.images.add(image);
                // The same GalleryImage object sits in its folder album and in the all album, so a
                // change to its selected flag shows in both.
                all.images.add(image);
            }
        }
        // With no photos, the all album keeps its empty cover path.
        if (!all.images.isEmpty()) all.coverPath = all.images.get(0).path;
        List<Album> loaded = new ArrayList<>();
        loaded.add(all);
        loaded.addAll(byFolder.values());
        return loaded;
    }

    /** A photo taken with the camera cell goes where a tapped photo goes. */
    public void onPhotoTaken(String path) {
        GalleryImage photo = new GalleryImage(0, "Camera", path, 0, false, false, 1, 0, null, null);
        // Builds a throwaway view holder with view type 100 and fires a normal item click with the
        // new photo, reusing the tap path.
        new ItemClickListener(gridAdapter, (PhotoGridAdapter.PhotoViewHolder) gridAdapter.onCreateViewHolder(grid, 100), photo).onClick(grid);
    }

    private void showAlbums(List<Album> loaded) {
        // The fragment may have been detached while loading; the result is then dropped.
        if (!isAdded()) return;
        albums.clear();
        albums.addAll(loaded);
        gridAdapter.pickerContext = controller.onItemClickListener;
        folders.setAdapter(new PhotoFolderAdapter(Glide.with(this), albums));
        folders.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // pageIndex picks which album the grid shows; position 0 is all photos.
                gridAdapter.pageIndex = position;
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gridAdapter.notifyDataSetChanged();
    }
}
