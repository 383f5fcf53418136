/*
 * Builds the voucher top-up review screen. It inflates the review layout into a
 * ConfirmationDetailsBinding and picks up the host's TopUpView and TopUpResultView callbacks in
 * onAttach. In onViewCreated it wires a VoucherConfirmationView to a new PaymentPresenter. The
 * presenter receives the host's validation result, the plan amount and balance from SessionStore,
 * and the masked device number parsed from the stored overview JSON, and these decide whether the
 * reactivation warning shows. The callbacks must be set in onAttach before onCreateView reads
 * them, and they are passed to the presenter only at the end of onViewCreated.
 */
package app.topup.payment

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
import ca.mellevel.garnerel.mypcmobile.view.ConfirmationView
import ca.evtara.nmf.ui.view.DetailsItemView
import ca.mellevel.garnerel.mypcmobile.view.WarningView
import app.nsi.login.BaseViewBindingFragment
import app.ui.binding.ConfirmationDetailsBinding
import app.common.ui.DeviceNumberMasker
import app.overview.model.OverviewModel
import app.session.SessionStore
import app.payment.topup.TopUpView
import app.topup.result.TopUpResultView
import com.google.gson.GsonBuilder

class VoucherReviewFragment: BaseViewBindingFragment<ViewBinding>() {

    /**
     * A new presenter is created on every onViewCreated, so a recreated view does not inherit
     * presenter state from an earlier one.
     */
    lateinit var presenter: PaymentPresenter
    /**
     * Set in onAttach only when the host context implements TopUpView; otherwise the read in
     * onCreateView throws, because the property is lateinit and still uninitialized.
     */
    lateinit var topUpCallback: TopUpView
    /**
     * Set in onAttach only when the host implements TopUpResultView; it is read once, when it is
     * handed to the presenter at the end of onViewCreated.
     */
    lateinit var voucherCallback: TopUpResultView


