/*
 * Lists the picture files of the SDK's album folder into a three-column grid, sorted by
 * SortOrder.NEWEST_FIRST, and shows the empty view when there are none. onCreate binds
 * recyclerView and emptyView before it calls loadPhotos, and loadPhotos needs both. photoFiles is
 * one list that each PhotoAlbumAdapter is given, and refresh reads that adapter's selection count
 * into the action mode title. disposables lives as long as the activity and is disposed in
 * onDestroy.
 */
package com.fenrofen.photosdk.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import adapter.PhotoAlbumAdapter;
import album.AlbumActionCallback;
import app.callbacks.AdapterRefreshListener;
import app.callbacks.SortOrder;
import io.reactivex.disposables.CompositeDisposable;
import remove.backgroundchanger.photoeditor.R;

/** "My album" of the photo SDK: the pictures the SDK saved, newest first. */
public class MyPhotoAlbumActivity extends AppCompatActivity implements AlbumActionCallback.AlbumHost {
    /**
     * Cleared and refilled by every loadPhotos call; each new adapter receives this same list
     * object.
     */
    public final ArrayList<File> photoFiles = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public PhotoAlbumAdapter albumAdapter;
    public RecyclerView recyclerView;
    public ActionMode actionMode;
    public ProgressDialog progressDialog;
    public TextView emptyView;

    /** The folder of the pictures the SDK saves. */
    public static File albumFolder(android.content.Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PhotoSDK");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        recyclerView = findViewById(R.id.rvAlbum);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        emptyView = findViewById(R.id.tvAlbumEmpty);
        findViewById(R.id.ivAlbumBack).setOnClickListener(view -> onBackPressed());
        loadPhotos();
    }

    /** Lists the album folder, newest first. */
    public void loadPhotos() {
        photoFiles.clear();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty; the filter keeps subfolders out.
        File[] files = albumFolder(this).listFiles(File::isFile);
        if (files != null) {
            photoFiles.addAll(Arrays.asList(files));
            Collections.sort(photoFiles, SortOrder.NEWEST_FIRST);
        }
        // A fresh adapter and refresh listener replace the old ones on each load, so a selection
        // held by the previous adapter does not carry over.
        albumAdapter = new PhotoAlbumAdapter(photoFiles, this);
        albumAdapter.refreshListener = new AdapterRefreshListener(this);
        recyclerView.setAdapter(albumAdapter);
        if (photoFiles.isEmpty()) {
            showEmpty();
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /** The selection changed: the action mode's title shows how many are selected. */
    public void refresh() {
        // Does nothing when no action mode is open or before the first load; with three files
        // selected the title reads 3.
        if (actionMode != null && albumAdapter != null) {
            actionMode.setTitle(String.valueOf(albumAdapter.getSelectedFiles().size()));
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
