/*
 * Drives the splash screen's network and login steps. detectNetworkType sorts the device's
 * networks into DUAL, WIFI, LTE or NONE and records whether the device is LTE. It then either
 * loads the subscriber id directly or asks NetworkSwitcher to switch networks. loadSubscriberId
 * takes the sub id from the SIM selector or from NsiApi, and then calls resetNetworkBinding. That
 * method clears any process network binding when the device is not LTE and starts the NSI login,
 * which ends in the customer profile fetch. Volley errors are handled by reportVolleyError.
 */
package app.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.network.util.NetworkSwitcher
import app.network.util.ServiceGridListener
import app.nsi.login.NsiLoginPresenter
import app.nsi.login.TopUpNavigator
import app.settings.language.SimSelectionSource
import app.session.SessionStore
import com.android.volley.TimeoutError as u
import com.android.volley.VolleyError as v

class NetworkStatePresenter(
    val networkManager: NetworkSwitcher,
    @JvmField val viewContract: SplashView,
    @JvmField val nsiManager: NsiApi,
    val subIdSelector: SimSelectionSource
) : NsiLoginPresenter(viewContract), TopUpNavigator {

    /**
     * Set only by detectNetworkType; resetNetworkBinding reads it to decide whether to clear the
     * network binding.
     */
    var isLteNetwork = false

    /**
     * When the device was not classified as LTE, the process binding is cleared and the stored
     * network callback is unregistered and set to null, so it is never unregistered twice. The NSI
     * login then starts either way.
     */
    fun resetNetworkBinding() {
        if (!isLteNetwork) {
            val connectivityManager =
                networkManager.connectivityManager
            // Before Android M only the static setter exists; from M on the instance method is
            // used. Passing null means no bound network.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ConnectivityManager.setProcessDefaultNetwork(null)
            } else {
                connectivityManager.bindProcessToNetwork(null)
            }
            networkManager.networkCallback?.let {
                connectivityManager.unregisterNetworkCallback(
                    it
                )
                networkManager.networkCallback = null
            }
        }
        // A rejection opens the not-PC-SIM screen. Completion fetches the customer profile through
        // SplashInitializer, and success hides the loading view.
        nsiManager.loginNsi(object : LoginPresenter.NsiLoginCallbacks {
            override fun onRejected() {
                viewContract.openNotPcSimScreen()
            }

            override fun onError(volleyError: v) {
                reportVolleyError(this@NetworkStatePresenter, volleyError)
            }

            @Throws(Exception::class)
            override fun onComplete() {
                nsiManager.fetchCustomerProfile(SplashInitializer(this@NetworkStatePresenter))
            }

            override fun onSuccess() {
                viewContract.hideLoading()
            }
        })
    }

    /**
     * A bypassed SIM goes to the force-upgrade check; a null or false result runs the connectivity
     * check with the four flags passed through unchanged.
     */
    fun loadNetworkInfo(firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, fourthFlag: Boolean) {
        val isBypassingSim = subIdSelector.isBypassingSim()
        if (isBypassingSim != null && isBypassingSim) {
            nsiManager.checkForceUpgrade(LoginCallbackAdapter(this))
        } else {
            nsiManager.checkConnectivity(
                firstFlag,
                secondFlag,
                thirdFlag,
                fourthFlag,
                ConnectivityListenerAdapter(
                    this
                )
            )
        }
    }

    fun detectNetworkType() {
        val connectivityManager = networkManager.connectivityManager
        val allNetworks = connectivityManager.allNetworks
        var hasWifi = false
        var hasCellular = false
        // A single network with a given transport is enough to set its flag.
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)!!
            val hasWifiTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val hasCellularTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            if (hasWifiTransport) {
                hasWifi = true
            }
            if (hasCellularTransport) {
                hasCellular = true
            }
        }
        // Wi-Fi takes priority. With Wi-Fi and mobile data on, the result is DUAL; with Wi-Fi
        // only, WIFI; with cellular and no Wi-Fi, LTE; otherwise NONE. So a device with both Wi-Fi
        // and cellular networks is never LTE.
        val networkType = if (hasWifi) {
            val context = networkManager.context
            // Mobile data counts as enabled only with airplane mode off, a ready SIM and a true
            // result from the reflective call. Any exception yields false.
            val isMobileDataEnabled =
                if (Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0) != 1) {
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    if (telephonyManager!!.simState == TelephonyManager.SIM_STATE_READY) {
                        val mobileConnectivityManager = networkManager.connectivityManager
                        // getMobileDataEnabled is hidden, so it is read through reflection
                        try {
                            val cmClass = Class.forName(mobileConnectivityManager.javaClass.name)
                            val getMobileDataEnabled = cmClass.getDeclaredMethod("getMobileDataEnabled")
                            getMobileDataEnabled.isAccessible = true
                            getMobileDataEnabled.invoke(mobileConnectivityManager) as Boolean
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            if (isMobileDataEnabled) "DUAL" else "WIFI"
        } else {
            if (hasCellular) "LTE" else "NONE"
        }
        // Only LTE sets the flag; DUAL leaves it false, so resetNetworkBinding later clears the
        // binding.
        isLteNetwork = networkType == "LTE"
        val isBypassingSim = subIdSelector.isBypassingSim()
        val bypassingSim = isBypassingSim ?: false
        // LTE devices and bypassed SIMs skip the switch and go straight to the subscriber id
        // lookup.
        if (isLteNetwork || bypassingSim) {
            loadSubscriberId()
            return
        }
        try {
            // A bound cellular network leads to the subscriber id lookup. A timeout navigates on without it.
            networkManager.switchNetwork(object : ServiceGridListener {
                override fun onCancel() {
                    loadSubscriberId()
                }

                // The switcher's confirm path shows the Wi-Fi-on, data-off dialog instead of
                // continuing.
                override fun onConfirm() {
                    viewContract.showWifiOnDataOffDialog()
                }
            })
        } catch (e: SecurityException) {
            viewContract.openMainScreen()
        }
    }

    /**
     * With a bypassed SIM, the selected sub id is stored under SUB_ID before the binding is reset;
     * a null selection stops the flow here. Otherwise NsiApi fetches the id, and success resets
     * the binding while failure only hides the loading view.
     */
    fun loadSubscriberId() {
        val isBypassingSim = subIdSelector.isBypassingSim()
        if (isBypassingSim != null && isBypassingSim) {
            val selectedSubId = subIdSelector.getSelectedSubId()
            if (selectedSubId != null) {
                SessionStore.sessionMap["SUB_ID"] = selectedSubId
                resetNetworkBinding()
            }
        } else {
            nsiManager.fetchSubId(object : LoginPresenter.SubIdCallbacks {
                override fun onError(volleyError: v) {
                    reportVolleyError(this@NetworkStatePresenter, volleyError)
                }

                override fun onFailure() {
                    viewContract.hideLoading()
                }

                override fun onSuccess() {
                    resetNetworkBinding()
                }
            })
        }
    }

    /**
     * Backend calls used by the splash flow; each one reports through the callback it is given.
     */
    interface NsiApi {
        fun checkConnectivity(
            firstFlag: Boolean,
            secondFlag: Boolean,
            thirdFlag: Boolean,
            fourthFlag: Boolean,
            connectivityListener: LoginPresenter.ConnectivityListener
        )

        fun checkForceUpgrade(appVersionUpgradeCallbacks: LoginPresenter.AppVersionUpgradeCallbacks)

        fun fetchSubId(subIdCallbacks: LoginPresenter.SubIdCallbacks)

        fun loginNsi(nsiLoginCallbacks: LoginPresenter.NsiLoginCallbacks)

        @Throws(Exception::class)
        fun fetchCustomerProfile(nsiErrorCallback: LoginPresenter.CustomerProfileCallbacks?)
    }

    companion object {
        @JvmStatic fun reportVolleyError(presenter: NetworkStatePresenter, volleyError: v) {
            if (volleyError is u) {
                presenter.viewContract.showTimeoutDialog()
            } else {
                presenter.viewContract.hideLoading()
            }
        }
    }
}
