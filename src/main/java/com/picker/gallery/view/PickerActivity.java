/*
 * Base screen of the photo picker; subclasses supply analytics, guide data, ad setup and the
 * editor launch. onCreate reads the guide type and photo limit from the intent and calls
 * applyGuideType. It then builds PhotoPickerFragment with the resulting guide picture and text and
 * wires the fragment's callbacks to handler objects bound to this activity. A camera capture goes
 * through createImageFile, which remembers the file path, and then onActivityResult, which
 * forwards that path to onImageSelected and so to openEditor. Permission results go either to a
 * new camera launch or to the fragment.
 */
package com.picker.gallery.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import app.callbacks.ActionClickListener;
import app.gallery.ui.HelpClickHandler;
import app.gallery.ui.CameraHost;
import app.gallery.ui.CameraLaunchAction;
import app.gallery.ui.PickerEventHandler;
import app.gallery.ui.ImageSelectHandler;
import app.gallery.ui.PhotoPickerFragment;
import app.gallery.ui.ViewStubHandler;
import remove.backgroundchanger.photoeditor.R;

/**
 * The screen of the photo picker: hosts the gallery fragment, shows the guide of the picked
 * template's subject, takes a photo with the camera, and hands the chosen photo to openEditor.
 */
public abstract class PickerActivity extends AppCompatActivity implements CameraHost {
    /**
     * Matched in onActivityResult, and also what cameraRequestCode() reports.
     */
    public final int cameraRequestCode = 1911;
    /** TYPE_DIALOG of the intent: the guide to show (TYPE_DIALOG_HUMAN, _PET, _ITEM or none). */
    public String pickerType;
    public int guideImageRes = -1;
    public String guideText = "";
    /** IMAGES_LIMIT of the intent: how many photos may be picked. */
    public int gridSetting = 1;
    private Dialog dialog;
    private String capturedPath;
    private PhotoPickerFragment fragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        Intent intent = getIntent();
        // A missing extra becomes TYPE_NO_DIALOG, so pickerType is never null after onCreate.
        pickerType = intent.getStringExtra("TYPE_DIALOG");
        if (pickerType == null) {
            pickerType = "TYPE_NO_DIALOG";
        }
        // A missing extra gives 1.
        gridSetting = intent.getIntExtra("IMAGES_LIMIT", 1);
        // Must run before the fragment is built, because the fragment receives guideImageRes and
        // guideText as values at that moment; reassigning the fields later does not change what it
        // got.
        applyGuideType();
        fragment = new PhotoPickerFragment(guideImageRes, guideText);
        // Each handler is cast to the raw Function1 type, which is why onCreate suppresses
        // unchecked warnings.
        fragment.onImageSelected = (Function1) new ImageSelectHandler(this);
        fragment.onEvent = (Function1) new PickerEventHandler(this);
        fragment.onAdsReady = (Function1) new ViewStubHandler(this);
        fragment.onCameraClick = (Function1) new CameraLaunchAction<>(this);
        fragment.onHelpClick = (Function1) new HelpClickHandler(this);
        // commitNow attaches the fragment before onCreate returns, replacing any fragment already
        // in picker_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.picker_container, fragment).commitNow();
    }

    /** Records an analytics event. */
    public abstract void logEvent(String event);

    /** Sets guideImageRes and guideText for pickerType. */
    public abstract void applyGuideType();

    /** Opens the editor with the chosen photo. */
    public abstract void openEditor(String path);

    /** Fills the fragment's ad slot. */
    public abstract void setupAdContainer(ViewStub viewAds);

    public Dialog getDialog() {
        return dialog;
    }

    /** Shows the guide of pickerType: its picture and text, and a button that closes it. */
    public void showGuideDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_guide, null, false);
        // -1 means no guide picture, so the layout's own image is kept.
        if (guideImageRes != -1) {
            ((ImageView) view.findViewById(R.id.ivGuide)).setImageResource(guideImageRes);
        }
        ((TextView) view.findViewById(R.id.tvGuide)).setText(guideText);
        // Kept in the field so getDialog returns the last guide dialog shown; each call builds a
        // new one.
        dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnGotIt).setOnClickListener(new ActionClickListener(this, 3));
        dialog.show();
    }

    /** The guide's help button. */
    public void onHelpClick() {
        showGuideDialog();
    }

    public void onImageSelected(String path) {
        openEditor(path);
    }

    /** Events of the picker. */
    public void onPickerEvent(String event) {
        logEvent(event);
    }

    public void inflateStub(ViewStub stub) {
        setupAdContainer(stub);
    }

    /** A new file for the camera to write the photo into. */
    @Override
    public File createImageFile() throws IOException {
        File file = CameraLaunchAction.newImageFile(this);
        // Remembered so onActivityResult can open the photo after the camera returns; each call
        // replaces the previous path.
        capturedPath = file.getAbsolutePath();
        return file;
    }

    @Override
    public int cameraRequestCode() {
        return cameraRequestCode;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty result array counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // A granted 1910 request launches the camera anew. Any other result, a denied 1910
        // included, goes on to the comparison with the fragment's request code and is passed to
        // the fragment on a match.
        if (requestCode == 1910 && granted) {
            new CameraLaunchAction<>(this).invoke(null);
        } else if (requestCode == fragment.requestCode) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the camera code, an OK result and a path from createImageFile; a cancelled capture
        // opens nothing.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK && capturedPath != null) {
            onImageSelected(capturedPath);
        }
    }

}
