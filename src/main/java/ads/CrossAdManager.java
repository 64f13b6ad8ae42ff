/*
 * Lazily created shared holder of a context, a log tag, an integer-keyed callback map and one
 * pending ad slot.
 */
package ads;

import android.content.Context;

import java.util.HashMap;

import app.ads.AppContextHolder;
import app.pridavan.CrossAdCallback;
import app.pridavan.PendingAd;

public final class CrossAdManager {
    public static CrossAdManager instance;
    public Context appContext;
    public String tag = "CrossAd ";
    public HashMap<Integer, CrossAdCallback> listeners = new HashMap<>();
    public PendingAd pendingAd = null;

    public CrossAdManager(Context context) {
        appContext = context;
        // The tag becomes "CrossAd " plus the context's simple class name.
        tag += appContext.getClass().getSimpleName();
    }

    public final static CrossAdManager getInstance() {
        // Created on first call from AppContextHolder's context, which must already be set.
        if (instance == null) {
            instance = new CrossAdManager(AppContextHolder.instance.context);
        }
        return instance;
    }
}
