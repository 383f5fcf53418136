/*
 * Builds and shows dialogs from one Context: feature details, informational, error and terms
 * dialogs, plus two fragment-based terms views opened through the companion. Instance methods that
 * use builder all configure the one AlertDialog.Builder made per instance, so settings put on it
 * persist across calls on the same instance. Lifecycle checks walk the Context's ContextWrapper
 * chain to the first LifecycleOwner. Button clicks are bracketed by ClickTracer enter/exit, and
 * the terms flow reports to AnalyticsTracker when it opens and on accept.
 */
package app.common.ui

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Build
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.tracking.AnalyticsTracker
import app.analytics.tracking2.DynatraceTracker
import app.elmelin.termsdialog.TermsWebViewDialog
import app.http.task.ClickTracer
import app.nsi.login.BaseView
import app.ui.binding.ScrollMessageBinding
import app.ui.dialog.DialogFactory
import app.ui.utils.formatDoubleAmount
import app.ui.utils.sendLightBox
import app.ui.utils.shortenFrequency
import app.ui.utils.base.BaseActivity
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.model.Feature
import ca.mellevel.garnerel.mypcmobile.utility.AlertDialogLifecycleObserver
import java.util.Locale

class DialogManager(@JvmField val mContext:Context) {


    /**
     * Created once with the app's dialog style; showFeatureDetails, showInfoDialog and
     * showTermsDialog each set a view and other options on it before create().
     */
    val builder: AlertDialog.Builder = AlertDialog.Builder(mContext, R.style.AlertDialogStyle)
    @JvmField val analytics = DynatraceTracker()
    /**
     * Read-only aliases of builder and mContext, exposing the same objects.
     */
    val dialogBuilder: AlertDialog.Builder get() = builder
    val context: Context get() = mContext

    companion object{

        /**
         * Requires mContext to be a BaseActivity, since the cast is needed to reach its
         * supportFragmentManager; any other Context throws ClassCastException.
         */
        @JvmStatic
        fun showWebViewDialog(
            dialogContext: DialogManager,
            listener: TermsListener,
            baseview: BaseView,
            isProviderTerms: Boolean,
        ) {
            val termsDialog = TermsWebViewDialog().apply {
                this.isProviderTerms = isProviderTerms
                this.viewModel = listener
                this.progressController = baseview
            }
            termsDialog.show((dialogContext.mContext as BaseActivity).supportFragmentManager,"WebViewDialogFragment")
            // Progress is shown only after the fragment is queued; the same baseview is handed to
            // the dialog as progressController.
            baseview.showProgress()
        }

        /**
         * Same precondition as showWebViewDialog, but uses TermsDialogFragment, which gets the
         * view as loadingDialog and has no provider-terms flag.
         */
        @JvmStatic
        fun showBaseWebViewDialog(
            dialogContext: DialogManager,
            listener: TermsListener,
            baseview: BaseView,
        ){
            val baseTermsDialog = TermsDialogFragment().apply {
                this.listener = listener
                this.loadingDialog = baseview
            }
            baseTermsDialog.show((dialogContext.mContext as BaseActivity).supportFragmentManager,"WebViewDialogFragment")
            baseview.showProgress()
        }

    }

    /**
     * Inflates dialog_informational with no parent and binds it, so the returned root can be
     * passed to setView.
     */
    private fun createBinding(context: Context) =
        LayoutInflater.from(context).run {
        ScrollMessageBinding
            .bind(inflate(R.layout.dialog_informational, null, false))
    }


    /**
     * Returns true when no wrapper in the chain is a LifecycleOwner, including a Context that is
     * not a ContextWrapper at all, or when the owner found is DESTROYED.
     */
    fun isDestroyed(): Boolean {
        // Walk the wrapped contexts up to the first lifecycle owner
        var testContext = mContext
        var owner: LifecycleOwner? = null
        while (testContext is ContextWrapper) {
            if (testContext is LifecycleOwner) {
                owner = testContext
                break
            }
            // Unwraps one level at a time; the loop ends at the first non-wrapper base context.
            testContext = testContext.baseContext
        }
        val state = owner?.lifecycle?.currentState
        return state == null || state == Lifecycle.State.DESTROYED
    }


