/*
 * Builds the home screen by inflating the home layout, checking each required view, and sharing an
 * activity-scoped HomeViewModel with the observers it registers. onCreateView must run before
 * onViewCreated because it sets binding and viewModel, which the later method and the observers
 * use; onDestroyView clears binding again. Connection changes and the view model's event, success
 * and fail LiveData are observed through the view lifecycle owner. CategoryAdapter's see-all and
 * template callbacks are served by the two inner function classes; the template one passes through
 * an interstitial ad before the photo picker opens.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.safedk.android.utils.Logger;

import adapter.CategoryAdapter;
import base.BaseFragment;
import databinding.HomeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import listeners.CloseClickListener;
import model.HomeViewModel;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.ui.see_all.SeeAllActivity;

public final class HomeFragment extends BaseFragment {
    /**
     * Holds the current view's views only; it is null before onCreateView and after onDestroyView.
     */
    public HomeBinding binding;
    /**
     * Scoped to the host activity, so any other caller using that activity as owner gets this same
     * HomeViewModel instance.
     */
    public HomeViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.home, viewGroup, false);
        // missingId follows the id being looked up, so the exception below names the first missing
        // view.
        int missingId = R.id.appBarLayout;
        // The app bar, collapsing toolbar and toolbar are only checked for presence and are not
        // kept.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBarLayout)) != null) {
            missingId = R.id.collapsing_toolbar_layout;
            if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.collapsing_toolbar_layout)) != null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                missingId = R.id.interactive_dialog;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.interactive_dialog);
                if (imageView != null) {
                    missingId = R.id.listCategory;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.listCategory);
                    if (recyclerView != null) {
                        missingId = R.id.toolbar;
                        if (((MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                            missingId = R.id.viewAds;
                            OneNativeContainer oneNativeContainer = (OneNativeContainer) ViewBindings.findChildViewById(inflate, R.id.viewAds);
                            if (oneNativeContainer != null) {
                                // Only the root, the dialog image, the category list and the ad
                                // container are kept in the binding.
                                this.binding = new HomeBinding(coordinatorLayout, imageView, recyclerView, oneNativeContainer);
                                FragmentActivity requireActivity = requireActivity();
                                this.viewModel = new ViewModelProvider(requireActivity).get(HomeViewModel.class);
                                logEvent("scr_main_open_activity");
                                return this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the id held in
        // missingId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected; any use of binding between
        // here and the next onCreateView would throw.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The ad container starts hidden.
        this.binding.viewAds.setVisibility(View.GONE);
        ChangeBackgroundApp.Companion accessor = ChangeBackgroundApp.Companion;
        // Each observer is tied to getViewLifecycleOwner, so it is removed when the view is
        // destroyed and registered afresh the next time this method runs.
        accessor.getConnectionLiveData().observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        this.binding.listCategory.setAdapter(categoryAdapter);
        categoryAdapter.onSeeAllClick = new SeeAllFunction();
        this.viewModel.homeEvent.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        // A second observer on the same connection LiveData; CategoryHideObserver reloads
        // templates when the value is true.
        accessor.getConnectionLiveData().observe(getViewLifecycleOwner(), new CategoryHideObserver(categoryAdapter, this));
        categoryAdapter.onTemplateClick = new TemplateFunction();
        // Success and failure of the template load arrive on separate LiveData, each handled by
        // its own observer that shares this adapter.
        this.viewModel.templateSuccess.observe(getViewLifecycleOwner(), new TemplateSuccessObserver(this, categoryAdapter));
        this.viewModel.templateFail.observe(getViewLifecycleOwner(), new TemplateFailObserver(this, categoryAdapter));
        this.binding.interactiveDialog.setOnClickListener(new CloseClickListener(this, 6));
    }

    /**
     * Logs a fixed line through Logger, then starts the activity; a null intent is logged, but
     * nothing starts.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Adapter callback for see-all: the argument is a category index passed to SeeAllActivity as
     * the index_title extra, so index 2 opens SeeAllActivity with index_title = 2. The activity
     * starts only when getContext returns a context.
     */
    public final class SeeAllFunction extends Lambda implements Function1 {
        public SeeAllFunction() {
            // The 1 is the arity of this Kotlin function.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            int categoryIndex = ((Number) obj).intValue();
            Intent intent = new Intent(getContext(), SeeAllActivity.class);
            intent.putExtra("index_title", categoryIndex);
            Context context = getContext();
            if (context != null) {
                startActivityWithLog(context, intent);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapter callback for a template tap: the argument is a type string handed to an interstitial
     * ad callback; PickPhotoTypeAdListener forwards it as TYPE_DIALOG once the ad closes.
     */
    public final class TemplateFunction extends Lambda implements Function1 {
        public TemplateFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            String type = (String) obj;
            // isMaxAdsEnabled decides which ad manager shows the interstitial; the two branches
            // use different callback classes, but both carry the same type.
            if (isMaxAdsEnabled()) {
                HomeFragment.this.getMaxAdsManager().showInterstitialAds(new PickPhotoTemplateAction(HomeFragment.this, type));
            } else {
                HomeFragment.this.getAdDisplayManager().showInterstitial(new PickPhotoTypeAdListener(HomeFragment.this, type));
            }
            return Unit.INSTANCE;
        }
    }
}
