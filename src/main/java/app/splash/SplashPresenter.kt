/*
 * Runs the splash screen's network checks and dialogs for a SplashActivity host. It reads the
 * carrier name, whether the active network is connected, whether mobile data is on and whether
 * Wi-Fi is on, and hands those four values to a NetworkStatePresenter callback; it also implements
 * the SplashView methods that show dialogs or move to the next screen. The callback must be
 * supplied through setValue, and the activity field must be set, before retries, checks or screen
 * launches do anything: each of those quietly skips its work while its reference is null. Every
 * dialog method returns early once the host is finishing, and every dialog is non-cancelable, so
 * the user must pick one of its buttons.
 */
package app.splash

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.error.codes.ErrorCode
import app.analytics.tracking2.DynatraceTracker
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.ProgressImageBinding
import app.common.ui.DialogManager
import app.common.ui.NetworkOperatorProvider
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity
import ca.mellevel.garnerel.mypcmobile.splash.NotPcSimActivity
import ca.mellevel.garnerel.mypcmobile.splash.SplashActivity
import analytics.model.ErrorType
import analytics.model.MsgSeverity
import analytics.model.ProgressStatus
import analytics.model.ResultStatus
import app.ui.utils.base.BaseActivity

class SplashPresenter(viewBinding: ProgressImageBinding) : BaseView(viewBinding.root), SplashView,
    Mapper<Any> {
    /**
     * Receives the gathered network state. It is assigned only through setValue. While it is null,
     * the retry buttons and checkSimStatus do nothing.
     */
    @JvmField var callback: NetworkStatePresenter? = null
    /**
     * Keeps the Wi-Fi-on/data-off dialog so that DialogButtonListener can dismiss it. Only
     * showWifiOnDataOffDialog assigns it.
     */
    var dataDialog: AlertDialog? = null
    /**
     * Looked up once, when the presenter is constructed. Every call to loadNetworkInfo reads
     * isWifiEnabled from it at that moment.
     */
    val wifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Used to start activities and to finish the splash screen after navigating. When it is null,
     * those launches are skipped. The close buttons instead finish the context itself, cast to
     * BaseActivity.
     */
    @JvmField var activity: BaseActivity? = null


    /**
     * Reads the mobile data setting by calling getMobileDataEnabled on the ConnectivityManager
     * through reflection. Any exception leaves the result false. For example, a missing method
     * gives NoSuchMethodException, and a non-Boolean result fails the cast; both report data as
     * off.
     */
    val isMobileDataEnabled: Boolean
        get() {
            var mobileDataEnabled = false // Assume disabled
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                // Looks up the runtime class of the manager instance, which can be a subclass,
                // rather than ConnectivityManager itself. getDeclaredMethod only finds methods
                // declared directly on that class.
                val cmClass = Class.forName(cm.javaClass.name)
                val method = cmClass.getDeclaredMethod("getMobileDataEnabled")
                method.isAccessible = true // Make the method callable
                // get the setting for "mobile data"
                mobileDataEnabled = method.invoke(cm) as Boolean
            } catch (e: Exception) {
                // Private API not accessible
            }

            return mobileDataEnabled
        }

    /**
     * True only when there is an active network and it reports itself connected. A null
     * activeNetworkInfo, such as in airplane mode, gives false.
     */
    val isNetworkConnected: Boolean
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

    /**
     * Any argument other than a NetworkStatePresenter fails the cast with ClassCastException, and
     * callback keeps its old value.
     */
    override fun setValue(view: Any) {
        callback = view as NetworkStatePresenter
    }

    /**
     * Waits 100 ms on the current thread's Handler, then opens MainActivity and finishes the
     * splash screen. If activity is still null when the delay ends, neither step happens.
     */
    override fun openMainScreen() {
        if (!(context as SplashActivity).isFinishing) {
            Handler().postDelayed({
                // Each step checks activity again because the field can be cleared during the
                // delay.
                if (activity != null) activity!!.startActivity(Intent(context, MainActivity::class.java))
                if (activity != null) activity!!.finish()
            }, 100)
        }
    }


    /**
     * Despite its name, this shows the technical-issue dialog. Its top button closes the app and
     * its bottom button retries the network check.
     */
    override fun hideLoading() {
        if (!(context as SplashActivity).isFinishing) {
            val builder = DialogManager(context)
            val retryConnectionListener = object : DialogManager.ActionListener {
                override fun onDismiss() {
                    (context as BaseActivity).finish()
                }

                // Re-reads the carrier name from TelephonyManager, timing the read as the "Login -
                // Check Sim" action. The first argument is true when the name matches either of
                // two carrier names, ignoring case, so for instance an upper-case or lower-case
                // spelling both count.
                override fun onConfirm() {
                    if (callback != null) {
                        val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val dt = DynatraceTracker()
                        dt.startAction("Login - Check Sim")
                        val carrier = telMgr.networkOperatorName
                        dt.reportActionEnd("Login - Check Sim")

                        callback!!.loadNetworkInfo(
                            carrier.equals("PC MOBILE", ignoreCase = true)
                                    || carrier.equals(
                                "Bell",
                                ignoreCase = true
                            ), isNetworkConnected,
                            isMobileDataEnabled, wifiManager.isWifiEnabled
                        )
                    }
                }
            }
            // The error is recorded with the tracker before the dialog is built, so it is logged
            // even if showing the dialog fails.
            val dialogBuilder = builder.dialogBuilder
            AnalyticsTracker.instance.trackError(
                title = "technical issue",
                message = "we are experiencing a technical issue and are unable to complete your request. We apologize for the inconvenience. Please try again later.",
                severity = MsgSeverity.Error,
                source = "",
                code = "PC001",
                errorType = ErrorType.Technical,
                errorCode = ErrorCode.Error185,
                progress = ProgressStatus.Completed,
                result = ResultStatus.Failure
            )
            dialogBuilder.setTitle(R.string.technical_issue_server_error)
            dialogBuilder.setMessage(R.string.technical_issue_server_error_msg)
            // The layout replaces the standard buttons with two vertical ones. Their ids and texts
            // are set below.
            dialogBuilder.setView(R.layout.dialog_vertical_positive_negative_layout)
            val dialog = dialogBuilder.create()
            dialog.setCancelable(false)
            val dialogContext = builder.context
            dialog.show()
            // The buttons are looked up only after show(), because the custom layout is only
            // installed into the dialog window then; an earlier lookup would find nothing.
            val topButton = dialog.findViewById<View>(R.id.topButton) as Button
            topButton.text = dialogContext.getText(R.string.close_the_app)
            topButton.setOnClickListener {
                // The dialog is dismissed before the listener runs, so the dialog does not outlive
                // its activity when the app closes, and a retry can open a fresh dialog.
                dialog.dismiss()
                retryConnectionListener.onDismiss()
            }
            val bottomButton = dialog.findViewById<View>(R.id.bottomButton) as Button
            bottomButton.text = dialogContext.getText(R.string.retry_connection)
            bottomButton.setOnClickListener {
                dialog.dismiss()
                retryConnectionListener.onConfirm()
            }

        }
    }

    override fun hideKeyboard() {

    }

    /**
     * Shows a non-cancelable timeout dialog whose only button retries the network check. Its
     * listener's onDismiss is never wired to a button here.
     */
    override fun showTimeoutDialog() {
        if (!(context as SplashActivity).isFinishing) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(context, R.style.AlertDialogStyle)
            DynatraceTracker()
            val retryConnectionListener = object : DialogManager.ActionListener {
                override fun onDismiss() {
                }

                // Logs the retry tap as an action, then repeats the same carrier check and
                // loadNetworkInfo call as the technical-issue dialog. With no callback, only the
                // tap is logged.
                override fun onConfirm() {
                    AnalyticsTracker.instance.trackAction(
                        linkName = "retry connection",
                        errorType = "timeout",
                        message = "sorry the information loading timed out. please try again."
                    )

                    if (callback != null) {
                        val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val dt = DynatraceTracker()
                        dt.startAction("Login - Check Sim")
                        val carrier = telMgr.networkOperatorName
                        dt.reportActionEnd("Login - Check Sim")

                        callback!!.loadNetworkInfo(
                            carrier.equals("PC MOBILE", ignoreCase = true)
                                    || carrier.equals(
                                "Bell",
                                ignoreCase = true
                            ), isNetworkConnected,
                            isMobileDataEnabled, wifiManager.isWifiEnabled
                        )
                    }



                }

            }
            AnalyticsTracker.instance.trackError(
                title = "timeout",
                message = "sorry the information loading timed out. please try again.",
                severity = MsgSeverity.Error,
                source = "",
                code = "BRE005",
                errorType = ErrorType.Technical,
                errorCode = ErrorCode.timeout,
                progress = ProgressStatus.Completed,
                result = ResultStatus.Failure
            )
            builder.setTitle(R.string.timeout)
            builder.setMessage(R.string.loading_timed_out)
                .setPositiveButton(R.string.retry_connection) { _, _ -> retryConnectionListener.onConfirm() }
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }
    }


    /**
     * Asks the user to turn off Wi-Fi. The bottom button opens the Wi-Fi settings with request
     * code 101, and the top button closes the app.
     */
    override fun showTurnOffWifiDialog() {
        if (!(context as SplashActivity).isFinishing) {
            val builder = DialogManager(context)
            val dismissListener = object : DialogManager.ActionListener {
                override fun onDismiss() {
                    (context as BaseActivity).finish()
                }

                override fun onConfirm() {
                    if (activity != null) {
                        activity!!.startActivityForResult(
                            Intent(android.provider.Settings.ACTION_WIFI_SETTINGS),
                            101
                        )
                    }
                }
            }
            // Three dialog methods log with code "104", and this is one of them. Only linkName and
            // message tell them apart in the analytics.
            AnalyticsTracker.instance.trackDialog(
                linkName = "please turn off Wi-Fi",
                message = "please turn off Wi-Fi to allow us to network authenticate your device.",
                code = "104"
            )


            val dialogBuilder = builder.dialogBuilder
            dialogBuilder.setTitle(R.string.please_turn_off_wi_fi_off_title)
            dialogBuilder.setMessage(R.string.please_turn_wi_fi_off_description)
            dialogBuilder.setView(R.layout.dialog_vertical_positive_negative_layout)
            val dialog = dialogBuilder.create()
            dialog.setCancelable(false)
            val dialogContext = builder.context
            dialog.show()
            val topButton = dialog.findViewById<Button>(R.id.topButton)
            topButton.text = dialogContext.getText(R.string.close_the_app)
            topButton.setOnClickListener {
                dialog.dismiss()
                dismissListener.onDismiss()
            }
            val bottomButton = dialog.findViewById<Button>(R.id.bottomButton)
            bottomButton.text = dialogContext.getText(R.string.turn_off_wi_fi)
            bottomButton.setOnClickListener {
                dialog.dismiss()
                dismissListener.onConfirm()
            }

        }
    }

    /**
     * Does the same check as the retry buttons, but reads the carrier name through
     * NetworkOperatorProvider instead of TelephonyManager. It does nothing until setValue has
     * supplied a callback.
     */
    fun checkSimStatus() {
        if (callback != null) {
            val operatorProvider = NetworkOperatorProvider(context)
            val dt = DynatraceTracker()
            dt.startAction("Login - Check Sim")
            val carrier = operatorProvider.getCarrierName()
            dt.reportActionEnd("Login - Check Sim")

            callback!!.loadNetworkInfo(
                carrier.equals("PC MOBILE", ignoreCase = true)
                        || carrier.equals("Bell", ignoreCase = true), isNetworkConnected,
                isMobileDataEnabled, wifiManager.isWifiEnabled
            )
        }
    }

    /**
     * Uses a plain AlertDialog with standard buttons rather than the two-button layout. The
     * positive button gets action 0 (Wi-Fi settings) and the negative button gets action 1
     * (close).
     */
    override fun showWifiOnDataOffDialog() {
        if (!(context as SplashActivity).isFinishing) {
            AnalyticsTracker.instance.trackDialog(
                linkName = "disable Wifi, enable data",
                message = "in order to continue with the app, please turn off your Wi-Fi and turn on your mobile Data.",
                code = "104"
            )
            val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
            builder.setTitle(context.getString(R.string.wifi_on_data_off_title))
            builder.setMessage(context.getString(R.string.wifi_on_data_off_msg))
            builder.setPositiveButton(R.string.wifi_on_data_off_setting, DialogButtonListener(0, this))
            builder.setNegativeButton(R.string.close_the_app, DialogButtonListener(1, this))
            // Saved in the field so that DialogButtonListener can reach this exact dialog through
            // the presenter.
            dataDialog = builder.create()
            dataDialog?.setCancelable(false)
            dataDialog?.show()


        }

    }

    /**
     * Both steps need activity. If it is null, the splash screen stays open and no new screen
     * starts.
     */
    override fun openNotPcSimScreen() {

        if (activity != null) {
            // Start the next screen
            activity!!.startActivity(Intent(context, NotPcSimActivity::class.java))
        }
        if (activity != null) {
            // We're done here, let's finish it
            activity!!.finish()
        }
    }

    override fun showEnableDataDialog() {
        if (!(context as SplashActivity).isFinishing) {
            val builder = DialogManager(context)
            val dismissListener = object : DialogManager.ActionListener {
                override fun onDismiss() {
                    (context as BaseActivity).finish()
                }

                // On API 28 and above (newer than O_MR1), it first tries the data usage screen
                // with request code 102 and falls back to openDataRoamingSettings if no activity
                // handles the intent. Older versions go straight to the fallback. A null activity
                // throws nothing here, so in that case no fallback runs.
                override fun onConfirm() {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        try {
                            if (activity != null) activity!!.startActivityForResult(
                                Intent(android.provider.Settings.ACTION_DATA_USAGE_SETTINGS),
                                102
                            )
                        } catch (ex: ActivityNotFoundException) {
                            openDataRoamingSettings()
                        }
                    } else {
                        openDataRoamingSettings()
                    }
                }
            }


            val dialogBuilder = builder.dialogBuilder
            AnalyticsTracker.instance.trackDialog(
                linkName = "please enable mobile data",
                message = "mobile data needs to be turned on to access and use this apps features. please turn it on to continue.",
                code = "104"
            )

            dialogBuilder.setTitle(R.string.please_enable_mobile_data)
            dialogBuilder.setMessage(R.string.data_needs_to_be_turned_on)
            dialogBuilder.setView(R.layout.dialog_vertical_positive_negative_layout)
            val dialog = dialogBuilder.create()
            dialog.setCancelable(false)
            val dialogContext = builder.context
            dialog.show()
            val topButton = dialog.findViewById<View>(R.id.topButton) as Button
            topButton.text = dialogContext.getText(R.string.close_the_app)
            topButton.setOnClickListener {
                dialog.dismiss()
                dismissListener.onDismiss()
            }
            val bottomButton = dialog.findViewById<View>(R.id.bottomButton) as Button
            bottomButton.text = dialogContext.getText(R.string.turn_on_data)
            bottomButton.setOnClickListener {
                dialog.dismiss()
                dismissListener.onConfirm()
            }


        }
    }


    /**
     * Forces an update. The bottom button opens this app's store listing, and the top button
     * closes the app. No path lets the user continue past the dialog.
     */
    override fun showForceUpgradeDialog() {
        if (!(context as SplashActivity).isFinishing) {
            val dialogManager = DialogManager(context)
            val dismissListener = object : DialogManager.ActionListener {
                override fun onDismiss() {
                    (context as BaseActivity).finish()
                }

                override fun onConfirm() {
                    try {
                        if (activity != null)
                            // Tries the market: scheme first, which only a store app handles. If
                            // none is installed, ActivityNotFoundException sends the user to the
                            // Google Play web page instead.
                            activity!!.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + "ca.mellevel.garnerel.mypcmobile")
                                )
                            )
                    } catch (anfe: ActivityNotFoundException) {
                        if (activity != null)
                            // This second launch sits outside the try block, so any exception it
                            // raises propagates to the click handler.
                            activity!!.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + "ca.mellevel.garnerel.mypcmobile")
                                )
                            )
                    }

                }
            }



            AnalyticsTracker.instance.trackDialog(
                linkName = "app update",
                message = "a newer version of the app is available and must be downloaded. please install it before continuing.",
                code = "104"
            )

            val dialogBuilder = dialogManager.dialogBuilder
            dialogBuilder.setTitle(R.string.app_update_server_error)
            dialogBuilder.setMessage(R.string.app_update_server_error_msg)
            dialogBuilder.setView(R.layout.dialog_vertical_positive_negative_layout)
            val dialog = dialogBuilder.create()
            dialog.setCancelable(false)
            dialog.show()
            val topButton = dialog.findViewById<Button>(R.id.topButton)
            // The button texts come from the DialogManager's own context, which may carry the
            // dialog theme, rather than from the presenter's context.
            topButton.text = dialogManager.context.getText(R.string.close_the_app)
            topButton.setOnClickListener {
                dialog.dismiss()
                dismissListener.onDismiss()
            }
            val bottomButton = dialog.findViewById<Button>(R.id.bottomButton)
            bottomButton.text = dialogManager.context.getText(R.string.download_new_version)
            bottomButton.setOnClickListener {
                dialog.dismiss()
                dismissListener.onConfirm()
            }


        }
    }

    /**
     * Tries settings screens in order and stops at the first one that resolves. Checking
     * resolveActivity first means a missing screen is skipped instead of throwing. If none
     * resolves, or no activity is attached, nothing happens. Every path uses request code 102, the
     * same as the data usage screen in showEnableDataDialog.
     */
    fun openDataRoamingSettings() {
        if (activity == null) {
            return
        }
        val pm = activity!!.packageManager
        // When the package manager is null, no candidate screen is tried at all.
        if (pm != null) {
            var intent = Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS)
            if (intent.resolveActivity(pm) != null) {
                if (activity != null) activity!!.startActivityForResult(
                    intent,
                    102
                )
                return
            }

            // Names the phone app's network settings activity directly by class. It is used only
            // if that component exists on this device.
            intent = Intent(Intent.ACTION_MAIN)
            intent.setClassName(
                "com.android.phone",
                "com.android.phone.NetworkSetting"
            )
            if (intent.resolveActivity(pm) != null) {
                if (activity != null) activity!!.startActivityForResult(
                    intent,
                    102
                )
                return
            }

            intent = Intent(Intent.ACTION_MAIN)
            // The backslash escapes the dollar sign so the Kotlin string contains the nested class
            // name literally instead of starting a template.
            intent.component = ComponentName(
                "com.android.settings",
                "com.android.settings.Settings\$DataUsageSummaryActivity"
            )
            if (intent.resolveActivity(pm) != null) {
                if (activity != null) activity!!.startActivityForResult(
                    intent,
                    102
                )
                return
            }

            // The wireless settings screen is the last and most general candidate.
            intent = Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
            if (intent.resolveActivity(pm) != null) {
                if (activity != null) activity!!.startActivityForResult(
                    intent,
                    102
                )
                return
            }
        }
    }

    // action 0 opens the Wi-Fi settings, action 1 closes the app
    internal class DialogButtonListener(private val action: Int, private val presenter: SplashPresenter) : DialogInterface.OnClickListener {

        /**
         * The which argument is ignored. The behaviour is fixed by the action value given at
         * construction, so this listener is not tied to a particular button slot.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (action) {
                0 -> {
                    AnalyticsTracker.instance.trackAction(
                        linkName = "settings",
                        errorType = "disable Wifi, enable data",
                        message = "in order to continue with the app, please turn off your Wi-Fi and turn on your mobile Data."
                    )

                    // The stored dialog is dismissed explicitly before leaving. The safe call
                    // makes this a no-op if dataDialog was never set.
                    presenter.dataDialog?.dismiss()
                    if (presenter.activity != null) {
                        // Request code 101 matches the Wi-Fi settings launch in showTurnOffWifiDialog.
                        presenter.activity!!.startActivityForResult(
                            Intent(android.provider.Settings.ACTION_WIFI_SETTINGS),
                            101
                        )
                    }
                }
                // Closes the app by finishing the context as a BaseActivity. This works even when
                // the activity field is null.
                1 -> {
                    presenter.dataDialog?.dismiss()
                    (presenter.context as BaseActivity).finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

}