    fun showFeatureDetails(feature: Feature) {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_feature_more_deatils_layout, null, false)

        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.setCancelable(true)
        val res = mContext.resources
        // Example: price 12.5 with frequency "monthly" builds the formatted amount plus "/" and
        // the shortened frequency; a null price or frequency contributes an empty string for that
        // part.
        val subtitle = res.getString(
            R.string.amount_value,
            (feature.price?.let { it.price.formatDoubleAmount() } ?: "") + (feature.price?.frequency?.let {
                "/" + it.shortenFrequency()
            } ?: "")
        )

        // Uses joinToString's default ", " separator, so ["a", null] becomes "a<br/>, <br/>"; null
        // items become empty strings.
        val description = feature.description.joinToString(transform = { item ->
            "${item ?: ""}<br/>"
        })

        dialogView.setTextById(R.id.titleTextView, feature.name)

        dialogView.setTextById(R.id.subtitleTextView, subtitle)

        // Indent list items with non-breaking spaces
        val styledDescription = description.replace("<li>", "<li>&nbsp;&nbsp;")

        // Legacy mode turns the <br/> and <li> tags into line breaks and list layout.
        val formattedDescription: Spanned = HtmlCompat.fromHtml(styledDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Only the String of the parsed text reaches the view, not the Spanned's styling spans.
        dialogView.setTextById(R.id.descriptionDetailsTextView, formattedDescription.toString())

        dialogView.findViewById<Button>(R.id.cancelButton)?.apply {
            setOnClickListener(DismissClickListener(dialog))
        }
        // Sets the width before show(), working on whatever window attributes the dialog has at
        // that point.
        dialog.setDialogWidth()
        dialog.show()
    }


    fun showInfoDialog(titleResId: Int, messageResId: Int, positiveButtonResId: Int, listener: ConfirmListener?){

        val binding = createBinding(builder.context)
        builder.setView(binding.root)
        // A zero or negative id leaves the layout's own title text in place.
        if (titleResId > 0)
            binding.titleTextView.text = builder.context.getString(titleResId)

        binding.descriptionTextView.text = builder.context.getString(messageResId)
        
        // The click dismisses first, then notifies the optional listener.
        builder.setPositiveButton(positiveButtonResId
        ) { dialog, _ ->
            dialog.dismiss()
            listener?.onConfirm()
        }

        builder.create().show()
    }

