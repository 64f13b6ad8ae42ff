/*
 * Sets the static instance in onCreate, then builds the shared preferences, context holder,
 * connectivity LiveData and app-open ad manager. Other code reaches them through Companion or the
 * static getters. The single AppState lives here for the whole process. Every Companion method
 * dereferences the static instance, so none may run before onCreate.
 */
package remove.backgroundchanger.photoeditor;

import android.app.Application;
import android.content.Context;

import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.support.baselib.LoggerSync;

import app.ads.AppContextHolder;
import app.network.NetworkLiveData;
import app.util.AppUtils;
import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;

/**
 * The Application: holds the app state that the screens share, the connectivity LiveData and the
 * app-open ad manager that the splash drives.
 */
public class ChangeBackgroundApp extends Application {
    public static final Companion Companion = new Companion();
    /**
     * Null until onCreate runs, so Companion calls made earlier dereference null.
     */
    public static ChangeBackgroundApp instance;
    public static AppOpenManager appOpenManager;

    private final AppState appState = new AppState();
    private NetworkLiveData connectionLiveData;

    public static ChangeBackgroundApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Application.onCreate runs before any activity, so these singletons exist by the time
        // screens use them.
        AppUtils.preferences = getSharedPreferences("change_bg_preference", Context.MODE_PRIVATE);
        AppContextHolder.instance = new AppContextHolder(this);
        connectionLiveData = new NetworkLiveData(this);
        appOpenManager = new AppOpenManager(this);
        // The ad manager is given the splash and main activity classes before it is enabled.
        appOpenManager.splashClass = SplashActivity.class;
        appOpenManager.mainActivityClass = MainActivity.class;
        appOpenManager.enabled = true;
    }

    public AppState getAppState() {
        return appState;
    }

    public NetworkLiveData getConnectionLiveData() {
        return connectionLiveData;
    }

    public static final class Companion {
        public ChangeBackgroundApp getInstance() {
            return instance;
        }

        public Context getContext() {
            return instance.getApplicationContext();
        }

        public Context getAppContext() {
            return instance.getApplicationContext();
        }

        public NetworkLiveData getConnectionLiveData() {
            return instance.getConnectionLiveData();
        }

        /** Whether the in-app purchase is made. */
        public Status getStatus() {
            // Builds a new Status on every call from the current in-app purchase flag.
            return new Status(LoggerSync.getInAppPurchase(instance));
        }
    }

    /** The purchase status of the app. */
    public static final class Status {
        private final boolean enabled;

        public Status(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
