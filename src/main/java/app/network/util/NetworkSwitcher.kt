/*
 * Asks the platform for a cellular network with internet access. When one appears, it binds the
 * whole process to it and calls the listener's onCancel; when none appears within ten seconds, it
 * calls onConfirm. Each call first unregisters the previous callback, so at most one request is
 * outstanding. From Android O the timeout is passed to requestNetwork, which reports expiry
 * through onUnavailable; on older versions a CountDownTimer plays that role.
 */
package app.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.CountDownTimer

class NetworkSwitcher(val context: Context) {

    /**
     * Looks the system service up again on every access.
     */
    val connectivityManager: ConnectivityManager
        get() {
            return context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        }


    var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun switchNetwork(networkSwitchingListener: ServiceGridListener) {
        var timer: CountDownTimer? = null
        var networkAvailable = false
        var millisUntilFinish = 10000L

        val requestBuilder = NetworkRequest.Builder()
        requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val networkRequest: NetworkRequest = requestBuilder.build()

        val connectivityManager = connectivityManager
        // Drops the request left by an earlier call before registering a new one.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }

        networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                timer?.cancel()
                networkAvailable = true
                // Both calls route the process's new sockets over the given network; from M the
                // bindProcessToNetwork form is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ConnectivityManager.setProcessDefaultNetwork(network)
                } else {
                    connectivityManager.bindProcessToNetwork(network)
                }
                networkSwitchingListener.onCancel()
            }

            override fun onUnavailable() {
                super.onUnavailable()
                timer?.cancel()
                networkAvailable = true
                // The platform has already released this request.
                if (networkCallback === this) {
                    networkCallback = null
                }
                networkSwitchingListener.onConfirm()
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectivityManager.requestNetwork(
                networkRequest,
                networkCallback!!,
                millisUntilFinish.toInt(),
            )
        } else {
            val callback = networkCallback!!
            connectivityManager.requestNetwork(networkRequest, callback)
            // Ticks do nothing; only the ten-second expiry matters.
            timer = object : CountDownTimer(millisUntilFinish, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                // Acts only if onAvailable has not fired, and unregisters only while this callback
                // is still current, so a callback from a newer switchNetwork call is left alone.
                override fun onFinish() {
                    if (!networkAvailable) {
                        if (networkCallback === callback) {
                            connectivityManager.unregisterNetworkCallback(callback)
                            networkCallback = null
                        }
                        networkSwitchingListener.onConfirm()
                    }
                }
            }
            timer?.start()
        }

    }
}
