/*
 * Shows the photos held by the activity-scoped HomeViewModel in a list, with a pick-image button,
 * an empty-state view and a native ad slot. onCreateView binds the views by hand and gets the view
 * model, then sets up ads in one of two ways. onViewCreated creates the adapter, sends photo taps
 * to a PhotoActionSheet whose delete listener is a ReloadAction, and attaches a PhotoListObserver
 * that switches between list and empty state. onResume either requests permissions or starts
 * loadPhotos on a background thread. PhotoListObserver and ReloadAction read this fragment's
 * public fields directly, so those fields must be set in this lifecycle order.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.google.android.material.button.MaterialButton;

import ads.AdDisplayManager;
import ads.max.MaxAdsManager;
import app.callbacks.DismissClickListener;
import app.util.PermissionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import databinding.FragmentPhotoListBinding;
import base.BaseFragment;
import model.HomeViewModel;
import model.PhotoItem;
import remove.backgroundchanger.photoeditor.R;
import adapters.PhotoListAdapter;
import kotlin.Unit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhotoListFragment extends BaseFragment {

    /**
     * Non-null only from onCreateView until onDestroyView; PhotoListObserver dereferences it with
     * checkNotNull, so any use outside that window throws.
     */
    public FragmentPhotoListBinding binding;

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance;
     * onResume and ReloadAction throw if it is read before onCreateView sets it.
     */
    public HomeViewModel viewModel;

    /**
     * Created in onViewCreated; PhotoListObserver replaces its photos list on each update.
     */
    public PhotoListAdapter adapter;

    public final ActivityResultLauncher<String[]> permissionLauncher;

    public PhotoListFragment() {
        // Registered in the constructor because activity result launchers must be registered
        // before the fragment is created; the grant result is not read here, and onResume checks
        // the permission again.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_photo_list, viewGroup, false);
        // Holds the ID currently being looked up, so the exception after the nested checks names
        // the first missing child; if listPhotos is absent it still holds R.id.listPhotos.
        int missingId = R.id.goPickImage;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.goPickImage);
        if (materialButton != null) {
            missingId = R.id.listPhotos;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listPhotos);
            if (recyclerView != null) {
                missingId = R.id.titleBar;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleBar);
                if (textView != null) {
                    missingId = R.id.viewAds;
                    OneNativeSmallContainer oneNativeSmallContainer = (OneNativeSmallContainer) ViewBindings.findChildViewById(view, R.id.viewAds);
                    if (oneNativeSmallContainer != null) {
                        missingId = R.id.viewNoData;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.viewNoData);
                        if (linearLayout != null) {
                            // The layout's root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            this.binding = new FragmentPhotoListBinding((RelativeLayout) view, materialButton, recyclerView, oneNativeSmallContainer, linearLayout);
                            FragmentActivity activity = requireActivity();
                            this.viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
                            // Picks one of the two ad setups; in both, the native ad is drawn into
                            // the frame container inside viewAds.
                            if (isMaxAdsEnabled()) {
                                FragmentActivity builderActivity = requireActivity();
                                MaxAdsManager.Builder builder = new MaxAdsManager.Builder(builderActivity);
                                builder.addInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
                                FragmentPhotoListBinding binding = this.binding;
                                Intrinsics.checkNotNull(binding);
                                FrameLayout frameContainer = binding.viewAds.getFrameContainer();
                                Intrinsics.checkNotNullExpressionValue(frameContainer, "binding.viewAds.frameContainer");
                                builder.addNativeAd("YOUR_NATIVE_AD_UNIT_ID", frameContainer, R.layout.inflated_native_ad);
                                // The builder's interstitial and native ad settings are turned
                                // into maxAdsManager, a field inherited from BaseFragment.
                                maxAdsManager = new MaxAdsManager(builder);
                            } else {
                                // On this path the interstitial is shown at once, every time the
                                // view is created.
                                getAdDisplayManager().showInterstitialPopup();
                                AdDisplayManager adDisplayManager = getAdDisplayManager();
                                FragmentPhotoListBinding binding2 = this.binding;
                                Intrinsics.checkNotNull(binding2);
                                adDisplayManager.showNativeAd(binding2.viewAds.getFrameContainer(), R.layout.native_large_el2);
                            }
                            return this.binding.root;
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form, ending in
        // id/listPhotos for example.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        // Without permission, nothing is loaded now; loading happens on a later resume once the
        // permission is granted.
        if (!PermissionsKt.hasPermission(context)) {
            this.permissionLauncher.launch(PermissionsKt.requiredPermissions());
            return;
        }
        // Reads the field into a local so the null check and the method reference use the same
        // instance.
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A new single-thread executor is made on each resume, keeping the view model task off the
        // main thread; its thread ends once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(homeViewModel::loadPhotos);
        executor.shutdown();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        PhotoListAdapter photoListAdapter = new PhotoListAdapter();
        this.adapter = photoListAdapter;
        // Each tapped photo opens its own action sheet.
        photoListAdapter.onPhotoClick = new Function1() {

            @Override
            public final Object invoke(Object obj) {
                PhotoItem photoItem = (PhotoItem) obj;
                Intrinsics.checkNotNullParameter(photoItem, "photo");
                PhotoActionSheet photoActionSheet = new PhotoActionSheet(photoItem);
                // After a delete, the sheet calls ReloadAction, which reloads the photo list.
                photoActionSheet.onDeleteListener = new ReloadAction(PhotoListFragment.this);
                // Uses the child fragment manager so the sheet is tied to this fragment's
                // lifecycle.
                photoActionSheet.show(PhotoListFragment.this.getChildFragmentManager(), "detailImageProjectFragment");
                return Unit.INSTANCE;
            }
        };
        FragmentPhotoListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.listPhotos.setAdapter(this.adapter);
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Bound to the view lifecycle, so updates stop at onDestroyView before binding is cleared,
        // which keeps the observer's checkNotNull calls from failing.
        homeViewModel.photos.observe(getViewLifecycleOwner(), new PhotoListObserver(this));
        FragmentPhotoListBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.goPickImage.setOnClickListener(new DismissClickListener(this, 7));
    }
}
