/*
 * Shows a tabbed pager of templates with a native ad banner below it. onCreate inflates the
 * layout, looks up the four child views it needs and throws if any is absent. It then sets the
 * pager adapter, links the tabs to the pages, jumps to the page named by the launching intent and
 * starts loading the banner. System back presses are logged before the default handling runs.
 */
package remove.backgroundchanger.photoeditor.ui.see_all;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdConfig;
import base.BaseActivity;
import app.callbacks.CallbackAdapter;
import databinding.ActivitySeeAllBinding;
import listeners.CloseClickListener;
import ads.max.MaxAdsManager;
import app.pickphoto.SeeAllTabListener;
import app.templates.TemplatePagerAdapter;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import remove.backgroundchanger.photoeditor.R;

public final class SeeAllActivity extends BaseActivity {
    /**
     * Page shown when the launching intent has no index_title extra.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActivitySeeAllBinding binding;
    /**
     * Pager position read from the intent in onCreate. It stays null until then and is unboxed
     * when passed to setCurrentItem.
     */
    public Integer titleIndex;

    @Override
    public final void onBackPressed() {
        // Logged before calling super, so the event is recorded even though the default back
        // handling may finish the activity.
        logEvent("scr_see_all_click_back");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleIndex = getIntent().getIntExtra("index_title", DEFAULT_INDEX);

        View view = getLayoutInflater().inflate(R.layout.activity_see_all, null, false);
        // Tracks the view id reported if a required child view is missing
        int missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            // missingId is advanced just before each lookup, so the exception at the end names the
            // first view not found. For example, if the back icon exists but the tab layout does
            // not, it reports tabLayout.
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.view_ads;
                OneNativeSmallContainer viewAds = (OneNativeSmallContainer) ViewBindings.findChildViewById(view,
                        R.id.view_ads);
                if (viewAds != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        // The layout root is cast to LinearLayout; any other root type throws
                        // ClassCastException here.
                        LinearLayout root = (LinearLayout) view;
                        binding = new ActivitySeeAllBinding(root, ivBack, tabLayout, viewAds, viewPager);
                        setContentView(root);

                        logEvent("scr_see_all_open");
                        TemplatePagerAdapter adapter = new TemplatePagerAdapter(this);
                        // The adapter must be set before the mediator is attached, because
                        // TabLayoutMediator.attach throws IllegalStateException on a pager with no
                        // adapter.
                        binding.viewPager.setAdapter(adapter);
                        binding.ivBack.setOnClickListener(new CloseClickListener(this, 7));

                        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackAdapter(this)).attach();
                        binding.tabLayout.addOnTabSelectedListener(new SeeAllTabListener(this));
                        // Runs after the tabs are linked, so the selected tab follows the page.
                        // Passing false jumps straight to the page without the scroll animation.
                        binding.viewPager.setCurrentItem(titleIndex, false);

                        // The banner is filled by exactly one path. With MAX ads it goes
                        // through a MaxAdsManager kept in maxAdsManager; otherwise it goes through
                        // the display manager. Both paths target the frame container of viewAds.
                        if (AdConfig.isMaxAds(this)) {
                            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(this);
                            FrameLayout frameLayout = binding.viewAds.getFrameContainer();

                            builder.addNativeAd("YOUR_MAX_NATIVE_AD_UNIT_ID", frameLayout, R.layout.max_native_small_ad_layout);

                            maxAdsManager = new MaxAdsManager(builder);
                        } else {
                            getAdDisplayManager().showNativeAd(binding.viewAds.getFrameContainer(), R.layout.google_native_small_layout_ad);
                        }
                        // Returning here skips the exception below, which is reached only when a
                        // lookup returned null.
                        return;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
