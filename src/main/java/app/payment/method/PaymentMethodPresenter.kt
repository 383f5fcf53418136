/*
 * Loads top-up options for the payment-method screen and drives its view through
 * PaymentMethodContract. fetchTopUpOptions shows a loading state and asks the host TopUpView's
 * binding to create an order. On success it updates the balance, rebuilds amountList and binds
 * click listeners. On failure it shows an error dialog whose actions submit again. topUpCallback
 * must be assigned before fetchTopUpOptions is called.
 */
package app.payment.method

import ca.evtara.nmf.ui.payment.model.TopUpAmount
import ca.mellevel.garnerel.mypcmobile.R
import app.common.ui.ErrorDialogHelper
import app.nsi.login.ActionCallback
import app.nsi.login.NsiLoginPresenter
import app.nsi.login.TopUpNavigator
import app.billing.model.TopUpDetails
import app.payment.topup.PaymentRepository
import app.payment.method.PaymentMethodFragment.PaymentMethodListener
import app.topup.model.TopUpAmountList
import app.payment.topup.TopUpView
import app.session.SessionStore
import com.android.volley.VolleyError

class PaymentMethodPresenter(
        private val methodView: PaymentMethodContract
) : NsiLoginPresenter(methodView), TopUpNavigator {

    lateinit var topUpCallback: TopUpView

    /**
     * Empty until an order is created; each successful fetch replaces it.
     */
    var amountList: TopUpAmountList = TopUpAmountList(arrayOf())

    var balance: Float? = null

    var listener: PaymentMethodListener? = null

    /**
     * A null balance is ignored; otherwise it is shown, saved to SessionStore as text and cached
     * in balance.
     */
    fun updateBalance(balance: Float?) {
        balance?.also {
            methodView.showBalance(it)
            SessionStore.getInstance().currentBalance = balance.toString()
            this.balance = balance
        }
    }

    fun fetchTopUpOptions() {
        view.showLoading()
        // Every callback path hides the loading state first, so the indicator shown above is
        // cleared on success and on both kinds of failure.
        topUpCallback.binding.createOrder(object : PaymentRepository.CreateOrderCallback {
            override fun onOrderCreated(makeOrder: TopUpDetails) {
                view.hideLoading()
                updateBalance(makeOrder.currentBalance)
                // Each option becomes a TopUpAmount holding its amount and expiry days, and the
                // array is then reversed; options of 10, 25 and 50 give a list of 50, 25 and 10.
                // Null options give an empty list.
                amountList = makeOrder.topUpOptions
                        ?.run {
                            Array(size) { index ->
                                TopUpAmount().apply {
                                    firstValue = get(index).topupAmount
                                    secondValue = get(index).expiryDays
                                }
                            }.let { list -> TopUpAmountList(list.reversedArray()) }
                        } ?: TopUpAmountList(arrayOf())
                // Click listeners are bound here, after amountList has been rebuilt from the
                // order.
                methodView.bindClickListeners()
            }

            override fun onParseError() {
                view.hideLoading()
                // A parse failure carries no network error, so an empty VolleyError is passed to
                // the dialog.
                showError(VolleyError())
            }

            override fun onRequestError(volleyError: VolleyError) {
                view.hideLoading()
                showError(volleyError)
            }
        })
    }

    fun showError(error: VolleyError) {
        ErrorDialogHelper.showErrorDialog(
                this,
                error,
                object : ActionCallback {
                    override fun onPrimaryAction() {
                        methodView.submit()
                    }

                    // Resets the content layout and hides the keyboard before submitting again,
                    // while the primary action submits directly.
                    override fun onSecondaryAction() {
                        view.setContentLayout(R.layout.fragment_method_of_payment_layout)
                        view.hideKeyboard()
                        methodView.submit()
                    }
                },
                "top up",
                "1030"
        )
    }
}
