/*
 * Shows the voucher entry step of the top-up flow. It inflates the voucher card layout into a
 * SingleInputFormBinding and captures the host's TopUpView and TopUpResultView callbacks in
 * onAttach. onCreateView titles the activity's top bar. onViewCreated reports the screen to
 * analytics, calls updateAmount(2,3) on the host, and builds a VoucherPresenter around a
 * VoucherViewImpl, passing it both callbacks. The host must be a TopUpActivity, and it must
 * implement both interfaces before onViewCreated runs.
 */
package app.topup.voucher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity
import ca.mellevel.garnerel.mypcmobile.view.TextBox
import app.nsi.login.BaseViewBindingFragment
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.SingleInputFormBinding
import app.payment.topup.TopUpView
import app.topup.result.TopUpResultView

class VoucherEntryFragment: BaseViewBindingFragment<ViewBinding>() {

    /**
     * Set in onAttach only when the host implements TopUpView; the read in onViewCreated throws if
     * it was never set, because the property is lateinit.
     */
    lateinit var topUpCallback: TopUpView
    /**
     * Set only when the host implements TopUpResultView, and read once, when it is passed to the
     * presenter.
     */
    lateinit var callback: TopUpResultView;


    /**
     * Checks nine required children in a fixed order and returns the binding only when all are
     * present; missingId tracks the view being looked up, so the exception names the first missing
     * one.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_top_up_voucher_card_layout, container, false)
        // Id of the required child view that is checked next; reported if it is missing
        var missingId = R.id.bottomBackgroundView
        val bottomBackgroundView = rootView.findViewById<View>(R.id.bottomBackgroundView)
        if (bottomBackgroundView != null) {
            missingId = R.id.currentBalanceTextView
            val currentBalanceTextView = rootView.findViewById<TextView>(R.id.currentBalanceTextView)
            if (currentBalanceTextView != null) {
                missingId = R.id.leftSafeAreaGuideline
                val leftSafeAreaGuideline = rootView.findViewById<Guideline>(R.id.leftSafeAreaGuideline)
                if (leftSafeAreaGuideline != null) {
                    missingId = R.id.reviewButton
                    val reviewButton = rootView.findViewById<Button>(R.id.reviewButton)
                    if (reviewButton != null) {
                        missingId = R.id.rightSafeAreaGuideline
                        val rightSafeAreaGuideline = rootView.findViewById<Guideline>(R.id.rightSafeAreaGuideline)
                        if (rightSafeAreaGuideline != null) {
                            missingId = R.id.scanVoucherCardButton
                            val scanVoucherCardButton = rootView.findViewById<Button>(R.id.scanVoucherCardButton)
                            if (scanVoucherCardButton != null) {
                                missingId = R.id.titleVoucherTextView
                                val titleVoucherTextView = rootView.findViewById<TextView>(R.id.titleVoucherTextView)
                                if (titleVoucherTextView != null) {
                                    missingId = R.id.voucherBackgroundView
                                    val voucherBackgroundView = rootView.findViewById<View>(R.id.voucherBackgroundView)
                                    if (voucherBackgroundView != null) {
                                        missingId = R.id.voucherNumberTextBox
                                        val voucherNumberTextBox = rootView.findViewById<TextBox>(R.id.voucherNumberTextBox)
                                        if (voucherNumberTextBox != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type fails here even when
                                            // every child is found.
                                            return SingleInputFormBinding(
                                                rootView as ConstraintLayout,
                                                bottomBackgroundView,
                                                currentBalanceTextView,
                                                leftSafeAreaGuideline,
                                                reviewButton,
                                                rightSafeAreaGuideline,
                                                scanVoucherCardButton,
                                                titleVoucherTextView,
                                                voucherBackgroundView,
                                                voucherNumberTextBox
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with missingId still naming that view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Constructors/Lifecycle:
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The two checks are independent, so a host implementing only one interface leaves the
        // other property uninitialized.
        if (context is TopUpView) {
            topUpCallback = context
        }
        if (context is TopUpResultView) {
            callback = context
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The title is set here, before the view exists, whereas the review screen sets its title
        // in onViewCreated; a host that is not a TopUpActivity throws on this cast.
        val activity = activity as TopUpActivity
        val topBar = activity.viewBinding.topbar
        topBar.title = getString(R.string.top_up)

        // Without this call onCreateOptionsMenu below would not be invoked for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already in the menu, so only the top-up menu is shown.
        menu.clear()
        inflater.inflate(R.menu.top_up_menu, menu)
    }

    /**
     * Cancel finishes the host activity; false is returned in every case, so the selection is
     * never marked as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancelMenuItem -> {
                activity?.finish()
            }

        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tracker = AnalyticsTracker.getInstance()
        // The breadcrumb list is sent in this order and must be set before the screen event, which
        // is sent right after with the voucher flow label.
        tracker.setBreadcrumbs(listOf("mobile", "myservices", "onetimetopup", "enter voucher information"), true)
        tracker.sendScreenEvent(true, flowTracking = "top up:voucher")

        topUpCallback.updateAmount(2,3)
        // The cast holds because createBinding always returns a SingleInputFormBinding.
        val view = VoucherViewImpl(binding as SingleInputFormBinding)
        // The presenter is kept only in a local variable; both callbacks are attached to it
        // immediately after it is created.
        val voucherPresenter = VoucherPresenter(view)
        voucherPresenter.resultView = callback
        voucherPresenter.topUpCallback = topUpCallback
    }
}
