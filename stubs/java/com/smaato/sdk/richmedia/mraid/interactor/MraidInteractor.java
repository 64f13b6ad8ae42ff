// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.mraid.interactor;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;

/** Hands what the MRAID ad should know to its callback. */
public final class MraidInteractor {
    private MraidInteractor() {
    }

    /** Told what the ad should know. */
    public interface Callback {
        void onLocationPropertiesChanged(MraidLocationProperties properties);

        void onStateChanged(MraidStateMachineFactory.State state);

        void onPlacementTypeChanged(PlacementType placementType);
    }

    public static void D(MraidLocationProperties properties, Callback callback) {
        callback.onLocationPropertiesChanged(properties);
    }

    public static void z(MraidStateMachineFactory.State state, Callback callback) {
        callback.onStateChanged(state);
    }

    public static void a(PlacementType placementType, Callback callback) {
        callback.onPlacementTypeChanged(placementType);
    }
}