    fun showErrorDialog(titleId: Int, messageId: Int, buttonId: Int, listener: ConfirmListener?) {
        // Returns before any string lookup when the owning lifecycle is gone or cannot be found.
        if (isDestroyed()) return
        
        val title = mContext.getString(titleId)
        val message = mContext.getString(messageId)
        val buttonText = mContext.getString(buttonId)
        
        val dialog = DialogFactory().createDialog(
            context = mContext,
            title = title,
            message = message,
            positiveText = buttonText,
            onPositiveAction = null
        )

        // Walk the wrapped contexts up to the first lifecycle owner
        var testContext = mContext
        var owner: LifecycleOwner? = null
        while (testContext is ContextWrapper) {
            if (testContext is LifecycleOwner) {
                owner = testContext
                break
            }
            testContext = testContext.baseContext
        }

        // Observer and dismiss listener are attached only when an owner is found; removing the
        // observer on dismiss stops the lifecycle from holding the dialog after it closes.
        owner?.let { activity ->
            val observer = AlertDialogLifecycleObserver(dialog)
            activity.lifecycle.addObserver(observer)
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    activity.lifecycle.removeObserver(observer)
                }
            })
        }
    }

    /**
     * Example: a 1080 px wide screen gives a width of 972 px (90%); a null dialog or window leaves
     * everything unchanged.
     */
    private fun AlertDialog?.setDialogWidth(){
        val layoutParams = WindowManager.LayoutParams()
        val screenWidth = mContext.resources.displayMetrics.widthPixels
        layoutParams.copyFrom(this?.window?.attributes)
        layoutParams.width = (screenWidth * 0.9).toInt()
        this?.window?.attributes = layoutParams

        // Elevation is set only on API 22 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this?.window?.setElevation(60f)
        }
    }

    /**
     * Silently does nothing when the id is not in this view's tree.
     */
    private fun View.setTextById(id: Int, text: String?) {
        findViewById<TextView>(id)?.text = text
    }

    /**
     * Closes the dialog on click; the try/finally makes the tracer exit run even if dismiss
     * throws.
     */
    class DismissClickListener(
        private val dialog: AlertDialog?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Report the click to the tracer around the handler
            ClickTracer.enter(ClickTracer.Event.Clicked, v)
            try {
                dialog?.dismiss()
            } finally {
                ClickTracer.exit(ClickTracer.Event.Clicked)
            }
        }
    }

    fun showTermsDialog(listener: TermsListener,baseView:BaseView) {
        // Reports the lightbox before the dialog is built, so the event is sent whether or not the
        // dialog shows.
        sendLightBox(
            AnalyticsTracker.instance,
            "terms and conditions",
            "to submit your payment you must accept the examplecell terms and conditions.",
            billingPeriod = "104"
        )
        builder.setTitle(mContext.getString(R.string.terms_and_conditions).uppercase(Locale.getDefault()))
        builder.setMessage(mContext.getString(R.string.to_submit_payment_terms_conditions))
        // The layout is given by resource id, so it is inflated only when the dialog is created
        // and shown.
        builder.setView(R.layout.dialog_top_up_terms_and_conditions_layout)

        val dialog = builder.create()
        // Not cancelable, so back and outside taps do nothing; only the three buttons close it.
        dialog.setCancelable(false)
        dialog.show()

        // Buttons are looked up after show(), once the layout is in the dialog's window; a missing
        // id just leaves that button without a handler.
        dialog.findViewById<Button>(R.id.agreeButton)?.setOnClickListener(object : TermsButtonListener(0, this, dialog, listener,baseView) {
            override fun onClick(v: View?) {
                ClickTracer.enter(ClickTracer.Event.Clicked, v)
                try {
                    dialog.dismiss()
                    // Order is dismiss, then the listener's onAccept, then the analytics click
                    // event.
                    onAccept()
                    AnalyticsTracker.instance.sendButtonClick(
                        "agree",
                        title = "terms and conditions",
                        content = "to submit your payment you must accept the examplecell terms and conditions."
                    )
                } finally {
                    ClickTracer.exit(ClickTracer.Event.Clicked)
                }
            }
        })
        // Decline only dismisses; neither onAccept nor onDecline is called.
        dialog.findViewById<Button>(R.id.cancelButton)?.setOnClickListener(object : TermsButtonListener(1, this, dialog, listener,baseView) {
            override fun onClick(v: View?) {
                ClickTracer.enter(ClickTracer.Event.Clicked, v)
                try {
                    dialog.dismiss()
                } finally {
                    ClickTracer.exit(ClickTracer.Event.Clicked)
                }
            }
        })

        dialog.findViewById<Button>(R.id.seeTermsButton)?.setOnClickListener(object : TermsButtonListener(2, this, dialog, listener,baseView) {
            override fun onClick(v: View?) {
                ClickTracer.enter(ClickTracer.Event.Clicked, v)
                try {
                    dialog.dismiss()
                    // Replaces this dialog with the fragment version, which needs mContext to be a
                    // BaseActivity.
                    showBaseWebViewDialog(this@DialogManager, listener,baseView)
                } finally {
                    ClickTracer.exit(ClickTracer.Event.Clicked)
                }
            }
        })
    }

    /**
     * Base for the three terms buttons; its own onClick does nothing, so each use overrides it,
     * and onAccept forwards to the listener.
     */
    private open class TermsButtonListener(
        private val index: Int,
        private val context: DialogManager,
        protected val dialog: AlertDialog,
        protected val listener: TermsListener,
        protected val baseView: BaseView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {

        }

        fun onAccept() {
            listener.onAccept()
        }
    }


    interface TermsListener{
        fun onAccept()
        fun onDecline()
    }

    interface ActionListener {
        fun onDismiss()
        fun onConfirm()
    }
    /**
     * Adds onRetry on top of onConfirm, so a retry listener can be passed wherever a
     * ConfirmListener is expected.
     */
    interface RetryListener : ConfirmListener {
        fun onRetry()
    }

    /**
     * A fun interface, so callers can pass a lambda as the listener.
     */
    fun interface ConfirmListener{
        fun onConfirm()
    }

}
