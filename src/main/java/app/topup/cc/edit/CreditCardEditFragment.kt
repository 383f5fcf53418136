/*
 * Shows a card-edit form in a bottom sheet dialog and connects it to a presenter. onAttach
 * captures the host's two callbacks and onCreate reads the card from the arguments. onCreateView
 * sets up the window and keeps the sheet container once the dialog shows. onViewCreated then wraps
 * the binding in ChangeCardInfoFragment, builds its presenter and fills the four text boxes from a
 * copy of the card. All lateinit fields must be set by then, so the host has to implement both
 * callbacks and supply the card argument.
 */
package app.topup.cc.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.analytics.tracking.AnalyticsTracker
import app.nsi.login.BindingFragment
import app.payment.topup.TopUpView
import app.ui.binding.FourFieldFormBinding as FragmentTopUpCcEditInformationLayoutBinding
import app.ui.utils.sendLightBox
import ca.mellevel.garnerel.mypcmobile.R
import app.topup.model.CreditCard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CreditCardEditFragment : BindingFragment<ViewBinding>() {

    /**
     * Set only in onCreate when arguments exist; onViewCreated reading it without them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var creditCard: CreditCard
    /**
     * Both callbacks are assigned only if the attached context implements them, otherwise the
     * presenter setup in onViewCreated throws.
     */
    private lateinit var topUpcallBack: TopUpView
    private lateinit var ccInformationChangeCallback: CreditCardChangeCallback
    /**
     * Null until the dialog is shown; onRetry asserts it is non-null.
     */
    private var bottomSheet: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendLightBox(
            AnalyticsTracker.initSession(),
            "edit credit card information",
            billingPeriod = "104"
        )
        // The cast holds because createBinding returns this binding type.
        val changeCardInfoFragment = ChangeCardInfoFragment(binding as FragmentTopUpCcEditInformationLayoutBinding)
        changeCardInfoFragment.listener = object : ChangeCardInfoFragment.ChangeCardInfoListener {
            override fun onDismiss() {
                this@CreditCardEditFragment.dismiss()
            }

            // Grows the sheet to full height and expands it, which works only once the dialog has
            // been shown.
            override fun onRetry() {
                bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED

            }

        }
        val changeCardInfoPresenter =
            ChangeCardInfoPresenter(changeCardInfoFragment)
        changeCardInfoPresenter.listener = ccInformationChangeCallback
        changeCardInfoPresenter.topUpCallback = topUpcallBack
        // The form works on a copy of the card and keeps the original alongside
        val creditCardCopy = creditCard.copy()
        changeCardInfoFragment.pendingCard = creditCardCopy
        changeCardInfoFragment.savedCard = creditCard
        // A null field leaves its box empty.
        changeCardInfoFragment.viewBinding.firstTextBox.text = creditCardCopy.holderName?.toString() ?: ""
        changeCardInfoFragment.viewBinding.thirdTextBox.text = changeCardInfoFragment.pendingCard?.number?.toString() ?: ""
        changeCardInfoFragment.viewBinding.secondTextBox.text = changeCardInfoFragment.pendingCard?.expiry?.toString() ?: ""
        changeCardInfoFragment.viewBinding.fourthTextBox.text = changeCardInfoFragment.pendingCard?.ccv?.toString() ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreditCardChangeCallback) ccInformationChangeCallback = context
        if (context is TopUpView) topUpcallBack = context
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // With attachToRoot false, the container only supplies layout params and the view is not
        // added to it here.
        return FragmentTopUpCcEditInformationLayoutBinding.bind(
            inflater.inflate(
                R.layout.fragment_top_up_cc_edit_information_layout,
                container,
                false
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast to a non-null CreditCard throws if the key is missing or holds another
            // type.
            creditCard =
                it.getSerializable("ca.mellevel.garnerel.mypcmobile.topup.cc.changeccinformation.ccinfo") as CreditCard
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans rather than resizes when the keyboard opens, and keeps the keyboard hidden when the
        // sheet first appears.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // The sheet container is looked up on show, once the dialog's content exists, and kept for
        // onRetry.
        dialog?.setOnShowListener { dialog ->
            bottomSheet =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)

        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Has no members; the host implements it so that onAttach can pick it up by a type check.
     */
    interface CreditCardChangeCallback
}
