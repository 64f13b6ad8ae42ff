/*
 * Handles a successful template load from HomeViewModel's templateSuccess LiveData. On a true
 * value it logs the event, gives the category adapter the categories now held in the shared app
 * state, and closes the no-internet and try-again dialogs if either is showing. These are the two
 * dialogs TemplateFailObserver may have opened. A false value is ignored.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;

import adapter.CategoryAdapter;
import app.categories.DataItem;
import app.network.NoInternetDialogs;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

public final class TemplateSuccessObserver implements Observer {
    public final CategoryAdapter categoryAdapter;
    public final HomeFragment homeFragment;


    public TemplateSuccessObserver(HomeFragment homeFragment, CategoryAdapter categoryAdapter) {
        this.homeFragment = homeFragment;
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        if (value) {
            homeFragment.logEvent("main_get_template_from_server_success");
            List<DataItem> list = ChangeBackgroundApp.Companion.getInstance().getAppState().categories;
            // The adapter receives the app-state list itself, not a copy; a null list leaves the
            // adapter's previous categories in place.
            if (list != null) {
                categoryAdapter.categories = list;
                categoryAdapter.notifyDataSetChanged();
            }
            // Unlike TemplateFailObserver, there is no attachment guard here: requireActivity
            // throws if the fragment is detached.
            NoInternetDialogs.Factory factory = NoInternetDialogs.factory;
            FragmentActivity activity = homeFragment.requireActivity();
            if (factory.getOrCreate(activity).getNoInternetDialog().isShowing()) {
                FragmentActivity activity2 = homeFragment.requireActivity();
                factory.getOrCreate(activity2).getNoInternetDialog().dismiss();
            }
            FragmentActivity activity3 = homeFragment.requireActivity();
            // This is checked separately from the first dialog, so both are closed when both
            // happen to be showing.
            if (factory.getOrCreate(activity3).getTryAgainDialog().isShowing()) {
                FragmentActivity activity4 = homeFragment.requireActivity();
                factory.getOrCreate(activity4).getTryAgainDialog().dismiss();
            }
        }
    }
}
