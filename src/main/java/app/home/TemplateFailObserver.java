package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapter.CategoryAdapter;
import app.network.NoInternetDialogs;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

/**
 * On true: logs the failure, switches the adapter to its error state and sets the app-wide failure
 * flag. It then shows the no-internet dialog when offline or the try-again dialog when online.
 * False does nothing.
 */
public final class TemplateFailObserver implements Observer {
    public final CategoryAdapter categoryAdapter;
    public final HomeFragment homeFragment;

    public TemplateFailObserver(HomeFragment homeFragment2, CategoryAdapter categoryAdapter2) {
        this.homeFragment = homeFragment2;
        this.categoryAdapter = categoryAdapter2;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment2 = homeFragment;
        CategoryAdapter categoryAdapter2 = categoryAdapter;
        Boolean bool = (Boolean) obj;
        HomeFragment.Companion2 companion = HomeFragment.companion;
        if (bool) {
            homeFragment2.logEvent("main_get_template_from_server_fail");
            categoryAdapter2.showError = true;
            categoryAdapter2.notifyDataSetChanged();
            ChangeBackgroundApp.Companion accessor = ChangeBackgroundApp.Companion;
            accessor.getInstance().getAppState().templateLoadFailed = true;

            // The offline branch returns, so only one of the two dialogs is shown per failure.
            if (!accessor.getConnectionLiveData().isOnline()) {
                // Dialogs are shown only while the fragment is added and its activity is not
                // finishing. requireActivity would throw on a detached fragment.
                if (homeFragment2.getActivity() != null && homeFragment2.isAdded() && !homeFragment2.requireActivity().isFinishing()) {
                    FragmentActivity activity = homeFragment2.requireActivity();
                    NoInternetDialogs dialogs = NoInternetDialogs.factory.getOrCreate(activity);
                    // Skipped when already showing, so repeated failures don't call show again.
                    if (!dialogs.getNoInternetDialog().isShowing()) {
                        FragmentActivity activity1 = homeFragment2.requireActivity();
                        NoInternetDialogs dialogs1 = NoInternetDialogs.factory.getOrCreate(activity1);
                        dialogs1.getNoInternetDialog().show();
                    }
                }
                return;
            }
            // Same attach and finishing checks as the offline branch, guarding the try-again
            // dialog.
            if (homeFragment2.getActivity() != null && homeFragment2.isAdded() && !homeFragment2.requireActivity().isFinishing()) {
                FragmentActivity activity2 = homeFragment2.requireActivity();
                NoInternetDialogs dialogs2 = NoInternetDialogs.factory.getOrCreate(activity2);
                if (!dialogs2.getTryAgainDialog().isShowing()) {
                    FragmentActivity activity3 = homeFragment2.requireActivity();
                    NoInternetDialogs dialogs3 = NoInternetDialogs.factory.getOrCreate(activity3);
                    dialogs3.getTryAgainDialog().show();
                }
            }
        }
    }
}
