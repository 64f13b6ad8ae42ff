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
import databinding.DrawingContent;
import listeners.CloseClickListener;
import ads.max.MaxAdsManager;
import app.pickphoto.SeeAllTabListener;
import app.templates.TemplatePagerAdapter;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class SeeAllActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public DrawingContent binding;
    public Integer titleIndex;

    @Override
    public final void onBackPressed() {
        logEvent("scr_see_all_click_back");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "index_title" extra opens the first page, since DEFAULT_INDEX is 0.
        titleIndex = getIntent().getIntExtra("index_title", DEFAULT_INDEX);

        View view = getLayoutInflater().inflate(2131558729, null, false);
        // Tracks the view id reported if a required child view is missing
        int missingId = 2131362377;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131362377);
        // Each lookup sets missingId just before it runs, so a failure reports the first child
        // that was not found.
        if (ivBack != null) {
            missingId = 2131362980;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131362980);
            if (tabLayout != null) {
                missingId = 2131363372;
                OneNativeSmallContainer viewAds = (OneNativeSmallContainer) ViewBindings.findChildViewById(view,
                        2131363372);
                if (viewAds != null) {
                    missingId = 2131363374;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363374);
                    if (viewPager != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new DrawingContent(root, ivBack, tabLayout, viewAds, viewPager);
                        setContentView(root);

                        logEvent("scr_see_all_open");
                        TemplatePagerAdapter adapter = new TemplatePagerAdapter(this);
                        binding.viewPager.setAdapter(adapter);
                        binding.ivBack.setOnClickListener((new CloseClickListener(this, 7)));

                        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackAdapter(this)).attach();
                        binding.tabLayout.addOnTabSelectedListener(new SeeAllTabListener(this));
                        // Runs after the adapter, tab mediator and tab listener are in place.
                        // Passing false jumps straight to the page without a scroll animation.
                        binding.viewPager.setCurrentItem(titleIndex, false);

                        // The banner is filled by exactly one path. With a shortcut it goes
                        // through a MaxAdsManager kept in maxAdsManager; otherwise it goes through
                        // the display manager. Both paths target the frame container of viewAds.
                        if (AdConfig.hasShortcut(this)) {
                            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(this);
                            FrameLayout frameLayout = binding.viewAds.getFrameContainer();

                            builder.addNativeAd("YOUR_MAX_NATIVE_AD_UNIT_ID", frameLayout, 2131558612);

                            maxAdsManager = new MaxAdsManager(builder);
                        } else {
                            final int nativeId = 2131558574;

                            getAdDisplayManager().showNativeAd(binding.viewAds.getFrameContainer(), nativeId);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The activity never shows a partly bound
        // screen.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
