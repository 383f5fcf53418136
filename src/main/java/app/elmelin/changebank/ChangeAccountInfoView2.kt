/*
 * Drives the change-bank-account sheet. It binds a BankFormView found inside the root layout. In
 * showInitialState it sets the sheet title and the Cancel/Update labels, then registers itself as
 * both toolbar and form listener. Form and toolbar callbacks go either to the presenter stored by
 * setValue, which is read back through the changePresenter cast, or to the BankInfoSheetListener
 * passed in. Update is turned off when accounts load and turned on when a picked account differs
 * from the form's saved details. showAccount must run before showInitialState for those saved
 * details to reach the form.
 */
package app.elmelin.changebank

import android.os.Handler
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.analytics.tracking.AnalyticsEvent
import app.elmelin.payment.BankItem
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.nsi.login.NsiLoginPresenter
import app.ui.binding.BankFormHeaderBinding
import app.ui.sheet.SheetViewHelper as ToolbarHelper
import app.ui.utils.hideSoftKeyboard
import app.ui.utils.requestAccessibilityFocus
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails
import ca.mellevel.garnerel.mypcmobile.view.BankFormView
import android.content.Context

class ChangeAccountInfoView2(
    rootView: ViewGroup,
    private val mainView: BankInfoSheetListener
) : BaseView(rootView), ChangeAccountInfoView, Mapper<NsiLoginPresenter> {

    private val viewBinding: BankFormHeaderBinding
    private val toolbarHelper = ToolbarHelper(rootView)
    /**
     * Written only by showAccount and copied into the form only by showInitialState, so the form
     * gets null unless showAccount ran first.
     */
    private var selectedBankDetails: BankAccountDetails? = null
    private val handler = Handler()

    init {
        val id = R.id.bankFormView
        val bankFormView = rootView.findViewById<BankFormView>(id)

        // A layout without bankFormView fails at construction with the id's resource entry name in
        // the message.
        if (bankFormView == null) {
            val name = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }

        // The root itself is cast to ConstraintLayout, so any other root type throws
        // ClassCastException here.
        viewBinding = BankFormHeaderBinding(rootView as ConstraintLayout, bankFormView)
    }


    /**
     * Casts on every read, so it throws ClassCastException if setValue stored some other
     * NsiLoginPresenter type.
     */
    val changePresenter: ChangeAccountInfoPresenter
        get() = basePresenter as ChangeAccountInfoPresenter

    /** The presenter's setPresenter(this) hands itself over here (AppUtils.deliverResult). */
    override fun setValue(value: NsiLoginPresenter) {
        basePresenter = value
    }


    fun setUpdateButtonEnabled(isEnabled: Boolean) {
        // The lookup is null-safe, so on a sheet without updateButton the call does nothing.
        toolbarHelper.sheetRoot.findViewById<Button>(R.id.updateButton)?.isEnabled = isEnabled
    }

    override fun showInitialState() {
        toolbarHelper.setTitle(R.string.auto_top_up_review_change_bank_info)
        toolbarHelper.sheetRoot.findViewById<Button>(R.id.cancelButton)?.text =
            this.toolbarHelper.sheetRoot.context?.resources?.getString(R.string.cancel)
        toolbarHelper.sheetRoot.findViewById<Button>(R.id.updateButton)?.text =
            this.toolbarHelper.sheetRoot.context?.resources?.getString(R.string.update)
        toolbarHelper.expandHeightOf(R.dimen.no_dp)
        toolbarHelper.listener = this
        TextViewCompat.setTextAppearance(
            toolbarHelper.sheetRoot.findViewById<TextView>(R.id.titleTextView),
            R.style.H3
        )

        viewBinding.bankFormView.apply {
            bankHolderTopSpace = R.dimen.padding_margin_double
            // This becomes the baseline that onAccountSelected compares each pick against.
            savedBankDetails = selectedBankDetails
            bankFormListener = this@ChangeAccountInfoView2
        }
    }


    override fun onAccountSelected(accountDetails: BankAccountDetails) {
        // Example: saved A and the user picks A again, so Update is disabled and the presenter is
        // not told. Picking B sends B to the presenter and enables Update. With nothing saved, the
        // elvis branch always forwards the pick and enables Update.
        viewBinding.bankFormView.savedBankDetails?.apply {
            if (this != accountDetails) {
                changePresenter.setAccount(accountDetails)
                this@ChangeAccountInfoView2.setUpdateButtonEnabled(true)
            } else {
                this@ChangeAccountInfoView2.setUpdateButtonEnabled(false)
            }
        } ?: apply {
            changePresenter.setAccount(accountDetails)
            this@ChangeAccountInfoView2.setUpdateButtonEnabled(true)
        }
    }

    override fun onClose() {
        viewBinding.bankFormView.apply {
            // the form's own binding, not this view's
            viewBinding.selectBankButton.requestFocus()
            viewBinding.selectBankButton.requestAccessibilityFocus()
            validateFocusedField()
            notifyFormState()
        }
    }

    override fun hideKeyboard() {
        handler.run {
            // Whatever child holds focus, if any, loses it before the soft keyboard is hidden.
            rootView.findFocus()?.clearFocus()
            rootView.hideSoftKeyboard()
        }
    }

    override fun onBack() {
        mainView.openTorlaVia()
    }

    /** The select-bank button (the form's add-account view) sends onBack: the same action. */
    override fun onAddAccount() = onBack()

    /** A field's info icon opens the bank info sheet (transit and account number rules). */
    override fun onRefresh() {
        mainView.onDismissRequested()
    }

    /** Tracks the account number rule shown on that sheet, as the bank info screen does. */
    override fun onRemoveAccount() {
        changePresenter.trackEvent(AnalyticsEvent.DialogEvent("Where can I find this info?",
            "Find these numbers on your bank statement, in your online bank account or on your cheques. " +
                "The first (5 digits) is your transit code . " +
                "The second set (7-12 digits) is your account number."))
    }


    override fun showAccount(accountDetails: BankAccountDetails?) {
        // Only stored here; the form sees it on the next showInitialState.
        this@ChangeAccountInfoView2.selectedBankDetails = accountDetails
    }

    override fun onLoadAccounts() {
        // Update stays off until onAccountSelected sees a changed or first account.
        this@ChangeAccountInfoView2.setUpdateButtonEnabled(false)
    }

    override fun onFormShown() {
        viewBinding.bankFormView.hideSoftKeyboard()

        // The presenter submits only when the form's trySubmit returns true; otherwise the sheet
        // stays as it is.
        if (viewBinding.bankFormView.trySubmit()) {
            changePresenter.submitPayment()
        }
    }


    /** The sheet's Cancel button closes the sheet, as back does (the info sheet is onRefresh's). */
    override fun onCancelClicked() {
        onBackPressed()
    }


    fun onViewShown() {

    }


    fun onViewHidden() {

    }


    fun onBackPressed() {
        mainView.onCancel()
    }

    override fun getContext(): Context = context

    override fun getRootView(): ViewGroup {
        return rootView as ViewGroup
    }

    override fun showSelectedBank(bankInfo: BankItem) {
        viewBinding.bankFormView.setBankInfo(bankInfo)
    }

    override fun notifyAccountChanged(accountDetails: BankAccountDetails?) {
        // A null account is dropped, so the listener only ever receives a concrete account.
        accountDetails?.let { mainView.onAccountSelected(it) }
    }

}
