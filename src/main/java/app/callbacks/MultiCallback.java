/*
 * One object that serves many unrelated callback interfaces; owner is cast to the type each method
 * needs, so an instance must only be used through the interface that matches its owner, and no
 * state is shared beyond owner. The album consumer rebuilds the photo list and adapter, the cursor
 * function groups rows into sets per id, one method registers a Crashlytics analytics listener,
 * and the task callbacks act on a result object or a report task. The remaining methods forward
 * straight to the owner or to a library helper.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Log;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.flow.Action0;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapter.PhotoAlbumAdapter;

public final class MultiCallback implements p7.b_2, q3.b_2.a_2, p3.n_2.a_2, f6.a_2.a_3, Continuation, OnSuccessListener, OnCompleteListener, Action0, ConnectionStatusWatcher.Callback, Predicate {
  public final Object owner;

  @Override
  public final void accept(Object val) {
    // Replaces the activity's photo list with the new one sorted by PhotoFileComparator; an empty
    // list leaves the album empty, and a new adapter is always created, attached and given its
    // refresh listener.
    MyPhotoAlbumActivity activity = (MyPhotoAlbumActivity) owner;
    List list = (List) val;
    activity.photoFiles.clear();
    if (list.size() > 0) {
      Collections.sort(list, PhotoFileComparator.INSTANCE);
      activity.photoFiles.addAll(list);
    }
    if (activity.albumAdapter != null) {
      activity.albumAdapter = null;
    }
    PhotoAlbumAdapter adapter = activity.albumAdapter = new PhotoAlbumAdapter(activity.photoFiles, activity);
    activity.recyclerView.setAdapter(adapter);
    activity.albumAdapter.refreshListener = new AdapterRefreshListener(activity);
  }

  @Override
  public final Object apply(Object val) {
    Map map = (Map) owner;
    Cursor cursor = (Cursor) val;
    // Each row gives an id in column 0 and two strings in columns 1 and 2; rows with the same id
    // add to one set, created the first time that id appears. The filled map is the result, as the
    // function returns null.
    while (cursor.moveToNext()) {
      long id = cursor.getLong(0);
      Set set = (Set) map.get(id);
      if (set == null) {
        set = new HashSet<>();
        map.put(id, set);
      }
      set.add(new p3.n_2.b_2(cursor.getString(1), cursor.getString(2)));
    }
    return null;
  }

  @Override
  public final void b(f6.b_2 provider) {
    j5.a_2 analyticsProxy = (j5.a_2) owner;
    d6.g_2 logger = d6.g_2.a;
    logger.b("AnalyticsConnector now available.");
    f5.a_2 connector = (f5.a_2) provider.get();
    l5.e_2 eventLogger = new l5.e_2(connector);
    j5.b_2 receiver = new j5.b_2();
    // Registration is tried under the "clx" origin first and then under "crash"; a null handle
    // from both means no listener was attached.
    f5.a_2.a_3 handle = connector.c("clx", receiver);
    if (handle == null) {
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                null);
      }
      handle = connector.c("crash", receiver);
      if (handle != null) {
        Log.w("FirebaseCrashlytics",
                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                null);
      }
    }
    if (handle != null) {
      logger.b("Registered Firebase Analytics listener.");
      l5.d_2 dispatcher = new l5.d_2();
      l5.c_2 wrappedLogger = new l5.c_2(eventLogger);
      // Under the proxy's lock, each item of its list c goes to the new dispatcher before the
      // receiver and proxy get the dispatcher and logger, so another thread holding that lock
      // never sees them half set.
      synchronized (analyticsProxy) {
        for (m5.a_2 handler : (ArrayList<m5.a_2>) analyticsProxy.c) {
          dispatcher.a(handler);
        }
        receiver.b = dispatcher;
        receiver.a = wrappedLogger;
        analyticsProxy.b = dispatcher;
        analyticsProxy.a = wrappedLogger;
      }
    } else {
      logger.f("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }
  }

  @Override
  public final void onSuccess(Object result) {
    FirebaseMessaging messaging = (FirebaseMessaging) owner;
    l6.h0_2 subscriber = (l6.h0_2) result;
    if (messaging.g.b() && subscriber.h.a() != null) {
      boolean running;
      // The flag is read under the subscriber's lock, and g(0L) is called only when it is false
      // and both earlier checks passed.
      synchronized (subscriber) {
        running = subscriber.g;
      }
      if (!running) {
        subscriber.g(0L);
      }
    }
  }

  @Override
  public final Object then(Task task) {
    // Returns true only when the report task succeeded; the report file is then deleted, and a
    // failed delete is logged but still counts as success.
    boolean success;
    if (task.isSuccessful()) {
      n5.z_2 report = (n5.z_2) task.getResult();
      d6.g_2 logger = d6.g_2.a;
      logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
      File file = report.b();
      if (file.delete()) {
        logger.b("Deleted report file: " + file.getPath());
      } else {
        logger.f("Crashlytics could not delete report file: " + file.getPath(), null);
      }
      success = true;
    } else {
      Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
              task.getException());
      success = false;
    }
    return success;
  }

  public MultiCallback(Object owner) {
    this.owner = owner;
  }

  @Override
  public final Object execute() {
    ((o3.i_2) owner).i.a();
    return null;
  }

  @Override
  public final void invoke() {
    ((java.lang.Runnable) owner).run();
  }

  @Override
  public final void onComplete(Task task) {
    ((l6.l0_2.a_2) owner).a();
  }

  @Override
  public final void onConnectionStateChanged() {
    NetworkStateMonitor.c((NetworkStateMonitor) owner);
  }

  @Override
  public final boolean test(Object val) {
    return InterstitialAdLoaderPlugin.a((InterstitialAdLoaderPlugin) owner, (AdFormat) val);
  }
}
