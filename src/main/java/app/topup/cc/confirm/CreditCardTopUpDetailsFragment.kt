/*
 * Runs the review step of a credit-card top-up. onAttach takes the host as TopUpView and, if it
 * implements them, the details callbacks. createBinding inflates the layout and checks every
 * required child. onViewCreated reads the amount and card from the arguments, fills a
 * PaymentConfirmationView and hands both to a CreditCardTopUpPresenter. The title is the masked
 * device number taken from the overview JSON cached in SessionStore. When the confirmation reports
 * done on a TopUpActivity host, the top-up is completed and the activity is finished at the
 * fragment's next onStop.
 */
package app.topup.cc.confirm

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
import app.nsi.login.BaseViewBindingFragment
import app.analytics.tracking.AnalyticsTracker
import app.billing.model.TopUpValidation
import app.common.ui.DeviceNumberMasker
import app.overview.model.OverviewModel
import app.payment.api.ContextRequest
import app.session.SessionStore
import app.payment.topup.TopUpView
import app.topup.model.CreditCard
import app.ui.binding.PaymentConfirmationBinding as FragmentCcTopupDetailsLayoutBinding
import ca.evtara.nmf.ui.payment.model.TopUpAmount
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity
import ca.mellevel.garnerel.mypcmobile.view.ConfirmationView
import ca.evtara.nmf.ui.view.DetailsItemView
import ca.mellevel.garnerel.mypcmobile.view.WarningView
import com.google.gson.GsonBuilder

/**
 * Acts as the confirmation view's listener, which receives onDone, and as a PaymentCallback, whose
 * onValidated pushes validated amounts into the view.
 */
class CreditCardTopUpDetailsFragment : BaseViewBindingFragment<androidx.viewbinding.ViewBinding>(), PaymentConfirmationView.ConfirmationListener, PaymentCallback {

