/*
 * Reacts to connection changes that HomeFragment feeds it: when the observed value is true, it
 * clears the category list's error state and the shared template-failure flag, closes the
 * no-internet dialog and asks the view model to load templates again. A false value does nothing,
 * and a null value would fail when unboxed.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapter.CategoryAdapter;
import app.network.NoInternetDialogs;
import model.HomeViewModel;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

public final class CategoryHideObserver implements Observer {
    public final CategoryAdapter categoryAdapter;
    public final HomeFragment homeFragment;


    public CategoryHideObserver(CategoryAdapter categoryAdapter, HomeFragment homeFragment) {
        this.categoryAdapter = categoryAdapter;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        if (value) {
            // Undoes what TemplateFailObserver sets on failure, in the same order: first the
            // adapter flag, then the redraw, then the shared flag.
            categoryAdapter.showError = false;
            categoryAdapter.notifyDataSetChanged();
            ChangeBackgroundApp.Companion.getInstance().getAppState().templateLoadFailed = false;
            FragmentActivity activity = homeFragment.requireActivity();
            NoInternetDialogs dialogs = NoInternetDialogs.factory.getOrCreate(activity);
            dialogs.getNoInternetDialog().dismiss();
            HomeViewModel homeViewModel = homeFragment.viewModel;
            // The reload runs last, after the error state is cleared, so a new failure sets that
            // state again through TemplateFailObserver.
            homeViewModel.loadTemplates();
        }
    }
}
