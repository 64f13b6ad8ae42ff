/*
 * Inflates layout change_background and looks up the views the change-background screen works with
 * once, exposing them as final fields that callers read instead of searching the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import remove.backgroundchanger.photoeditor.R;
import sticker.StickerView;

/** The views of layout change_background that its screen uses. */
public final class ChangeBackgroundBinding {
    public final View root;
    public final ImageView closeIcon;
    public final View actionButton;
    public final FrameLayout photoContainer;
    public final ImageView backgroundPreview;
    public final StickerView photoEditor;
    public final AppBarLayout optionsPanel;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final OneBannerContainer bannerBottom;

    /**
     * Each lookup searches the inflated tree by id; a view whose id the layout lacks leaves its
     * field null.
     */
    private ChangeBackgroundBinding(View root) {
        this.root = root;
        closeIcon = root.findViewById(R.id.closeIcon);
        actionButton = root.findViewById(R.id.actionButton);
        photoContainer = root.findViewById(R.id.photoContainer);
        backgroundPreview = root.findViewById(R.id.backgroundPreview);
        photoEditor = root.findViewById(R.id.photoEditor);
        optionsPanel = root.findViewById(R.id.optionsPanel);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        bannerBottom = root.findViewById(R.id.bannerBottom);
    }

    /**
     * With attachToParent false the parent only supplies layout parameters and the inflated view
     * becomes root; with true, LayoutInflater returns the parent itself, and the lookups search
     * the parent's tree.
     */
    public static ChangeBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChangeBackgroundBinding(inflater.inflate(R.layout.change_background, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