    /**
     * Assigned only in onAttach, and only when the host implements TopUpView. With any other host,
     * the first read in onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var topUpCallback: TopUpView
    /**
     * Stays null unless the host implements the memberless TopUpDetailsCallbacks interface.
     */
    var callbacks: TopUpDetailsCallbacks? = null
    /**
     * Filled from the creditCard argument in onViewCreated. The details section is populated only
     * when both this and topUpAmount are non-null.
     */
    var creditCard: CreditCard? = null
    var topUpAmount: TopUpAmount? = null
    /**
     * Set by onDone and read in onStop. The host activity is finished only after a completed
     * top-up, the next time this fragment stops.
     */
    var shouldFinishActivity = false
    /**
     * Created in onViewCreated. onValidated uses it, so a validation result that arrives before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var ccPaymentDetailsView: PaymentConfirmationView


    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Breadcrumbs are set on the same tracker session before the screen event is sent.
        val tracker = AnalyticsTracker.initSession().apply {
            this.setBreadcrumbs(listOf("mobile", "myservices", "onetimetopup", "review"), true)
        }
        tracker.sendScreenEvent(true, flowTracking = "top up:credit card")

        // Unchecked cast: hosting this fragment in any activity other than TopUpActivity throws
        // ClassCastException.
        val activity = activity as TopUpActivity
        activity.viewBinding.topbar.setTitle(getString(R.string.top_up_review))
        topUpCallback.updateAmount(4, 4)
        // With no arguments, both fields keep their earlier values. With arguments but no
        // creditCard entry, the null result cast to the non-null CreditCard type throws.
        arguments?.let {
            topUpAmount = it.getParcelable("topUpAmountInformation")
            creditCard = it.getSerializable("creditCard") as CreditCard
        }
        // The processing check only applies when the host is a TopUpActivity. In that case the
        // confirmation action is relabelled before PaymentConfirmationView wraps the binding.
        if (topUpCallback is TopUpActivity) {
            if (topUpCallback.isProcessing()) {
                (binding as FragmentCcTopupDetailsLayoutBinding).confirmationView.setTitleActionButton(this@CreditCardTopUpDetailsFragment.getString(R.string.return_to_my_transaction))
            }
        }
        // binding holds the object returned by createBinding, which is why this cast to the
        // confirmation binding type succeeds.
        ccPaymentDetailsView = PaymentConfirmationView(binding as FragmentCcTopupDetailsLayoutBinding)
        ccPaymentDetailsView.listener= this@CreditCardTopUpDetailsFragment
        // The presenter always gets the host callback. Card, amount and page title are copied to
        // it only inside the non-null branch, so with either value missing nothing is filled in
        // and no title is shown.
        CreditCardTopUpPresenter(ccPaymentDetailsView).apply {
            this.topUpCallback = this@CreditCardTopUpDetailsFragment.topUpCallback
            if (this@CreditCardTopUpDetailsFragment.topUpAmount != null && this@CreditCardTopUpDetailsFragment.creditCard != null) {
                val topUpAmount = this@CreditCardTopUpDetailsFragment.topUpAmount as TopUpAmount
                val creditCard = this@CreditCardTopUpDetailsFragment.creditCard as CreditCard
                // getFallbackPresenter() must return non-null here, or the !! throws
                // NullPointerException before the card details are set.
                ccPaymentDetailsView.setTopUpDetails(topUpAmount , this@CreditCardTopUpDetailsFragment.topUpCallback.getFallbackPresenter()!!)
                ccPaymentDetailsView.setCreditCardDetails(creditCard)
                this.creditCard = creditCard
                this.topUpAmount = topUpAmount

                requireContext()
                ContextRequest(requireContext())
                SessionStore.getInstance()
                val overviewResponse = SessionStore.getInstance().overviewResponse ?: ""
                // Cached overview JSON; falls back to an empty model when missing or unparsable
                val overview = if (overviewResponse.isNotEmpty()) {
                    // Parse errors are printed and swallowed. Gson also returns null for the
                    // literal JSON null, and the elvis below turns that into an empty model as
                    // well.
                    try {
                        GsonBuilder().create().fromJson(overviewResponse, OverviewModel::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: OverviewModel()
                } else {
                    OverviewModel()
                }
                // A missing device summary or telephone number is masked as an empty string. When
                // mask returns null, no title is shown but pageTitle is still set to null.
                val deviceNumber = DeviceNumberMasker.mask(overview.deviceSummary?.telephoneNumber ?: "")
                if (deviceNumber != null) {
                    ccPaymentDetailsView.showTitle(deviceNumber)
                }
                this.pageTitle = deviceNumber
            }
        }
    }

    /**
     * Builds the binding by hand. It inflates the layout without attaching it, then looks up each
     * required child in a fixed order. At the first lookup that returns null, the nesting unwinds
     * and the exception below names that view.
     */
    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): FragmentCcTopupDetailsLayoutBinding {
        val inflate = layoutInflater.inflate(R.layout.fragment_cc_topup_details_layout, viewGroup, false)
        // Holds the ID currently being looked up. For example, if confirmationView is absent, i
        // equals R.id.confirmationView when the lookups stop, and that ID's name goes into the
        // exception message.
        var i: Int
        val bottomBackgroundView = inflate.findViewById<View>(R.id.bottomBackgroundView)
        if (bottomBackgroundView != null) {
            i = R.id.changeCreditCardInformationButton
            val textView = inflate.findViewById<Button>(R.id.changeCreditCardInformationButton)
            if (textView != null) {
                i = R.id.confirmationView
                val confirmationView =
                    inflate.findViewById<ConfirmationView>(R.id.confirmationView)
                if (confirmationView != null) {
                    i = R.id.creditCardInformationTextView
                    val textView2 = inflate.findViewById<TextView>(R.id.creditCardInformationTextView)
                    if (textView2 != null) {
                        i = R.id.detailsAmountChargedDetailsView
                        val detailsItemView = inflate.findViewById<DetailsItemView>(R.id.detailsAmountChargedDetailsView)
                        if (detailsItemView != null) {
                            i = R.id.detailsCardExpiryDateDetailsView
                            val detailsItemView2 = inflate.findViewById<DetailsItemView>(R.id.detailsCardExpiryDateDetailsView)
                            if (detailsItemView2 != null) {
                                i = R.id.detailsCardNumberDetailsView
                                val detailsItemView3 = inflate.findViewById<DetailsItemView>(R.id.detailsCardNumberDetailsView)
                                if (detailsItemView3 != null) {
                                    i = R.id.detailsCardTypeDetailsView
                                    val detailsItemView4 = inflate.findViewById<DetailsItemView>(R.id.detailsCardTypeDetailsView)
                                    if (detailsItemView4 != null) {
                                        i = R.id.detailsExpiryTopUpDetailsView
                                        val detailsItemView5 = inflate.findViewById<DetailsItemView>(R.id.detailsExpiryTopUpDetailsView)
                                        if (detailsItemView5 != null) {
                                            i = R.id.detailsNameOnCardDetailsView
                                            val detailsItemView6 = inflate.findViewById<DetailsItemView>(R.id.detailsNameOnCardDetailsView)
                                            if (detailsItemView6 != null) {
                                                i = R.id.detailsTopUpAmountDetailsView
                                                val detailsItemView7 = inflate.findViewById<DetailsItemView> (R.id.detailsTopUpAmountDetailsView)
                                                if (detailsItemView7 != null) {
                                                    i = R.id.editPaymentInformationButton
                                                    val button = inflate.findViewById<Button>(R.id.editPaymentInformationButton)
                                                    if (button != null) {
                                                        i = R.id.insufficientFundsView
                                                        val warningView = inflate.findViewById<WarningView>(R.id.insufficientFundsView)
                                                        if (warningView != null) {
                                                            i = R.id.makePaymentButton
                                                            val button2 = inflate.findViewById<Button>(R.id.makePaymentButton)
                                                            if (button2 != null) {
                                                                i = R.id.mobilityNumberDetailsView
                                                                val detailsItemView8 = inflate.findViewById<DetailsItemView>(R.id.mobilityNumberDetailsView)
                                                                if (detailsItemView8 != null) {
                                                                    i = R.id.safeAreaLeftGuideline
                                                                    val guideline = inflate.findViewById<Guideline>(R.id.safeAreaLeftGuideline)
                                                                    if (guideline != null) {
                                                                        i = R.id.safeAreaRightGuideline
                                                                        val guideline2 = inflate.findViewById<Guideline>(R.id.safeAreaRightGuideline)
                                                                        if (guideline2 != null) {
                                                                            i = R.id.titleTransactionTextView
                                                                            val textView6 = inflate.findViewById<TextView>(R.id.titleTransactionTextView)
                                                                            if (textView6 != null) {
                                                                                i = R.id.topUpInformationTextView
                                                                                val textView7 = inflate.findViewById<TextView>(R.id.topUpInformationTextView)
                                                                                if (textView7 != null) {
                                                                                    // Reached only when all nineteen child views were
                                                                                    // found. The inflated root must be a
                                                                                    // ConstraintLayout, or this cast throws
                                                                                    // ClassCastException.
                                                                                    return  FragmentCcTopupDetailsLayoutBinding((inflate as ConstraintLayout),
                                                                                        bottomBackgroundView,
                                                                                        textView,
                                                                                        confirmationView,
                                                                                        textView2,
                                                                                        detailsItemView,
                                                                                        detailsItemView2,
                                                                                        detailsItemView3,
                                                                                        detailsItemView4,
                                                                                        detailsItemView5,
                                                                                        detailsItemView6,
                                                                                        detailsItemView7,
                                                                                        button,
                                                                                        warningView,
                                                                                        button2,
                                                                                        detailsItemView8,
                                                                                        guideline,
                                                                                        guideline2,
                                                                                        textView6,
                                                                                        textView7)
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
                            }
                        }
                    }
                }
            }
        } else {
            // Only the first lookup needs this assignment. Every deeper failure has already left i
            // set to the missing view's ID, and this branch also gives i a definite value before
            // the throw.
            i = R.id.bottomBackgroundView
        }
        // getResourceName converts the numeric ID into its package:type/name form, so the message
        // names the missing view.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    /**
     * Finishing waits until this fragment stops after onDone has run. onDone itself only sets the
     * flag.
     */
    override fun onStop() {
        super.onStop()
        if (shouldFinishActivity) {
            activity?.finish()
        }
    }

    /**
     * The two host checks are independent, so a host may provide either interface, both or
     * neither. Without TopUpView, topUpCallback remains uninitialised.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TopUpDetailsCallbacks) {
            callbacks = context
        }
        if (context is TopUpView) {
            topUpCallback = context
        }
    }

    /**
     * Clearing before inflating leaves only the top_up_menu items, dropping any items already in
     * the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
        menuInflater.inflate(R.menu.top_up_menu, menu)
    }

    /**
     * Hands the validated amount and validation result to setTopUpDetails. onViewCreated made that
     * same call with the host's fallback presenter instead.
     */
    override fun onValidated(topUpAmount: TopUpAmount, topUpValidation: TopUpValidation) {
        ccPaymentDetailsView.setTopUpDetails(topUpAmount, topUpValidation)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Opts this fragment into the options menu, so onCreateOptionsMenu and
        // onOptionsItemSelected are called for it.
        setHasOptionsMenu(true)
        return super.onCreateView(layoutInflater, viewGroup, bundle)
    }

    /**
     * Only a TopUpActivity host completes the top-up. With any other context nothing happens, and
     * the activity is not finished in onStop later.
     */
    override fun onDone() {
        val context = context
        if (context is TopUpActivity) {
            context.completeTopUp()
            shouldFinishActivity = true
        }
    }

    /**
     * Cancel finishes the whole host activity. Returning false, even then, leaves the selection
     * unconsumed, so other handlers still receive the item.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.cancelMenuItem) {
            requireActivity().finish()
        }
        return false
    }

    /**
     * Memberless interface. A host that implements it is stored in callbacks by onAttach.
     */
    interface TopUpDetailsCallbacks 
}
