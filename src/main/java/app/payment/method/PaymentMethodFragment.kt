/*
 * Builds the screen where the user picks a payment method for a one-time top-up, and wires a
 * PaymentMethodView and a PaymentMethodPresenter to it. createBinding inflates the layout and
 * collects its required views into a ScrollImageBinding. onAttach takes the host activity as
 * listener and TopUpView. onViewCreated builds the view and presenter from these and seeds the
 * balance from the arguments. Each onResume then asks the presenter to fetch top-up options, so
 * onViewCreated must have run first.
 */
package app.payment.method

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity
import app.analytics.tracking.AnalyticsTracker
import app.nsi.login.BaseViewBindingFragment
import app.payment.topup.TopUpView
import app.session.SessionStore
import app.topup.model.TopUpAmountList
import app.ui.binding.ScrollImageBinding

class PaymentMethodFragment : BaseViewBindingFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * Created in onViewCreated and used by onResume, so it must exist before the fragment resumes.
     */
    private lateinit var methodPresenter: PaymentMethodPresenter
    private lateinit var methodView: PaymentMethodView
    private lateinit var topUpCallback: TopUpView

    /**
     * Set in onAttach only when the host implements PaymentMethodListener, then handed to the
     * presenter in onViewCreated; because it is lateinit, reading it while unset throws.
     */
    lateinit var callback: PaymentMethodListener

    /**
     * Implemented by the host activity and picked up in onAttach; it receives either the chosen
     * method with the current balance and amount list, or the credit-card choice.
     */
    interface PaymentMethodListener {
        fun onPaymentMethodSelected(currentBalance: Float, topUpAmountList: TopUpAmountList)
        fun onCreditCardSelected()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ScrollImageBinding {
        val v = inflater.inflate(R.layout.fragment_method_of_payment_layout, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.creditCardButton
        // Views are looked up one at a time, and missingId is moved on before each lookup, so the
        // exception below names the first absent view; a binding is returned only when all six are
        // found.
        val creditCardButton = v.findViewById<Button>(R.id.creditCardButton)
        if (creditCardButton != null) {
            missingId = R.id.creditCardImageView
            val creditCardImageView = v.findViewById<ImageView>(R.id.creditCardImageView)
            if (creditCardImageView != null) {
                missingId = R.id.currentBalanceTextView
                val currentBalanceTextView = v.findViewById<TextView>(R.id.currentBalanceTextView)
                if (currentBalanceTextView != null) {
                    missingId = R.id.selectPaymentTextView
                    val selectPaymentTextView = v.findViewById<TextView>(R.id.selectPaymentTextView)
                    if (selectPaymentTextView != null) {
                        // The layout root is expected to be a ScrollView; it is passed to
                        // ScrollImageBinding both as the root and as a separate field.
                        val scrollView = v as ScrollView
                        missingId = R.id.voucherButton
                        val voucherButton = v.findViewById<Button>(R.id.voucherButton)
                        if (voucherButton != null) {
                            missingId = R.id.voucherImageView
                            val voucherImageView = v.findViewById<ImageView>(R.id.voucherImageView)
                            if (voucherImageView != null) {
                                return ScrollImageBinding(
                                        scrollView,
                                        creditCardButton,
                                        creditCardImageView,
                                        currentBalanceTextView,
                                        selectPaymentTextView,
                                        scrollView,
                                        voucherButton,
                                        voucherImageView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        methodPresenter.fetchTopUpOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as TopUpActivity).viewBinding.topbar.setTitle(getString(R.string.top_up))
        // Records the breadcrumb trail and a checkout event for this screen before the view and
        // presenter are set up.
        AnalyticsTracker.initSession().setBreadcrumbs(
                ArrayList(
                        listOf(
                                "mobile",
                                "myservices",
                                "onetimetopup",
                                "select a payment method"
                        )
                ), true
        )

        AnalyticsTracker.initSession().sendCheckoutEvent(
                "top up",
                true,
                "1030",
                serviceId = AnalyticsTracker.initSession().buildUserProfile(),
                updateFlow = false
        )

        // Passes 1 and 4 to the host's TopUpView, which relies on onAttach having set
        // topUpCallback.
        topUpCallback.updateAmount(1, 4)

        methodView = PaymentMethodView(binding as ScrollImageBinding)
        // The qualified this is needed because the presenter has its own topUpCallback property,
        // which would otherwise shadow the fragment's inside apply.
        methodPresenter = PaymentMethodPresenter(methodView).apply {
            listener = this@PaymentMethodFragment.callback
            topUpCallback = this@PaymentMethodFragment.topUpCallback
        }

        // Bundle.getDouble returns 0.0 for a missing key, so this block runs whenever arguments
        // exist; for example, 12.5 is stored as the text "12.5" and shown through the presenter.
        arguments?.getDouble("currentBalance")?.also { currentBalance ->
            val balance: Float = currentBalance.toFloat()
            SessionStore.getInstance().currentBalance = balance.toString()
            methodPresenter.updateBalance(balance)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host implements neither interface, the lateinit fields stay unset and later use
        // throws.
        if (context is PaymentMethodListener) callback = context
        if (context is TopUpView) topUpCallback = context
    }
}
