/*
 * Hosts the app's main screen. onCreate inflates the layout, checks that each required child view
 * exists, creates the home view model and requests a Firebase messaging token. It then wires the
 * pager so the bottom navigation picks position 0 or 1, and asks for the media and camera
 * permissions that suit the API level if any is missing. onBackPressed relies on the exit-dialog
 * helper built in onCreate, and onStart moves to the second page once when the app-wide state asks
 * for it.
 */
package remove.backgroundchanger.photoeditor.ui.main;

import kotlin.jvm.internal.Intrinsics;

import a3.DialogExitAdsUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.core.support.baselib.LoggerSync;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;

import databinding.ActivityMainBinding;

import java.util.Locale;

import kotlin.jvm.internal.Ref;

import base.BaseActivity;

import model.HomeViewModel;


import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

import app.callbacks.ClickHandler;
import app.pridavan.ExitDialogPositiveListener;

import app.ads.AdConfig;
import remove.backgroundchanger.photoeditor.R;

public final class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public HomeViewModel viewModel;
    public DialogExitAdsUtils dialogExitAdsUtils;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public MainActivity() {
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                });
    }

    @Override
    public final void onBackPressed() {
        // Assigned near the end of a successful onCreate; while it is still null this access
        // throws instead of handling Back.
        DialogExitAdsUtils dialogExitAdsUtils1 = this.dialogExitAdsUtils;
        if (dialogExitAdsUtils1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogExitAdsUtils");
            throw null;
        }

        try {
            AppCompatActivity activity = dialogExitAdsUtils1.activity;
            // The exit dialog is shown when the config forces it or the stored flag allows it;
            // otherwise the activity finishes at once. An exception from either path is only
            // printed, and Back then does nothing.
            if (AdConfig.forceShowExitDialog || LoggerSync.getIs_show_exit_dlg(activity)) {
                Dialog exitDialog = dialogExitAdsUtils1.exitDialog;
                if (exitDialog != null) {
                    exitDialog.show();
                }
            } else {
                dialogExitAdsUtils1.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // missingId always names the view about to be looked up, so a null from any lookup falls
        // through to the exception at the end naming that view. The bottom app bar must exist but
        // is not kept in the binding.
        int missingId = R.id.bottom_app_bar;
        if ((BottomAppBar) ViewBindings.findChildViewById(view, R.id.bottom_app_bar) != null) {
            missingId = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                missingId = R.id.bottom_navigation;
                BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
                if (bottomNavigation != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        this.binding = new ActivityMainBinding((CoordinatorLayout) view, fab, bottomNavigation, viewPager);
                        // A ViewModelProvider scoped to this activity returns the same
                        // HomeViewModel after a configuration change, so loadData below can run
                        // again on an existing instance.
                        this.viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
                        HomeViewModel homeViewModel = this.viewModel;

                        if (homeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // These values are read once here and handed to the token listener
                        // together with the holder of the token.
                        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                        String language = Locale.getDefault().getLanguage();

                        // The empty holder acts as a mutable cell shared with the listener, since
                        // a listener object can only capture final locals.
                        Ref.ObjectRef tokenHolder = new Ref.ObjectRef<>();
                        FirebaseMessaging messaging;
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance();
                        }
                        // The messaging token comes as a Task, completed off the main thread.
                        Task token = messaging.getToken();

                        // The listener runs when the Task completes, which can be after onCreate
                        // has returned, so nothing below can depend on the token.
                        token.addOnCompleteListener(new TokenListener(tokenHolder, androidId, language));

                        homeViewModel.loadData();

                        ActivityMainBinding mainBinding = this.binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        this.setContentView(mainBinding.root);
                        // Built after setContentView with this activity's lifecycle; onBackPressed
                        // depends on this field being set.
                        this.dialogExitAdsUtils = new DialogExitAdsUtils(this, this.getLifecycle(), this.getString(R.string.exit_dialog_title), new ExitDialogPositiveListener(this));

                        mainBinding.viewPager.setAdapter(new MainPagerAdapter(this));

                        // With swiping off, the page changes only through the bottom navigation or
                        // onStart.
                        mainBinding.viewPager.setUserInputEnabled(false);

                        // Keeps up to two pages on each side of the current one alive, so moving
                        // between positions 0 and 1 does not recreate them.
                        mainBinding.viewPager.setOffscreenPageLimit(2);

                        mainBinding.bottomNavigation.setOnItemSelectedListener(item -> {
                            // menu_project maps to page 1 and every other item maps to page 0;
                            // returning true marks the tapped item as selected.
                            binding.viewPager.setCurrentItem(item.getItemId() == R.id.menu_project ? 1 : 0, true);
                            return true;
                        });

                        mainBinding.fab.setOnClickListener(new ClickHandler(this, 7));

                        int sdkLevel = Build.VERSION.SDK_INT;

                        String[] permissionsToRequest = null;

                        boolean allPermissionsGranted;

                        // Below API 23 permissions are granted at install time, so the check is
                        // skipped and nothing is requested.
                        if (sdkLevel >= Build.VERSION_CODES.M) {
                            // From API 33 image access uses READ_MEDIA_IMAGES. API 30 to 32 need
                            // only read storage, and API 23 to 29 also ask for write storage.
                            // CAMERA is in every list.
                            if (sdkLevel >= Build.VERSION_CODES.TIRAMISU) {
                                permissionsToRequest = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

                            } else if (sdkLevel > Build.VERSION_CODES.Q) {
                                permissionsToRequest = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            } else {
                                permissionsToRequest = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            }

                            allPermissionsGranted = true;
                            // The loop stops at the first permission not granted; a single missing
                            // one leads to a request for the whole list.
                            for (String permission : permissionsToRequest) {
                                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                                    allPermissionsGranted = false;
                                    break;
                                }
                            }
                        } else {
                            allPermissionsGranted = true;
                        }

                        if (!allPermissionsGranted) {
                            ActivityResultLauncher<String[]> launcher = this.permissionLauncher;
                            // The list is rebuilt with the same API thresholds as above, so the
                            // request matches what was checked.
                            int sdkInt = Build.VERSION.SDK_INT;
                            String[] requiredPermissions = null;
                            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                requiredPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
                            } else if (sdkInt > Build.VERSION_CODES.Q) {

                                requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            } else {
                                requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            }
                            launcher.launch(requiredPermissions);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required child view is absent; the id is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();

        ChangeBackgroundApp.Companion companion = ChangeBackgroundApp.Companion;
        // The flag is cleared before switching, so each request moves to the second page once and
        // not on every later onStart.
        if (companion.getInstance().getAppState().navigateToSecondPage) {
            companion.getInstance().getAppState().navigateToSecondPage = false;
            ActivityMainBinding mainBinding = this.binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The menu item is checked directly so the navigation highlight matches page 1.
            mainBinding.bottomNavigation.getMenu().findItem(R.id.menu_project).setChecked(true);
            mainBinding.viewPager.setCurrentItem(1, true);
        }

    }
}
