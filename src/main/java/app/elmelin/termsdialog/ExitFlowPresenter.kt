/*
 * Drives the top bar and the exit confirmation of a top-up screen through its view binding, which
 * must be assigned before any method that reads it is called. showError waits two seconds and
 * then, if accessibility is on, clears the top bar's focus state and dispatches a synthetic
 * ACTION_UP to it. When onTouch receives the top bar view, it moves accessibility focus on to the
 * navigation icon. showExitDialog shows a confirm/cancel dialog: confirm clears the stored payment
 * details and leaves the flow, while cancel runs showError again. The dialog is registered with
 * the nearest LifecycleOwner found in the context chain.
 */
package app.elmelin.termsdialog

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.analytics.tracking.AnalyticsTracker
import app.elmelin.conductor.BankInfoPresenterContract
import app.elmelin.terms.PaymentDetailsStore
import app.common.ui.DialogDismissListener
import app.common.ui.DialogManager
import app.nsi.login.BaseTopUpView
import app.ui.utils.base.BaseActivity
import app.ui.binding.ScrollMessageBinding
import app.ui.binding.TopUpFrameBinding
import app.ui.utils.navigationIconView
import app.ui.utils.sendAccessibilityEventFocus
import app.ui.utils.sendLightBox
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity
import ca.mellevel.garnerel.mypcmobile.utility.AlertDialogLifecycleObserver
import java.util.Locale

class ExitFlowPresenter(@JvmField var rootView : ViewGroup, @JvmField var activity : BaseActivity) : BaseTopUpView(rootView, activity), BankInfoPresenterContract, View.OnTouchListener {

    /**
     * Accessing this lateinit property before it is assigned throws, which affects every method
     * here except onTouch's early checks and getActivity.
     */
    lateinit var viewBinding: TopUpFrameBinding


    override fun showError() {
        // The no-argument Handler binds to the calling thread's looper, so showError must run on a
        // thread that has one, such as the main thread.
        val  handler = Handler()

        handler.postDelayed({
            var topBar = viewBinding.topbar
            val context = viewBinding.root.context

            // The synthetic event uses now as its down time and 100 ms later as its event time, at
            // (0,0) with no meta state.
            val motionEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP, 0f, 0f, 0
            )
            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

            // The whole refocus sequence runs only when accessibility is enabled; otherwise the
            // delayed block does nothing.
            if(am.isEnabled) {
                topBar.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
                topBar.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null)
                topBar.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, null)
                // The importance is set to hide-descendants and then straight back to yes, and the
                // last call leaves it at YES.
                topBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                topBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)

