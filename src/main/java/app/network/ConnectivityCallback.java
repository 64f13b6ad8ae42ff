package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkLiveData liveData;

    public ConnectivityCallback(NetworkLiveData networkLiveData) {
        this.liveData = networkLiveData;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        // postValue is used because network callbacks are not invoked on the main thread.
        this.liveData.postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        // Losing any one network posts FALSE, even if another network is still available.
        this.liveData.postValue(Boolean.FALSE);
    }
}
