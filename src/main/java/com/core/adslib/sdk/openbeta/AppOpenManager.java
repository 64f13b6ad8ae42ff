/*
 * Manages one app-open ad for the whole app. Activity callbacks keep currentActivity up to date,
 * and process lifecycle events drive the movedToBackground flag, the cooldown timestamps and
 * config reloads. On each process start, onStart decides whether to show an ad, either through
 * tryShowAd or directly through showAd. tryShowAd shows a fresh ad or calls loadAd, and the
 * success listener in fetchConfig passes through applyConfig, which may also call tryShowAd. Most
 * flags are static, so every instance shares them, and onDestroy resets most of them.
 */
package com.core.adslib.sdk.openbeta;

import app.ads.AppHelpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.ls;
import com.core.support.baselib.sh;
import com.core.support.baselib.um;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.observer.CallbackObserver;

import app.ads.AdConfig;
import app.ads.AppContextHolder;
import app.ads.AppOpenLoadCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  /**
   * Replaced on every loadAd call that gets past the availability check, and handed to
   * AppOpenAd.load.
   */
  public AppOpenLoadCallback appOpenCallback;
  /**
   * Set by onActivityStarted and cleared only when that same activity is destroyed; while it is
   * null, showAd and fetchConfig do nothing.
   */
  public Activity currentActivity;
  public final Application application;
  /**
   * Starts empty; onStart matches the current activity against it by simple class name and skips
   * showing on a match.
   */
  public final ArrayList<Class> excludedActivities;

  /**
   * Cleared on dismissal; isAdAvailable counts it as usable only while it is non-null and
   * adLoadTime is recent enough.
   */
  public AppOpenAd appOpenAd = null;
  /**
   * True from onAdShowedFullScreenContent until the ad is dismissed or onDestroy runs; showAd
   * refuses to show while it is set.
   */
  public static boolean isFullScreenShowing = false;
  /**
   * Set by process pause and stop, and cleared by resume and by a non-splash start; showAd shows
   * nothing while it is true.
   */
  public static boolean movedToBackground = false;
  public long adLoadTime = 0;
  public static volatile boolean configLoaded = false;
  public static volatile boolean adLoadPending = false;
  /**
   * Makes applyConfig act only once, until onDestroy clears it.
   */
  public static boolean configRequested = false;
  /** Set by the splash when the remote settings did not come in time. */
  public static boolean isRemoteFailed = false;
  /** True while the splash flow runs. */
  public static boolean isSplashShowing = false;
  public static volatile int configType;
  /**
   * Set by onDestroy; the next onStart on the splash activity fetches the config and clears it.
   */
  public static boolean reloadOnStart = false;
  public long configStartTime = 0;
  /**
   * Limits the main-activity launch after a dismissal to once, until onDestroy resets it.
   */
  public static boolean intentLaunched;
  /**
   * Start point of the showAd cooldown; it is also updated on dismissal and on going to the
   * background, and zeroed on a splash start.
   */
  public static long lastShowTime;
  public static long lastDismissTime;
  /**
   * While true, onStart skips trying to show; onDestroy clears it.
   */
  public static boolean adsShowing;
  public CallbackObserver disposable;

  public Class splashClass = null;
  public Class mainActivityClass = null;
  public boolean enabled = false;
  /**
   * Constructor.
   */
  public AppOpenManager(Application application) {
    this.application = application;
    this.excludedActivities = new ArrayList<>();
    splashClass = null;
    mainActivityClass = null;
    // Both registrations are needed: activity callbacks feed currentActivity, and process events
    // feed the onStart, onStop, onPause, onResume and onDestroy handlers below.
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Applies the loaded config once and shows the ad if it is allowed.
   */
  public static void applyConfig(AppOpenManager manager, int type) {
    // configType is stored even when the manager is disabled, but configRequested then stays
    // false, so a later call can still apply the config.
    if (!configRequested) {
      configType = type;
      if (manager.enabled) {
        configRequested = true;
        String message = "LOAD_CONFIG_SUCCESS_WITH_TYPE".concat(String.valueOf(configType));
        AppHelpers.logEvent(message);
        // Type 0 only logs an extra value: the positive ismyads count, or 0 in test mode, on any
        // exception or when the count is not positive.
        if (configType == 0) {
          Context context = AppContextHolder.instance.context;
          int myAdsValue = 0;
          if (!AdConfig.testMode) {
            try {
              um uapps = sh.getInstance(context).getUapps();
              if (uapps != null && uapps.getIsmyads() > 0) {
                myAdsValue = uapps.getIsmyads();
              }
            } catch (Exception e) {
            }
          }
          AppHelpers.logEvent("CASE_LOAD_CONFIG_DEFAULT_0_CHECK_".concat(String.valueOf(myAdsValue)));
        }
        AdConfig.logDebug("LoadConfig", message);
        // Showing is skipped for users who have made the in-app purchase and when the open-ads
        // type disallows it.
        if (!LoggerSync.getInAppPurchase(AppContextHolder.instance.context) && isOpenAdsAllowed()) {
          manager.tryShowAd();
        }
      }
    }
  }

  public static boolean isOpenAdsAllowed() {
    // Only types 2 and 3 allow open ads; any other value turns showing off everywhere this is
    // checked.
    return AdConfig.getOpenAdsType(AppContextHolder.instance.context) == 2
        || AdConfig.getOpenAdsType(AppContextHolder.instance.context) == 3;
  }


  @Override
  public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    AdConfig.logDebug("AppOpenManager", "onActivityCreated " + activity.getLocalClassName());
  }

  @Override
  public final void onActivityStarted(@NonNull Activity activity) {
    currentActivity = activity;
    AdConfig.logDebug("AppOpenManager","onActivityStarted " + activity.getLocalClassName());
  }

  @Override
  public final void onActivityResumed(@NonNull Activity activity) {
    AdConfig.logDebug("AppOpenManager","onActivityResumed " + activity.getLocalClassName());
  }

  @Override
  public final void onActivityStopped(@NonNull Activity activity) {
    AdConfig.logDebug("AppOpenManager","onActivityStopped " + activity.getLocalClassName());
  }

  @Override
  public final void onActivityPaused(@NonNull Activity activity) {
    AdConfig.logDebug("AppOpenManager","onActivityPaused " + activity.getLocalClassName());
  }

  @Override
  public final void onActivitySaveInstanceState(
      @NonNull Activity activity, @NonNull Bundle bundle) {
    AdConfig.logDebug("AppOpenManager","onActivitySaveInstanceState " + activity.getLocalClassName());
  }

  @Override
  public final void onActivityDestroyed(@NonNull Activity activity) {
    // Only the activity stored here clears the reference; another one may have started since.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }



  public final void loadAd() {
    // Do not load ad if there is an unused ad or one is already loading.
    if (isAdAvailable()) {
      return;
    }

    appOpenCallback = new AppOpenLoadCallback(this);

    Context context = AppContextHolder.instance.context;
    // Takes the first element of the configured array; test mode uses a fixed single-element array
    // instead.
    String adUnitId = (AdConfig.testMode
        ? new String[]{"ca-app-pub-3940256099942544/3419835294"}
        : LoggerSync.getAdmobAppOpenBeta(context))[0];

    if (AdConfig.testMode) {
      // Register this device as a test device (upper-case MD5 of the Android ID).
      RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
      String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
      String deviceId;
      try {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(androidId.getBytes());
        byte[] hash = digest.digest();
        StringBuilder hexBuilder = new StringBuilder();
        for (byte value : hash) {
          // Each byte becomes two lowercase hex digits, so 0x0a gives "a", padded to "0a", and the
          // 16 digest bytes give 32 characters.
          StringBuilder hexByte = new StringBuilder(Integer.toHexString(value & 0xff));
          while (hexByte.length() < 2) {
            hexByte.insert(0, "0");
          }
          hexBuilder.append(hexByte);
        }
        deviceId = hexBuilder.toString();
      } catch (NoSuchAlgorithmException e) {
        AdConfig.logDebug("NoSuchAlgorithmException", e.getMessage());
        // If the algorithm is missing, an empty id is registered as the test device.
        deviceId = "";
      }
      MobileAds.setRequestConfiguration(builder.setTestDeviceIds(Collections.singletonList(deviceId.toUpperCase()))
          .build());
    }

    Bundle bundle = new Bundle();
    String contentRating = AdConfig.getMaxAdContentRating(application);
    bundle.putString("max_ad_content_rating", contentRating);

    AppOpenAd.load(
        application,
        adUnitId,
        contentRating.contains("MA")
            ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build()
            : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build(),
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenCallback);
  }

  public final boolean isAdAvailable() {
    // The timeout is in minutes (700 in test mode).
    long timeout = AdConfig.testMode ? 700 : LoggerSync.getTimedelay_app_open_ads(AppContextHolder.instance.context);
    boolean available = false;
    if (appOpenAd != null) {
      // For example, a timeout of 4 gives 240,000 ms, so an ad loaded 5 minutes ago is no longer
      // available.
      available = (new Date().getTime() - adLoadTime) < (timeout * 60 * 1000);
      AdConfig.logDebug("AppOpenManager","isAdAvailable "+available);
    }
    return available;
  }

  public final boolean isSplashActivity() {
    if (currentActivity == null || splashClass == null) {
      return false;
    }

    String currentName = currentActivity.getClass().getSimpleName();
    String splashName = splashClass.getSimpleName();

    // Matches on simple names only, so same-named classes in different packages count as the
    // splash activity.
    return TextUtils.equals(currentName, splashName);
  }

  public static long lastConfigTime = 0;

  /**
   * Reloads the remote ad config for the current activity.
   */
  public final void fetchConfig() {
    // Stamped before the null check, so when no activity exists, onStart still waits a full reload
    // interval before trying again.
    lastConfigTime = System.currentTimeMillis();
    if (currentActivity == null) {
      return;
    }
    configStartTime = System.currentTimeMillis();

    LoggerSync.f(currentActivity, new ls() {

      @Override
      public void onSuccessMessage() {
        AdConfig.logDebug("LoadConfig", "onSuccessMessage");
        // Logs the elapsed time since configStartTime, in milliseconds.
        AdConfig.logDebug("FIREBASE ", "TIME_LOAD_SERVER_CONFIG ,value " + String.valueOf(System.currentTimeMillis() - configStartTime));

        configLoaded = true;
        // A successful load goes through applyConfig with type 1; on error, configLoaded is only
        // cleared.
        applyConfig(AppOpenManager.this, 1);
      }


      @Override
      public void onErrorMessage() {
        AdConfig.logDebug("LoadConfig", "onErrorMessage");

        configLoaded = false;
      }

    });
  }
  public final void tryShowAd() {
    // Both else branches call loadAd, which returns at once if a fresh ad is still held.
    if (!isFullScreenShowing && isAdAvailable()) {
      showAd();
    } else {
      AdConfig.logDebug("AppOpenManager","Can not show ad." + "cause = ads showing " + isFullScreenShowing);
      if (isFullScreenShowing) {
        loadAd();
      } else {
        // Không có ad và không có ad đang hiển thị → load mới
        loadAd();
      }
    }
  }

  /**
   * Shows the ad if one isn't already showing.
   */
  public final void showAd() {
    AdConfig.logDebug("AppOpenManager","Will show ad.");

    // Built before the checks below, but attached to the ad only when every check passes.
    FullScreenContentCallback fullScreenContentCallback =
        new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            AdConfig.logDebug("AppOpenManager","onAdDismissedFullScreenContent ");
            // Set the reference to null so onActivityStarted and onStart doesn't try to
            // display the ad.
            AppOpenManager.this.appOpenAd = null;
            isFullScreenShowing = false;
            lastShowTime = System.currentTimeMillis();

            lastDismissTime = System.currentTimeMillis();
            // Runs after appOpenAd is cleared, so isAdAvailable is false and a new load actually
            // starts.
            loadAd();
            if (currentActivity != null && mainActivityClass != null && !intentLaunched) {
              intentLaunched = true;
              Intent intent = new Intent(currentActivity, mainActivityClass);
              // These flags start the main activity in a fresh task, replacing the activities
              // currently stacked.
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              intent.putExtra("pdfPathFromAnotherApp", (String) null);

              currentActivity.startActivity(intent);

            }
          }

          @Override
          public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdConfig.logDebug("AppOpenManager","onAdFailedToShowFullScreenContent " + adError.getMessage());
          }

          @Override
          public void onAdShowedFullScreenContent() {
            isFullScreenShowing = true;
            AdConfig.logDebug("AppOpenManager","onAdShowedFullScreenContent");
          }
        };

    // The delay is in seconds; with the test value of 5, a show within 5,000 ms of lastShowTime is
    // skipped.
    long delay = AdConfig.testMode ? 5 : LoggerSync.getTimedelay_appopen_resume(AppContextHolder.instance.context);
    if ((System.currentTimeMillis() - lastShowTime) <
        (delay * 1000)) {
      return;
    }
    if (LoggerSync.getInAppPurchase(AppContextHolder.instance.context)) return;
    if (isFullScreenShowing) return;
    if (currentActivity == null) return;
    if (isOpenAdsAllowed()) {
      if (!movedToBackground && (AdConfig.testMode
          || sh.getInstance(AppContextHolder.instance.context).getIntData("FoceShowOpenBetaByApp", 1) == 1)) {
        // Stamped before show, so the cooldown is measured from the moment the ad is shown.
        lastShowTime = System.currentTimeMillis();
        if (currentActivity != null) {

          appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
          appOpenAd.show(currentActivity);
          appOpenAd.setOnPaidEventListener(null);
        }
      } else {
        AdConfig.logDebug("AppOpenManager","Will not show ad By App have MoveToBackground");
      }
    }
  }

  public final void disposeSubscription() {
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    System.out.println("onDestroy App");
    // Resets the shared statics so that a following session starts without stale flags.
    intentLaunched = false;
    reloadOnStart = true;
    configLoaded = false;
    adLoadPending = false;
    configRequested = false;
    isFullScreenShowing=false;
    // Disposes the stored subscription if one was set.
    disposeSubscription();
    adsShowing = false;
  }

  /**
   * LifecycleObserver methods
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onMoveToBackground() {
    AdConfig.logDebug("AppOpenManager","onMoveToBackground true");
    movedToBackground = true;
    // Restarts the cooldown, so returning to the foreground within the resume delay shows no ad.
    lastShowTime = System.currentTimeMillis();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    AdConfig.logDebug("AppOpenManager","onMoveToBackground: Pause true");
    movedToBackground = true;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    AdConfig.logDebug("AppOpenManager","onMoveToBackground: Resume false");
    movedToBackground = false;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    AdConfig.logDebug("AppOpenManager","onMoveToBackground false: onStart");



    //check facebook app is install
    if (currentActivity != null) {

      PackageManager pm = currentActivity.getPackageManager();
      boolean appInstalled = false;
      try {
        if (AdConfig.isPackageInstalled("com.facebook.katana", pm)) {
          AdConfig.logDebug("isFacebookApp", "com.facebook.katana");
          appInstalled = true;
        }
        if (AdConfig.isPackageInstalled("com.facebook.mlite", pm)) {
          AdConfig.logDebug("isFacebookApp", "com.facebook.mlite");
          appInstalled = true;
        }
        if (AdConfig.isPackageInstalled("com.facebook.orca", pm)) {
          AdConfig.logDebug("isFacebookApp", "com.facebook.orca");
          appInstalled = true;
        }

        if (AdConfig.isPackageInstalled("com.facebook.lite", pm)) {
          AdConfig.logDebug("isFacebookApp", "com.facebook.lite");
          appInstalled = true;
        }
      } catch (Exception e) {
        appInstalled = false;
      }

      sh.getInstance(currentActivity).storeInt("isFacebookApp", appInstalled ? 1 : 0);
    }

    if (!isSplashActivity()) {
      // Chuyển động -> luôn giữ hide là false để còn show quảng cáo khi resume lần sau
      movedToBackground = false;

      long timeReloadCfg = AdConfig.testMode ? 10L : LoggerSync.getTime_reload_api(AppContextHolder.instance.context);
      // The interval unit is 600,000 ms, so a value of 10 (test mode) means a fetch only after
      // 6,000,000 ms, that is 100 minutes.
      if (System.currentTimeMillis() - lastConfigTime > (timeReloadCfg * 600000L)) {
        fetchConfig();
      }
      // A purchase stops the flow here, after the config reload check but before the exclusion and
      // show logic.
      if (LoggerSync.getInAppPurchase(AppContextHolder.instance.context)) return;
      String currentName = currentActivity.getClass().getSimpleName();
      boolean isNotShowAds = false;
      for (Class cls : excludedActivities) {
        if (TextUtils.equals(currentName, cls.getSimpleName())) {
          isNotShowAds = true;

          AdConfig.logDebug("AppOpenAds", "isActivityNotShowAds: " + true);
          break;
        }
      }

      if (!isNotShowAds) {

        if (isOpenAdsAllowed()) {
          // ===== HÀNH VI MẶC ĐỊNH (2 chiến lược) =====
          // canCheck == 1 → luôn hiển thị App Open khi onStart (trừ splash)
          // canCheck == 2 → chỉ hiển thị khi đang ở MainActivity
          if ((AdConfig.testMode ? 1 : LoggerSync.getCheck_appopen_resume(
              AppContextHolder.instance.context)) == 1) {
            if (!adsShowing) {
              tryShowAd();
            }


          }

          else if ((AdConfig.testMode ? 1 : LoggerSync.getCheck_appopen_resume(
              AppContextHolder.instance.context)) == 2) {
            if (!adsShowing) {
              boolean isMain = false;

              if (currentActivity != null) {
                String currentName2 = currentActivity.getClass().getSimpleName();
                // The main activity is recognised by simple class name, as the splash activity is.
                if (mainActivityClass != null && TextUtils.equals(currentName2, mainActivityClass.getSimpleName())) {
                  isMain = true;
                }
              }

              if (isMain) {
                tryShowAd();
              }
            }

          }
        }

        AdConfig.logDebug("AppOpenManager","onStart != Splash, beta controlled, Ads showing= "+adsShowing);
      } else {
        AdConfig.logDebug("AppOpenManager","onStart != Splash, beta not show");
      }
    } else {
      // Đặt lastShowTime = 0 để khi rời splash, bước lifecycle sau không bị cooldown
      AdConfig.logDebug("AppOpenManager","onStart from Splash");
      lastShowTime = 0;
      boolean adReady = false;
      if (!LoggerSync.getInAppPurchase(AppContextHolder.instance.context)) {
        if (isOpenAdsAllowed() && !isFullScreenShowing) {
          // Here the ad is shown directly through showAd, without tryShowAd, so an unavailable ad
          // does not trigger a load on this path.
          adReady = isAdAvailable();
          if (adReady) {
            showAd(); // hiển thị tiếp ad đang có
          }
        }
      }
      AdConfig.logDebug("AppOpenManager","isCacheOpenBeta " + adReady);
      // Only the first splash start after onDestroy refetches the config here; other starts rely
      // on the interval check.
      if (reloadOnStart) {
        fetchConfig();
        reloadOnStart = false;
      }
    }
  }
}
