/*
 * Publishes connectivity as LiveData and registers a connectivity callback only while observers
 * are active, removing it when none remain. isOnline answers synchronously from the active
 * network.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp

class NetworkLiveData(context: Context) : MutableLiveData<Boolean>() {
    fun isOnline(): Boolean {
        // Uses the application instance's service rather than the constructor's context.
        val cm = ChangeBackgroundApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = cm?.activeNetworkInfo
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return if (networkInfo != null && networkInfo.isConnected) {
            true
        } else false
    }

    val connectivityManager: ConnectivityManager
    val networkCallback: ConnectivityCallback
    /**
     * onActive and onInactive alternate, so each registration is matched by one unregistration of
     * the same callback.
     */
    override fun onActive() {
        super.onActive()
        val builder = NetworkRequest.Builder()
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = ConnectivityCallback(this)
    }
}