    /**
     * Looks up the required child views in a fixed order and returns the binding only when all
     * thirteen are found; the first one that is missing stops the search and is reported by
     * resource name.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_top_up_voucher_review_layout, container, false)
        // Id of the required child view that is checked next; reported if it is missing
        var missingId = R.id.bottomBackgroundView
        val bottomBackgroundView = rootView.findViewById<View>(R.id.bottomBackgroundView)
        if (bottomBackgroundView != null) {
            // missingId moves forward before each lookup, so if confirmationView is absent the
            // exception names confirmationView rather than a view already found.
            missingId = R.id.confirmationView
            val confirmationView = rootView.findViewById<ConfirmationView>(R.id.confirmationView)
            if (confirmationView != null) {
                missingId = R.id.detailsExpiryTopUpDetailsView
                val detailsExpiryTopUpDetailsView = rootView.findViewById<DetailsItemView>(R.id.detailsExpiryTopUpDetailsView)
                if (detailsExpiryTopUpDetailsView != null) {
                    missingId = R.id.detailsTopUpAmountDetailsView
                    val detailsTopUpAmountDetailsView = rootView.findViewById<DetailsItemView>(R.id.detailsTopUpAmountDetailsView)
                    if (detailsTopUpAmountDetailsView != null) {
                        missingId = R.id.editPaymentInformationButton
                        val editPaymentInformationButton = rootView.findViewById<Button>(R.id.editPaymentInformationButton)
                        if (editPaymentInformationButton != null) {
                            missingId = R.id.insufficientFundsView
                            val insufficientFundsView = rootView.findViewById<WarningView>(R.id.insufficientFundsView)
                            if (insufficientFundsView != null) {
                                missingId = R.id.mobilityNumberDetailsView
                                val mobilityNumberDetailsView = rootView.findViewById<DetailsItemView>(R.id.mobilityNumberDetailsView)
                                if (mobilityNumberDetailsView != null) {
                                    missingId = R.id.redeemVoucherButton
                                    val redeemVoucherButton = rootView.findViewById<Button>(R.id.redeemVoucherButton)
                                    if (redeemVoucherButton != null) {
                                        missingId = R.id.safeAreaLeftGuideline
                                        val safeAreaLeftGuideline = rootView.findViewById<Guideline>(R.id.safeAreaLeftGuideline)
                                        if (safeAreaLeftGuideline != null) {
                                            missingId = R.id.safeAreaRightGuideline
                                            val safeAreaRightGuideline = rootView.findViewById<Guideline>(R.id.safeAreaRightGuideline)
                                            if (safeAreaRightGuideline != null) {
                                                missingId = R.id.titleVoucherTextView
                                                val titleVoucherTextView = rootView.findViewById<TextView>(R.id.titleVoucherTextView)
                                                if (titleVoucherTextView != null) {
                                                    missingId = R.id.topUpInformationTextView
                                                    val topUpInformationTextView = rootView.findViewById<TextView>(R.id.topUpInformationTextView)
                                                    if (topUpInformationTextView != null) {
                                                        missingId = R.id.voucherCurrentBalanceTextView
                                                        val voucherCurrentBalanceTextView = rootView.findViewById<TextView>(R.id.voucherCurrentBalanceTextView)
                                                        if (voucherCurrentBalanceTextView != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // with another root type fails here with a
                                                            // ClassCastException even when every child exists.
                                                            return ConfirmationDetailsBinding(
                                                                rootView as ConstraintLayout,
                                                                bottomBackgroundView,
                                                                confirmationView,
                                                                detailsExpiryTopUpDetailsView,
                                                                detailsTopUpAmountDetailsView,
                                                                editPaymentInformationButton,
                                                                insufficientFundsView,
                                                                mobilityNumberDetailsView,
                                                                redeemVoucherButton,
                                                                safeAreaLeftGuideline,
                                                                safeAreaRightGuideline,
                                                                titleVoucherTextView,
                                                                topUpInformationTextView,
                                                                voucherCurrentBalanceTextView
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that first
        // missing view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Constructors/Lifecycle:
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each callback is assigned on its own, so a host implementing only one of the two
        // interfaces leaves the other uninitialized.
        if (context is TopUpView) {
            topUpCallback = context
        }
        if (context is TopUpResultView) {
            voucherCallback = context
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers for the options menu so that onCreateOptionsMenu below supplies the top-up
        // menu while this screen is shown.
        setHasOptionsMenu(true)

        // Runs before the base class creates the view, so onAttach must already have set
        // topUpCallback; the entry screen sends (2,3) instead.
        topUpCallback.updateAmount(3,3)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the top-up menu items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.top_up_menu, menu)
    }

    /**
     * Cancel finishes the whole host activity, not just this screen; the method returns false in
     * every case, so the selection is never reported as consumed.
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
        // The cast limits this screen to a TopUpActivity host, because any other host throws
        // ClassCastException here before the top bar is reached.
        val activity = activity as TopUpActivity
        val topBar = activity.viewBinding.topbar
        topBar.title = getString(R.string.top_up_review)

        // The smart cast lets isProcessing be read only when the callback is the activity itself;
        // in that case the confirmation view's action button gets the return-to-transaction title.
        if (topUpCallback is TopUpActivity && topUpCallback.isProcessing) {
            (binding as ConfirmationDetailsBinding).confirmationView.setTitleActionButton(getString(R.string.return_to_my_transaction))
        }


        // The cast holds because createBinding above always returns a ConfirmationDetailsBinding.
        val view = VoucherConfirmationView(binding as ConfirmationDetailsBinding)
        presenter = PaymentPresenter(view)

        // A non-null validation result is both shown and stored on the presenter; when it is null,
        // neither step happens.
        val validation = topUpCallback.getPresenter()
        if (validation != null) {
            presenter.viewContract.showValidationError(validation)
            presenter.validation = validation
        }

        // A missing CURRENT_PLAN entry leaves payAmount null, and that turns the warning off
        // below.
        val amountLong = SessionStore.getInstance().values["CURRENT_PLAN"]
        presenter.payAmount = amountLong?.toFloat()

        val balanceS = SessionStore.getInstance().values["CURRENT_BALANCE"]
        val balance = balanceS?.toFloat()
        // Depends on presenter.validation having been set just above; without a validation result
        // there is no voucher amount.
        val amountVoucher = presenter.validation?.getVoucherAmount()
        // A missing balance means no amount is shown and the warning
        // is turned off.
        if (balance != null && presenter.payAmount != null && amountVoucher != null) {
            presenter.balance = balance
            presenter.viewContract.showAmount(balance)
            // Warn when the voucher plus the current balance is less than the plan amount
            if(presenter.payAmount!! - (amountVoucher + balance) > 0) {
                // Example: with a plan of 30, a voucher of 10 and a balance of 15, 30 - 25 = 5 >
                // 0, so both calls run; with a balance of 20 the difference is 0 and the warning
                // is turned off.
                presenter.viewContract.showLoading3()
                presenter.showReactivationWarning(true)
            } else {
                presenter.showReactivationWarning(false)
            }

        }else{
            // Reached when any of balance, payAmount or the voucher amount is null, so the warning
            // is off whenever the comparison cannot be made.
            presenter.showReactivationWarning(false)
        }

        // Falls back to an empty string when there is no stored overview, when it has no device
        // summary or number, or when parsing throws, so the masker always gets a non-null string.
        var deviceNumber = try {

                SessionStore.getInstance().overviewResponse?.let{
                    // The stored overview is raw JSON, parsed with a default Gson instance each
                    // time this screen is set up.
                    val overviewResponse = GsonBuilder().create().fromJson(it, OverviewModel::class.java)
                    overviewResponse.deviceSummary?.telephoneNumber
                } ?: ""
             } catch (ex: Exception) {
                 ""
             }

        deviceNumber = DeviceNumberMasker.mask(deviceNumber)
        // The masked number reaches the view through the contract's showError method.
        presenter.viewContract.showError(deviceNumber)

            // The callbacks are handed over last, after all the setup above.
            presenter.topUpCallback = topUpCallback
            presenter.resultView = voucherCallback


    }
}
