package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapter.CategoryAdapter;
import app.network.NoInternetDialogs;
import model.HomeViewModel;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

/**
 * On true, clears the adapter's error state and the app-wide failure flag, dismisses the
 * no-internet dialog and reloads templates. False does nothing.
 */
public final class CategoryHideObserver implements Observer {
    public final CategoryAdapter categoryAdapter;
    public final HomeFragment homeFragment;


    public CategoryHideObserver(CategoryAdapter categoryAdapter2, HomeFragment homeFragment2) {
        this.categoryAdapter = categoryAdapter2;
        this.homeFragment = homeFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        CategoryAdapter categoryAdapter2 = categoryAdapter;
        HomeFragment homeFragment2 = homeFragment;
        // A null value would throw when unboxed.
        Boolean bool = (Boolean) obj;
        HomeFragment.Companion2 companion = HomeFragment.companion;
        if (bool) {
            categoryAdapter2.showError = false;
            categoryAdapter2.notifyDataSetChanged();
            ChangeBackgroundApp.Companion.getInstance().getAppState().templateLoadFailed = false;
            FragmentActivity activity = homeFragment2.requireActivity();
            NoInternetDialogs dialogs = NoInternetDialogs.factory.getOrCreate(activity);
            dialogs.getNoInternetDialog().dismiss();
            HomeViewModel homeViewModel = homeFragment2.viewModel;
            homeViewModel.loadTemplates();
        }
    }
}
