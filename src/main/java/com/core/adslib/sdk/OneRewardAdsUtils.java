/*
 * Lifecycle observer with a single ON_DESTROY handler whose body is empty.
 */
package com.core.adslib.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class OneRewardAdsUtils implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
    }


}
