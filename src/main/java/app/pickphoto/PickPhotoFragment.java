/*
 * Shows the templates of one category in a grid and sends each template pick through an
 * interstitial ad before the photo picker opens. The category index travels in the fragment
 * arguments, comes back in onCreate, and is used in onViewCreated to find the category in the
 * app-wide state. onCreateView builds the view binding and sets up either a MAX interstitial or
 * the default ad popup. The same isMaxAdsEnabled check later decides which ad path a selected
 * template takes. The binding exists only between onCreateView and onDestroyView.
 */
package app.pickphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import ads.max.MaxAdsManager;

import app.categories.ContentItem;
import app.categories.DataItem;
import app.home.PickPhotoTemplateAction;
import app.templates.TemplateListAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import databinding.PickPhotoBinding;

import kotlin.jvm.internal.Lambda;

import base.BaseFragment;
import base.GridSpacingItemDecoration;

import java.util.List;

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;

public final class PickPhotoFragment extends BaseFragment {
    public int position;
    public PickPhotoBinding binding;

    /**
     * The no-argument constructor used when Android recreates a fragment; onCreate then takes the
     * category back from the arguments.
     */
    public PickPhotoFragment() {
        this(0);
    }

    public PickPhotoFragment(int position) {
        this.position = position;
        // The index goes into the arguments as well as the field because a recreated fragment
        // comes through the no-argument constructor with 0, and only the arguments bundle carries
        // the real value back.
        Bundle arguments = new Bundle();
        arguments.putInt("POSITION", position);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.position = requireArguments().getInt("POSITION");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflateLayout = inflater.inflate(R.layout.fragment_pick_photo, container, false);
        int id = R.id.rvCategory;
        RecyclerView listTemplate = (RecyclerView) ViewBindings.findChildViewById(inflateLayout, id);
        // Fails at once, naming the missing resource, when the layout has no rvCategory, rather
        // than failing later on a null list.
        if (listTemplate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateLayout.getResources().getResourceName(id)));
        }

        // The layout's root view must be a LinearLayout, or this cast throws.
        LinearLayout rootView = (LinearLayout) inflateLayout;
        this.binding = new PickPhotoBinding(rootView, listTemplate);

        // With MAX enabled, a manager holding one interstitial unit is built and kept in
        // maxAdsManager. Otherwise the default popup interstitial is shown right away.
        if (isMaxAdsEnabled()) {
            FragmentActivity requireActivity = requireActivity();
            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(requireActivity);
            builder.addInterstitial("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID");
            maxAdsManager = new MaxAdsManager(builder);
        } else {
            getAdDisplayManager().showInterstitialPopup();
        }

        PickPhotoBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout root = binding.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the destroyed view tree. Any later
        // use would fail the binding null checks.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TemplateListAdapter adapter = new TemplateListAdapter();
        // Any failure below is only printed, such as a position past the end of the category list
        // or a null field.
        try {
            List<DataItem> categories = ChangeBackgroundApp.Companion.getInstance().getAppState().categories;
            Intrinsics.checkNotNull(categories);
            DataItem currentCategory = categories.get(this.position);
            Intrinsics.checkNotNull(currentCategory);

            PickPhotoBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView rvCategory = binding.rvCategory;
            rvCategory.setAdapter(adapter);
            PickPhotoBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.rvCategory.addItemDecoration(new GridSpacingItemDecoration(10, 10));

            // The adapter gets the category's index and name along with its content before the
            // redraw is requested.
            adapter.categoryIndex = this.position;
            String categoryName = currentCategory.getCategoryName();
            Intrinsics.checkNotNull(categoryName);
            adapter.categoryKey = categoryName;
            List<ContentItem> content = currentCategory.getContent();
            Intrinsics.checkNotNull(content);
            adapter.items = content;
            adapter.notifyDataSetChanged();

            // A null flag throws here after the items were already set and redrawn, so the grid
            // still shows them.
            Boolean isHuman = currentCategory.getIsHuman();
            Intrinsics.checkNotNull(isHuman);
            adapter.isHuman = isHuman;
            Boolean isItems = currentCategory.getIsItems();
            Intrinsics.checkNotNull(isItems);
            adapter.isItems = isItems;
            Boolean isPets = currentCategory.getIsPets();
            Intrinsics.checkNotNull(isPets);
            adapter.isPets = isPets;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set outside the try so the adapter gets a selection handler even when loading
        // the category failed.
        adapter.onItemSelected = new ItemSelectedListener();
    }

    /**
     * A one-argument Kotlin function that the adapter calls with the selected template's type
     * string. It returns Unit, as Function1 requires.
     */
    private final class ItemSelectedListener extends Lambda implements Function1 {
        ItemSelectedListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            String type = (String) value;
            // The same check as in onCreateView chooses between the MAX manager and the default ad
            // display manager. Both branches pass the type on to their callback.
            if (isMaxAdsEnabled()) {
                getMaxAdsManager().showInterstitialAds(new PickPhotoTemplateAction(PickPhotoFragment.this, type));
            } else {
                getAdDisplayManager().showInterstitial(new PickPhotoAdListener(PickPhotoFragment.this, type));
            }
            return Unit.INSTANCE;
        }
    }
}
