/*
 * Tracks which networks are currently up as the platform reports them, and pushes a connected or
 * disconnected Boolean into the given NetworkLiveData after every change.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.HashSet;
import java.util.Set;


public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkLiveData liveData;
    /** The networks that are up now. */
    private final Set<Network> networks = new HashSet<>();

    public ConnectivityCallback(NetworkLiveData networkLiveData) {
        this.liveData = networkLiveData;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // A network reported twice is stored once, since the set ignores duplicates, and true is
        // posted either way.
        networks.add(network);
        this.liveData.postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        networks.remove(network);
        // Offline only once no other network is still up.
        this.liveData.postValue(Boolean.valueOf(!networks.isEmpty()));
    }
}
