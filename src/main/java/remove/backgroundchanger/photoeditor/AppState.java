/*
 * A plain mutable holder with one instance per Application, read and written by screens without
 * synchronisation. isReady tests only whether categories is non-null, and the two selection
 * indices use -1 for nothing selected.
 */
package remove.backgroundchanger.photoeditor;

import android.graphics.Bitmap;

import java.util.List;

import app.categories.DataItem;

/** What the screens hand to each other through the Application. */
public final class AppState {
    /** Set to open MainActivity on its second tab (My project) at its next start. */
    public boolean navigateToSecondPage;
    /** The picked photo shows a person: the remove-background server uses its human model. */
    public boolean isHuman;
    /** How the current edit started: CREATE_FROM_NEW or CREATE_FROM_TEMPLATE. */
    public String createType;
    /**
     * The chosen template's index within its category; no range is checked here.
     */
    public int templateIndex;
    public int categoryIndex;
    /** The template categories of the categories JSON, once loaded. */
    public List<DataItem> categories;
    /** The root that the template image paths of the categories JSON are relative to. */
    public String imageBaseUrl;
    /**
     * HomeViewModel clears this after a successful load; nothing shown here sets it true.
     */
    public boolean templateLoadFailed;
    /** The template picked on Home, drawn behind the cut-out when the edit starts from it. */
    public Bitmap templateBitmap;
    /** The background tab and item picked on the change-background screen (-1: none). */
    public Integer selectedCategoryIndex = -1;
    public Integer selectedItemIndex = -1;

    /** While a full-screen ad is on screen, a new edit waits. */
    public boolean isOpenInterval() {
        // Reads a static flag of the ad library's app-open manager.
        return com.core.adslib.sdk.openbeta.AppOpenManager.isFullScreenShowing;
    }

    /** Whether the categories have been loaded. */
    public boolean isReady() {
        return categories != null;
    }
}
