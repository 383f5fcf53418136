/*
 * Shows the list of top-up amounts for the credit-card flow and preselects one of them. onAttach
 * takes the host as AmountListener and TopUpView. onViewCreated builds the view and a
 * TopUpAmountPresenter, then loads the balance and amount list from the arguments. onResume
 * chooses which amount to highlight from the last top-up in the stored session overview, reading
 * amountPresenter.amounts, which onViewCreated must already have filled. An options menu offers a
 * cancel item that finishes the activity.
 */
package app.payment.topup.amount

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.nsi.login.BaseViewBindingFragment
import app.analytics.tracking.AnalyticsTracker
import app.overview.model.OverviewModel
import app.session.SessionStore
import app.payment.topup.TopUpView
import app.ui.binding.ConfirmButtonBinding
import ca.evtara.nmf.ui.payment.model.TopUpAmount
import ca.mellevel.garnerel.mypcmobile.R
import com.google.gson.GsonBuilder

class TopUpAmountFragment : BaseViewBindingFragment<androidx.viewbinding.ViewBinding>() {

    private val tag = TopUpAmountFragment::class.java.simpleName

    private lateinit var topUpCallback: TopUpView
    private lateinit var amountPresenter: TopUpAmountPresenter
    private lateinit var amountView: TopUpAmountItemView

    var amountListener: AmountListener? = null

    interface AmountListener {
        fun onAmountSelected2(amount: TopUpAmount)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConfirmButtonBinding {
        val v = inflater.inflate(
            R.layout.fragment_top_up_amount_layout,
            container, false
        )
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bottomBackgroundView
        // Each lookup first moves missingId on, so the exception names the first absent view; the
        // root must be a ConstraintLayout.
        val bottomBackgroundView = v.findViewById<View>(R.id.bottomBackgroundView)
        if (bottomBackgroundView != null) {
            missingId = R.id.creditCardInformationButton
            val creditCardInformationButton = v.findViewById<Button>(R.id.creditCardInformationButton)
            if (creditCardInformationButton != null) {
                return ConfirmButtonBinding(
                    v as ConstraintLayout,
                    bottomBackgroundView,
                    creditCardInformationButton
                )
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        var lastPrice = -1f
        // The stored overview JSON is parsed with Gson; a null or empty string, or a parse
        // failure, falls back to an empty OverviewModel.
        val overviewModel =
            SessionStore.getInstance().getOverviewResponse().let { response ->
                return@let if (!response.isNullOrEmpty()) {
                    try {
                        GsonBuilder().create().fromJson(response, OverviewModel::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
            } ?: OverviewModel()


        val subscriber = overviewModel.prepaidSubscriber

        val subscriberMessage = "subscriber = $subscriber"

        if (subscriber != null) {
            // lastPrice stays -1 when there is no prepaid subscriber or no last top-up, so it
            // matches only an amount worth -1.
            lastPrice = subscriber.lastTopUp?.amount ?: -1.0f
        }

        // Starts from the host's default amount and replaces it with the first amount whose value
        // equals the last top-up; with a last top-up of 25 and amounts 50, 25 and 10, the 25 entry
        // is chosen.
        var selectedAmount = topUpCallback.getDefaultTopUp()

        for (amount: TopUpAmount in amountPresenter.amounts) {
            if (lastPrice == amount.firstValue.toFloat()) {
                selectedAmount = amount
                break
            }
        }

        amountPresenter.apply {
            // Inside apply, the bare name selectedAmount means the local variable, so this. is
            // needed to reach the presenter's property. That property starts at the last amount,
            // which requires amounts to hold at least one entry, and is replaced by the local
            // choice when that choice is non-null.
            this.selectedAmount = amounts[amounts.size - 1]

            if (null != selectedAmount) {
                this.selectedAmount = selectedAmount
            }

            // Scrolls to the local choice, which is still null when the host gave no default and
            // nothing matched.
            viewContract.scrollToSelectedAmount(selectedAmount)
        }

        // Repeats the updateAmount(2, 4) call on the host 700 ms later; Handler() binds to the
        // looper of the current thread, which is the main thread in onResume.
        Handler().postDelayed({
            topUpCallback.updateAmount(2, 4)
        }, 700)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.initSession().apply {
            setBreadcrumbs(
                ArrayList(
                    listOf(
                        "mobile",
                        "myservices",
                        "onetimetopup",
                        "select a top-up amount"
                    )
                ), true
            )
            sendScreenEvent(dispatchNow = true, flowTracking = "top up:credit card")
        }

        setHasOptionsMenu(true)

        topUpCallback.updateAmount(2, 4)

        amountView = TopUpAmountItemView(binding as ConfirmButtonBinding)

        amountPresenter = TopUpAmountPresenter(amountView)

        // amountListener is null when the host does not implement AmountListener, and it is passed
        // on as it is.
        amountPresenter.apply {
            clickListener = amountListener
        }

        arguments?.also { args ->
            args.getFloat("currentBalance").also {
                amountPresenter.balance = it
                amountPresenter.viewContract.showCurrentBalance(it)
            }

            args.getParcelableArray("topUpList")?.also { arr ->
                List(arr.size) { index -> arr[index] as? TopUpAmount }.filterNotNull()
                    .toTypedArray().also {
                        amountPresenter.apply {
                            viewContract.showTopUpAmounts(it)
                            amounts = it
                        }
                    }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // amountListener is optional, but topUpCallback is lateinit and used in onViewCreated and
        // onResume, so the host must implement TopUpView.
        if (context is AmountListener) {
            amountListener = context
        }

        if (context is TopUpView) {
            topUpCallback = context
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.top_up_menu, menu)
    }

    /**
     * Cancel closes the whole host activity; returning false in every case leaves the item to
     * normal menu handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancelMenuItem -> requireActivity().finish()
        }

        return false
    }
}
