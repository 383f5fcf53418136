/*
 * Shows a bottom-sheet dialog where the user picks a top-up amount. The host context supplies the
 * amounts and the default, and receives the choice. onAttach captures the host, and createBinding
 * checks that the layout has its required views. onViewCreated builds the view holder and
 * presenter, loads the amounts and wires a dismiss hook. When the dialog appears, the show
 * listener expands the sheet and preselects the default or the last amount.
 */
package app.topup.amount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.analytics.tracking.AnalyticsTracker
import app.nsi.login.BindingFragment
import app.payment.topup.TopUpView
import app.payment.topup.amount.TopUpAmountPresenter
import app.ui.binding.ButtonPairBinding
import app.ui.utils.sendLightBox
import ca.evtara.nmf.ui.payment.model.TopUpAmount
import ca.mellevel.garnerel.mypcmobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TopUpAmountSheetFragment : BindingFragment<ButtonPairBinding>() {

    /**
     * Set in onAttach only when the host implements TopUpView; otherwise any read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topUpCallback: TopUpView
    lateinit var selectionCallback: AmountSelectionListener
    lateinit var amountPresenter: TopUpAmountPresenter
    lateinit var amountAdapter: TopUpAmountViewHolder

    interface AmountSelectionListener {
        fun onAmountSelected(amount: TopUpAmount)
    }

    interface DismissCallback {
        fun onDismiss()
    }

    /**
     * Looks up the four views ButtonPairBinding needs in a fixed order: cancel button, left
     * guideline, right guideline, update button.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ButtonPairBinding {
        val view = inflater.inflate(R.layout.fragment_edit_top_up_cc_info_layout, container, false)
        // Tracks the id of the first required view that is missing from the layout
        var missingId = R.id.cancelButton
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
        if (cancelButton != null) {
            missingId = R.id.leftSafeAreaGuideline
            val leftGuideline = view.findViewById<Guideline>(R.id.leftSafeAreaGuideline)
            if (leftGuideline != null) {
                missingId = R.id.rightSafeAreaGuideline
                val rightGuideline = view.findViewById<Guideline>(R.id.rightSafeAreaGuideline)
                if (rightGuideline != null) {
                    missingId = R.id.updateButton
                    val updateButton = view.findViewById<Button>(R.id.updateButton)
                    if (updateButton != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return ButtonPairBinding(view as ConstraintLayout, cancelButton, leftGuideline, rightGuideline, updateButton)
                    }
                }
            }
        }
        // Example: if only the update button is absent, missingId has reached R.id.updateButton,
        // so the message names that entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendLightBox(AnalyticsTracker.initSession(), "change top-up amount", billingPeriod = "104")
        amountAdapter = TopUpAmountViewHolder(binding)
        amountPresenter = TopUpAmountPresenter(amountAdapter)

        val availableAmounts = topUpCallback.getTopUpAmounts()
        amountPresenter.viewContract.showTopUpAmounts(availableAmounts)
        // Stored on the presenter because the show listener later reads amounts to choose a
        // fallback selection.
        amountPresenter.amounts = availableAmounts
        amountPresenter.selectionListener = selectionCallback
        // Lets the presenter close this sheet through onDismiss without holding the fragment
        // itself.
        amountPresenter.amountSource = object : DismissCallback {
            override fun onDismiss() {
                this@TopUpAmountSheetFragment.dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TopUpView) {
            this.topUpCallback = context
        }
        if (context is AmountSelectionListener) {
            this.selectionCallback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs when the dialog is shown, which must come after onViewCreated has created
        // amountPresenter and set its amounts.
        dialog?.setOnShowListener { dialogInterface ->
            val mDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = mDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            val defaultAmount = topUpCallback.getDefaultTopUp()
            // Falls back to the last amount and is overwritten below when the host returns a
            // default. With three amounts this reads index 2; with an empty list it throws.
            amountPresenter.selectedAmount = amountPresenter.amounts[amountPresenter.amounts.size - 1]
            defaultAmount?.let {
                amountPresenter.selectedAmount = defaultAmount
            }
            amountPresenter.viewContract.scrollToSelectedAmount(defaultAmount)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
