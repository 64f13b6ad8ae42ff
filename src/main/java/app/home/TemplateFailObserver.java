/*
 * Handles a failed template load reported by HomeViewModel's templateFail LiveData. On a true
 * value it logs the event, switches the category adapter into its error state, sets the shared
 * templateLoadFailed flag, and then shows one dialog: the no-internet dialog when offline,
 * otherwise the try-again dialog. CategoryHideObserver and TemplateSuccessObserver later undo this
 * state and close these dialogs.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapter.CategoryAdapter;
import app.network.NoInternetDialogs;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

public final class TemplateFailObserver implements Observer {
    public final CategoryAdapter categoryAdapter;
    public final HomeFragment homeFragment;

    public TemplateFailObserver(HomeFragment homeFragment, CategoryAdapter categoryAdapter) {
        this.homeFragment = homeFragment;
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // A false value is ignored.
        if (value) {
            homeFragment.logEvent("main_get_template_from_server_fail");
            categoryAdapter.showError = true;
            categoryAdapter.notifyDataSetChanged();
            ChangeBackgroundApp.Companion accessor = ChangeBackgroundApp.Companion;
            accessor.getInstance().getAppState().templateLoadFailed = true;

            // Offline and online failures are told apart only by isOnline at the moment the value
            // arrives.
            if (!accessor.getConnectionLiveData().isOnline()) {
                // requireActivity would throw when the fragment is detached, so getActivity and
                // isAdded are checked first; a finishing activity gets no dialog.
                if (homeFragment.getActivity() != null && homeFragment.isAdded() && !homeFragment.requireActivity().isFinishing()) {
                    FragmentActivity activity = homeFragment.requireActivity();
                    NoInternetDialogs dialogs = NoInternetDialogs.factory.getOrCreate(activity);
                    // The isShowing check keeps a dialog that is already on screen from being
                    // shown again.
                    if (!dialogs.getNoInternetDialog().isShowing()) {
                        FragmentActivity activity1 = homeFragment.requireActivity();
                        NoInternetDialogs dialogs1 = NoInternetDialogs.factory.getOrCreate(activity1);
                        dialogs1.getNoInternetDialog().show();
                    }
                }
                // Returning here means an offline failure never shows the try-again dialog.
                return;
            }
            // Online failure: the same guards apply, but the try-again dialog is used.
            if (homeFragment.getActivity() != null && homeFragment.isAdded() && !homeFragment.requireActivity().isFinishing()) {
                FragmentActivity activity2 = homeFragment.requireActivity();
                NoInternetDialogs dialogs2 = NoInternetDialogs.factory.getOrCreate(activity2);
                if (!dialogs2.getTryAgainDialog().isShowing()) {
                    FragmentActivity activity3 = homeFragment.requireActivity();
                    NoInternetDialogs dialogs3 = NoInternetDialogs.factory.getOrCreate(activity3);
                    dialogs3.getTryAgainDialog().show();
                }
            }
        }
    }
}
