/*
 * Binds the bank form screen to a presenter and passes form and button events on to it. The
 * presenter arrives through setPresenter, which hands it to deliverResult, and is stored in
 * setValue as basePresenter. infoPresenter casts that value on each use, so setValue must run
 * before any callback that reaches the presenter. The review button's enabled state follows
 * setLoading, which is turned on once saved or chosen account details are in the form. Pressing
 * the button traces the click and tries to submit the form; only on success does it show progress
 * and ask the presenter to submit the payment.
 */
package app.elmelin.bankinfo2

import android.os.Handler
import android.view.View
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails
import app.elmelin.bankinfo.BankInfoPresenterListener
import app.elmelin.bankinfo.BankInfoViewListener
import app.elmelin.payment.BankItem
import app.elmelin.terms.PaymentDetailsStore
import app.bankform.error.BankAccountActions
import app.http.task.ClickTracer
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.nsi.login.NsiLoginPresenter
import app.ui.binding.BankFormScreenBinding as FragmentElmeLinBankInfoLayoutBinding
import app.ui.utils.deliverResult
import app.ui.utils.requestAccessibilityFocus
import app.ui.utils.setButtonEnabledState
import android.view.ViewGroup

class BankInfoView2 (rootView: ViewGroup) :
    BaseView(rootView),
    BankInfoViewListener,
    View.OnClickListener,
    BankAccountActions,
    Mapper<NsiLoginPresenter> {
    /**
     * The cast runs on every read, so it always uses the latest presenter stored by setValue.
     */
    val infoPresenter: BankInfoPresenterListener
        get() = basePresenter as BankInfoPresenterListener

    private val binding: FragmentElmeLinBankInfoLayoutBinding = FragmentElmeLinBankInfoLayoutBinding.bind(rootView)
    override fun getBankAccount(): BankAccountDetails? =
        binding.bankFormView.currentBankFieldDetails

    /**
     * Resets the screen to no account: the review button is disabled, the presenter receives null
     * and the shared store's bank details are cleared.
     */
    override fun onLoadAccounts() {
        setLoading(visible = false)
        infoPresenter.showAccount(null)
        PaymentDetailsStore.bankAccountDetails = null
    }

    override fun setBankAccount(accountDetails: BankAccountDetails) {
        val bankFormView = binding.bankFormView
        fun setBankDetails() {
            binding.bankFormView.setSavedBankDetails(accountDetails)
            setLoading(true)
        }
        // The details are applied now only if the form has been laid out and no new layout is
        // pending; otherwise they wait for the next layout pass.
        if (bankFormView.isLaidOut && !bankFormView.isLayoutRequested) {
            setBankDetails()
        } else {
            bankFormView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    i: Int,
                    i1: Int,
                    i2: Int,
                    i3: Int,
                    i4: Int,
                    i5: Int,
                    i6: Int,
                    i7: Int
                ) {
                    // The listener is removed before the details are applied, so they are set once
                    // and not on every later layout change.
                    view.removeOnLayoutChangeListener(this)
                    setBankDetails()
                }
            })
        }
    }

    override fun showTorlaVia() {
        val bankFormView = binding.bankFormView
        val selectBankButton = bankFormView.viewBinding.selectBankButton
        selectBankButton.requestFocus()
        selectBankButton.requestAccessibilityFocus()
        bankFormView.validateFocusedField()
        bankFormView.notifyFormState()
    }

    /**
     * This runs after binding is assigned, because initializers run in declaration order and
     * binding is declared above.
     */
    init {
        binding.reviewInfoButton.setOnClickListener(this)
        binding.bankFormView.setBankFormListener(this)
    }

    override fun setLoading(visible: Boolean) {
        binding.reviewInfoButton.setButtonEnabledState(visible)
    }

    override fun onRefresh() {
        infoPresenter.showTransit()
    }

    override fun onAccountSelected(account: BankAccountDetails) {
        setLoading(true)
        infoPresenter.showAccount(account)
        // The no-argument Handler posts to the current thread's looper; after one second,
        // accessibility focus moves to the review button.
        Handler().postDelayed({
            binding.reviewInfoButton.requestAccessibilityFocus()
        }, 1000)
    }

    override fun onClose() {
        infoPresenter.onBackPressed()
    }

    override fun onClick(view: View?) {
        val c1 = ClickTracer.ClickEvent.Clicked
        ClickTracer.begin(c1,view)
        try {
            if (view?.id == R.id.reviewInfoButton) {
                // Clearing and then re-requesting focus on the root takes focus off the field
                // being edited before trySubmit checks the form.
                binding.root.clearFocus()
                binding.root.requestFocus()
                if (binding.bankFormView.trySubmit()) {
                    showProgress()
                    infoPresenter.submitPayment()
                }
            }
        } finally {
            // This runs even if submission throws, so every begin is paired with an end.
            ClickTracer.end(c1)
        }
    }

    override  fun <T : Any?> setPresenter(presenter: T) {
        deliverResult(presenter)
    }

    /** BankInfoPresenter's setPresenter(this) arrives here through AppUtils.deliverResult. */
    override fun setValue(value: NsiLoginPresenter) {
        basePresenter = value
    }

    override fun onRemoveAccount() {
        infoPresenter.showAccountNumberRule()
    }

    override fun setBankPicked(bank: BankItem) {
        binding.bankFormView.setBankInfo(bank)
    }

    override fun onBack() {
        infoPresenter.onContinue()
    }

    /** The select-bank button (the form's add-account view) sends onBack: the same action. */
    override fun onAddAccount() = onBack()
}
