/*
 * Binds the credit-card update sheet's layout, passes user actions to the presenter and applies
 * the presenter's state to the sheet. It finds the embedded form by container id in the fragment
 * manager given by fragmentManagerRetriever. It casts basePresenter to the presenter types it
 * needs.
 */
package topup.updatecc.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.ui.sheet.SheetView
import app.ui.sheet.SheetViewHelper
import app.nsi.login.BaseView
import ca.mellevel.garnerel.mypcmobile.R
import app.common.ui.DialogManager
import app.common.ui.KeyboardHelper
import app.ui.binding.BottomsheetFragmentTopupFormLayoutBinding
import app.topup.creditcard.CreditCardFormFragment
import app.payment.update.UpdateCreditCardContract as CreditCardUpdateContract
import app.payment.update.UpdateCreditCardPresenter as CreditCardUpdatePresenter
import app.payment.update.UpdateCreditCardView
import app.payment.update.ViewSupplier
import app.ui.utils.hideSoftKeyboard

class CreditCardUpdateView(
    rootView: ViewGroup,
    val fragmentManagerRetriever: ViewSupplier
) : BaseView(rootView), UpdateCreditCardView, SheetView {

    private val binding = BottomsheetFragmentTopupFormLayoutBinding.bind(rootView)
    private val viewHelper = SheetViewHelper(rootView)


    override fun onFormShown() {
        // The cast throws if the container does not yet hold a CreditCardFormFragment.
        val fragment: CreditCardFormFragment =
                fragmentManagerRetriever.getScheduler()
                        .findFragmentById(R.id.creditCardFrom) as CreditCardFormFragment
        // Marks the form for revalidation before its validity is checked below.
        fragment.isRevalidationPending = true

        val creditCardFragment = fragmentManagerRetriever.getScheduler()
                .findFragmentById(R.id.creditCardFrom) as CreditCardFormFragment
        with(creditCardFragment) {
            KeyboardHelper(viewBinding.value.ccFormView.context).showKeyboard()
            // Tokenizing starts only when the form reports itself valid; otherwise only the
            // keyboard is shown.
            if (isFormValid) {
                (this@CreditCardUpdateView.basePresenter as CreditCardUpdatePresenter).tokenizeCreditCard()
            }
        }
    }

    override fun onCancelClicked() {
        (basePresenter as CreditCardUpdateContract).onFailure()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // If the sheet has no updateButton, nothing changes.
        viewHelper.sheetRoot.findViewById<Button>(R.id.updateButton)?.isEnabled = enabled
    }


    override fun showErrorDialog(errorModel: String) {
        // Only CREDIT_VERIFICATION_FAILED gets the invalid-card dialog; any other code goes to the
        // base dialog with an empty string, not the code.
        when (errorModel) {
            "CREDIT_VERIFICATION_FAILED" -> DialogManager(context).showErrorDialog(
                R.string.automatic_top_invalid_credit_card_title,
                R.string.automatic_top_invalid_credit_card_description,
                R.string.button_close,
                null
            )
            else -> super.showErrorDialog("")
        }
    }


    /**
     * A single stateless listener, shared by every view that uses it.
     */
    object CloseClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            view.hideSoftKeyboard()
        }
    }


    /**
     * Besides hiding loading, this disables the update button and sets up the sheet's title style,
     * title text, listener and height.
     */
    override fun hideKeyboard() {
        hideLoading()
        viewHelper.sheetRoot.findViewById<Button>(R.id.updateButton)?.isEnabled = false
        viewHelper.apply {
            TextViewCompat.setTextAppearance(sheetRoot.findViewById<TextView>(R.id.titleTextView), R.style.H3)
            setTitle(R.string.title_topup_form_update)
            listener = this@CreditCardUpdateView
            expandHeightOf(R.dimen.no_dp)
        }
        // Tapping the form container hides the soft keyboard.
        binding.creditCardFrom.setOnClickListener(CloseClickListener)
    }
}
