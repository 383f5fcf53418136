/*
 * Shows a two-button bottom sheet asking to reset the voicemail password and reports a
 * confirmation to a listener. onCreateView installs a show listener that expands the sheet and
 * records an analytics event before building the view. onViewCreated gives each button a
 * ResetDialogClickListener tagged 0 or 1. A click always dismisses the dialog, and only tag 1
 * calls ResetConfirmListener.onConfirmed, so listener must be set before that button can be
 * pressed.
 */
package app.voicemail.password

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.nsi.login.BindingFragment
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.TwoButtonDialogBinding
import ca.mellevel.garnerel.mypcmobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.http.task.b

class ResetPasswordDialog: BindingFragment<ViewBinding>() {

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ViewBinding {
        return TwoButtonDialogBinding.inflate(inflater, container,false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // When dialog is still null here, no show listener is installed for this view.
        dialog?.setOnShowListener(DialogShowListener.instance)

        AnalyticsTracker.initSession().apply {
            setBreadcrumbs(listOf("mobile", "myservices", "my plan and add-ons"), false)
            val pageName = this@ResetPasswordDialog.javaClass.simpleName
            sendCheckoutEvent(
                screenName = pageName,
                eventMessage = "generate voicemail pin",
                dispatchNow = false,
                applicationId = "132",
                title = "Reset voicemail password",
                content = "Are you sure you want to reset your password?"
            )
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as TwoButtonDialogBinding).firstButton.setOnClickListener(ResetDialogClickListener(0, this))
        (binding as TwoButtonDialogBinding).secondButton.setOnClickListener(ResetDialogClickListener(1, this))
    }

    private class DialogShowListener: DialogInterface.OnShowListener {
        companion object {

            /**
             * One shared instance serves every dialog; the listener keeps no state of its own.
             */
            val instance: DialogShowListener = DialogShowListener()
        }


        // Opens the bottom sheet fully expanded
        override fun onShow(di: DialogInterface) {
            // Throws if the dialog is not a BottomSheetDialog, and the next lines throw if it has
            // no design_bottom_sheet view.
            val cd = di as BottomSheetDialog
            val layout = cd.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(layout!!)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * whichButton 0 is the first button and 1 the second, as wired in onViewCreated.
     */
    class ResetDialogClickListener (private val whichButton: Int, private val fragment: ResetPasswordDialog) : View.OnClickListener{

        override fun onClick(v: View) {
            // Any other tag is rejected before the click is recorded or the dialog dismissed.
            if (whichButton != 0 && whichButton != 1) {
                throw NullPointerException()
            }
            b.e(b.c.Clicked, v);

            try {
                fragment.dismiss()
                // Both buttons dismiss; only button 1 also reports a confirmation to the listener.
                when (whichButton) {
                    0 -> {}
                    1 -> {
                        fragment.listener.onConfirmed()
                    }
                }
            } finally {

                // In finally, so b.g always follows b.e even when dismiss or onConfirmed throws.
                b.g(b.c.Clicked)
            }

        }
    }

    /**
     * Must be assigned before the second button is pressed, or onConfirmed throws an
     * uninitialized-property error after the dialog has already been dismissed.
     */
    lateinit var listener: ResetConfirmListener

    /**
     * Interface used to communicate the user's decision
     */
    interface ResetConfirmListener {
        fun onConfirmed()
    }
}
