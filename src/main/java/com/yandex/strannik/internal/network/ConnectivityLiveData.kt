/*
 * Exposes network connectivity as LiveData<Boolean>, whose value is whether the active network
 * reports being connected. On API 21 and above, create returns NetworkCallbackLiveData, which
 * registers a network callback while it has active observers. It posts the current state when it
 * becomes active and on each available, lost or unavailable event. On older versions the base
 * class is returned; it never posts a value and offers only the on-demand isNetworkConnected
 * check. The connectivity manager is looked up once in init and shared with the subclass.
 */
package com.yandex.strannik.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData

/**
 * A lifecycle-aware observable that posts whether the device's active network is connected.
 */
open class ConnectivityLiveData private constructor(private val context: Context) :
    LiveData<Boolean>() {
    protected val connectivityManager: ConnectivityManager

    fun isNetworkConnected(): Boolean {
        // When there is no active network info, the result is false.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    class NetworkCallbackLiveData(context: Context) :
        ConnectivityLiveData(context) {
        private val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
        private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Each event re-queries the active network instead of using the callback's network
                // argument. postValue is used because it may be called from any thread.
                this@NetworkCallbackLiveData.postValue(isNetworkConnected())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                this@NetworkCallbackLiveData.postValue(isNetworkConnected())
            }

            override fun onUnavailable() {
                super.onUnavailable()
                this@NetworkCallbackLiveData.postValue(isNetworkConnected())
            }
        }

        public override fun onActive() {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            // Posts at once, so new observers get the current state without waiting for a network
            // event.
            postValue(isNetworkConnected())
        }

        override fun onInactive() {
            // Pairs with the registration in onActive, so the callback is registered only while
            // observers are active.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ConnectivityLiveData {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkCallbackLiveData(context)
            } else ConnectivityLiveData(
                context
            )
        }
    }

    init {
        // The constructor is private, so instances come only from create or the nested subclass.
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
