/*
 * Opens a full-screen photo picker whose options come from intent extras and are passed as
 * arguments to a PickerFragment. The fragment is looked up by tag, so after recreation the
 * restored one is reused. On every create, a PhotoPickerCallback is set on the fragment's
 * controller. As CameraHost, the activity creates the capture file and remembers its path. It
 * launches the camera once permission request 1910 is granted, and it passes the captured path to
 * the fragment when request 1911 returns OK.
 */
package com.fenrofen.photosdk.photopicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import remove.backgroundchanger.photoeditor.R;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.gallery.ui.CameraHost;
import app.gallery.ui.CameraLaunchAction;

import base.BaseActivity;
import listener.PickerCallback;
import picker.PickerFragment;

public class PhotoPickerActivity extends BaseActivity implements CameraHost {

    public boolean mainActivity;
    public boolean chooseRequestEditor;
    public PickerFragment pickerFragment;
    /**
     * Default of 9, used again as the fallback for the MAX_COUNT extra.
     */
    public int maxCount = 9;
    /**
     * Null when the ORIGINAL_PHOTOS extra is absent, and then passed on as null under "origin".
     */
    public ArrayList<String> originalPhotos = null;
    /**
     * Set only by createImageFile, so results that arrive without a prepared file are ignored.
     */
    private String capturedPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean enableCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean enableGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean enablePreview = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        this.mainActivity = getIntent().getBooleanExtra("MAIN_ACTIVITY", false);
        this.chooseRequestEditor = getIntent().getBooleanExtra("CHOOSE_REQUEST_EDITOR", false);
        setContentView(R.layout.picker_activity_photo_picker);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getResources().getString(R.string.picker_title));
        ActionBar actionBar = getSupportActionBar();
        // Assumes the action bar is non-null, since the toolbar was just installed as the support
        // action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(25.0f);
        this.maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        int column = getIntent().getIntExtra("column", 3);
        this.originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");
        // On recreation the fragment manager has already restored the fragment under "tag", so a
        // second picker is not added.
        this.pickerFragment = (PickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (this.pickerFragment == null) {
            Bundle args = new Bundle();
            args.putBoolean("camera", enableCamera);
            args.putBoolean("gif", enableGif);
            args.putBoolean("PREVIEW_ENABLED", enablePreview);
            args.putInt("column", column);
            args.putInt("count", this.maxCount);
            args.putStringArrayList("origin", this.originalPhotos);
            PickerFragment fragment = new PickerFragment();
            fragment.setArguments(args);
            this.pickerFragment = fragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.container, this.pickerFragment, "tag").commit();
            // Runs the commit now instead of later, so the fragment is attached before its
            // controller is touched below.
            getSupportFragmentManager().executePendingTransactions();
        }
        // Assigned on every create, whether the fragment is new or restored.
        this.pickerFragment.controller.onItemClickListener = new PhotoPickerCallback();
        // Errors from the banner, such as a missing or wrong-typed container, are caught and
        // logged so the picker still opens.
        try {
            OneBannerContainer adContainerView = (OneBannerContainer) findViewById(R.id.ad_view_container);
            getAdDisplayManager().showOtherBanner(adContainerView, adContainerView.getFrameContainer());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** A new file for the camera cell's photo. */
    @Override
    public File createImageFile() throws IOException {
        File file = CameraLaunchAction.newImageFile(this);
        // Remembered so onActivityResult knows which file the camera wrote to.
        capturedPath = file.getAbsolutePath();
        return file;
    }

    @Override
    public int cameraRequestCode() {
        // onActivityResult compares the result's request code to this value.
        return 1911;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. If it is granted for request 1910, the camera is
        // launched right away with a null argument.
        if (requestCode == 1910 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new CameraLaunchAction<>(this).invoke(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code, or no prepared file all skip the hand-off to
        // the fragment.
        if (requestCode == cameraRequestCode() && resultCode == RESULT_OK && capturedPath != null) {
            pickerFragment.onPhotoTaken(capturedPath);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu stays empty.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like Back, and the event still falls through to super below.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** What a tap on a photo does, by how this picker was opened. */
    public final class PhotoPickerCallback implements PickerCallback {
        /**
         * Reference to the activity, used to read the picker's mode flags.
         */
        public final PhotoPickerActivity outer = PhotoPickerActivity.this;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