                // The touch is dispatched only after the focus, selection and accessibility focus
                // have been cleared above.
                topBar.dispatchTouchEvent(motionEvent)
            }
        }, 2000)
    }

    override fun hideError() {
        // Clearing the subtitle is the only effect of hideError.
        viewBinding.topbar.subtitle = ""

    }

    override fun updateSubtitle(count: Int) {
        // Formats the subtitle with count, then gives the text view at child index 1 the
        // sub-header title id.
        viewBinding.topbar.subtitle = activity.getString(R.string.automatic_top_up_subtitle,count)
        setTopbarChildId(1, R.id.elmeLinSubHeaderTitleTextView)
    }


    /**
     * Returns true for every event, consuming it, but acts only when the view is the top bar.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val navigationBackIconView: View?
        val id = view?.id
        if (view != null && id == R.id.topbar) {
            view.isFocusableInTouchMode = true
            view.sendAccessibilityEventFocus()
            navigationBackIconView = viewBinding.topbar.navigationIconView()

            if (navigationBackIconView != null) {
                // On devices whose manufacturer is "samsung", ignoring case, the icon is made
                // focusable before requestFocus.
                val isSamSung = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

                val lang = Locale.getDefault()

                val iso3Lang = lang.isO3Language
                val isEnglish = iso3Lang == Locale.ENGLISH.isO3Language
                if (isSamSung) {
                    navigationBackIconView.isFocusable = true
                }
                navigationBackIconView.requestFocus()
                navigationBackIconView.sendAccessibilityEventFocus()
            }
        }
        return true
    }

    override fun getActivity(): BaseActivity {

        return  activity
    }



    /**
     * When isExitBought is true, the activity must be an ElmeLinActivity or the cast throws.
     * Otherwise the activity is finished.
     */
    override fun showExitDialog(isExitBought: Boolean) {
        //Analytics
        sendLightBox(AnalyticsTracker.lazyInstance.value,
            account = "Are you sure you want to leave this page?",
            lightBoxName = "If you leave this page, the changes you made will not be saved. Are you sure you want to leave this page?",
            billingPeriod = "104"
        )
        //dialog
        val context = viewBinding.root.context
        if (context != null) {
            val dialogManager = DialogManager(context)
            val listener = object : DialogManager.ActionListener {
                override fun onConfirm() {
                    // Both stored payment fields are cleared before either exit branch runs.
                    PaymentDetailsStore.bankAccountDetails = null
                    PaymentDetailsStore.paymentMethod = null
                    // The true branch casts the activity, and popPages runs only if the presenter
                    // is non-null.
                    if(isExitBought){
                        (activity as ElmeLinActivity).presenter?.popPages()
                    }else{
                        activity.finish()
                    }
                }

                // Cancelling runs showError again, which refocuses the top bar after the
                // two-second delay.
                override fun onDismiss() {
                    showError()
                }
            }
            val dialogContext = dialogManager.context
            // Only one dialog is shown at a time
            if (!dialogManager.isDestroyed()) {
                val positiveClickListener = DialogInterface.OnClickListener { _, _ -> listener.onConfirm() }
                val negativeClickListener = DialogInterface.OnClickListener { _, _ -> listener.onDismiss() }
                val title = dialogContext.getString(R.string.automatic_top_up_exit_flow_title)
                val message = dialogContext.getString(R.string.automatic_top_up_exit_flow_message)
                val positiveButtonText = dialogContext.getString(R.string.automatic_top_up_exit_flow_confirmation_button)
                val negativeButtonText = dialogContext.getString(R.string.cancel)
                // The button content descriptions reuse the same strings as the button labels.
                val positiveButtonDescription = dialogContext.getString(R.string.automatic_top_up_exit_flow_confirmation_button)
                val negativeButtonDescription = dialogContext.getString(R.string.cancel)
                val builder = dialogManager.builder
                val dialogBinding: ScrollMessageBinding = ScrollMessageBinding.bind(android.view.LayoutInflater.from(dialogManager.context).inflate(R.layout.dialog_informational, null, false))
                builder.setView(dialogBinding.root)
                dialogBinding.titleTextView.text = title
                dialogBinding.descriptionTextView.text = message
                builder.setPositiveButton(positiveButtonText, positiveClickListener)
                builder.setNegativeButton(negativeButtonText, negativeClickListener)
                val dialog = builder.create()
                dialog.show()
                // The buttons are looked up only after show(), once the dialog's views exist.
                dialog.findViewById<Button>(android.R.id.button1).contentDescription = positiveButtonDescription
                dialog.findViewById<Button>(android.R.id.button2).contentDescription = negativeButtonDescription

                // Dismiss the dialog when the hosting lifecycle owner is destroyed
                var testContext: Context = dialogManager.context
                var lifecycleOwner: LifecycleOwner? = null
                // Follows baseContext through the ContextWrapper chain until it finds a
                // LifecycleOwner. If it reaches a non-wrapper context first, the owner stays null
                // and no observer is added.
                while (testContext is ContextWrapper) {
                    if (testContext is LifecycleOwner) {
                        lifecycleOwner = testContext
                        break
                    }
                    testContext = testContext.baseContext
                }
                if (lifecycleOwner != null) {
                    val observer = AlertDialogLifecycleObserver(dialog)
                    lifecycleOwner.lifecycle.addObserver(observer)
                    // The dismiss listener gets both the owner and the observer that was just
                    // registered.
                    dialog.setOnDismissListener(DialogDismissListener(lifecycleOwner, observer))
                }
            }
        }
    }
    /**
     * position is a child index checked against childCount, so out-of-range values are ignored. If
     * getNthTextView returns null, nothing changes.
     */
    fun setTopbarChildId(position: Int, resByID: Int) {
        val shortHeaderTopbar: ShortHeaderTopbar = viewBinding.topbar
        if (position < shortHeaderTopbar.childCount) {
            val nthTextView: TextView? = shortHeaderTopbar.getNthTextView(position)
            if (nthTextView != null) {
                nthTextView.id = resByID
            }
        }
    }
}
