/*
 * Hosts a credit card entry form, optionally prefilled from a serialized CreditCard in the
 * arguments, and reports changes to a CreditCardFormListener. onCreateView sets up a lazy,
 * view-lifecycle-scoped binding, and every other method reaches the form view through it.
 * onViewCreated configures the form, registers this fragment for its view and focus callbacks, and
 * adds a keyboard watcher. onStart syncs the form's view model once the view has been laid out.
 * Focus changes on the name or expiry fields can trigger revalidation, and card data changes are
 * turned into CreditCard objects for the listener.
 */
package app.topup.creditcard

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.creditcard.BottomSheetLauncher
import app.creditcard.CreditCardDetails2 as CreditCardDetails
import app.creditcard.CreditCardField
import app.creditcard.CreditCardFieldState
import app.creditcard.CreditCardView
import app.creditcard.CreditCardValidationKt.isValidCardNumber
import app.topup.model.CreditCard
import app.ui.binding.CreditCardFormBinding
import app.ui.utils.toCreditCardFormModel as toCreditCardDetails
import app.topup.creditcard.CardFormVisibilityListener as CreditCardKeyboardListener
import ca.evtara.nmf.ui.creditcard.AutofillCreditCardHolderNameTextInputEditText
import ca.evtara.nmf.ui.creditcard.CreditCardFormView
import ca.evtara.nmf.utils.LifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.utility.KeyboardWatcher

class CreditCardFormFragment : Fragment(), CreditCardView.CreditCardViewListener, CreditCardView.FieldFocusListener {

    /**
     * onFieldFocusChanged clears this flag and isFieldChangePending together when the form is
     * valid.
     */
    @JvmField var isRevalidationPending: Boolean = false
    @JvmField var isFieldChangePending = false
    @JvmField var lastFieldType: CreditCardField? = null
    lateinit var callback: CreditCardFormListener
    lateinit var viewBinding: LifecycleAwareLazy<CreditCardFormBinding>
    var creditCard : CreditCardDetails? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        val isShowingOverField: Boolean
        if (args != null) {
            // getBoolean yields false when the key is absent.
            isShowingOverField = args.getBoolean("isShowingOverField")
            // If the key is present but its value is null or not a CreditCard, the cast below
            // throws.
            if (args.containsKey(" ca.mellevel.garnerel.mypcmobile.topup.cc.form.CreditCard")) {
                val serializable = args.getSerializable(" ca.mellevel.garnerel.mypcmobile.topup.cc.form.CreditCard")
                creditCard = (serializable as CreditCard).toCreditCardDetails()
            }
        } else {
            isShowingOverField = false
        }
        val formView = viewBinding.value.ccFormView
        formView.setCreditCard(creditCard)
        formView.setAutoValidating(true)
        formView.setNameInfoIconVisible(false)
        formView.callback = this
        // The save-card switch shows only when the form is not displayed over another field.
        formView.setSaveMyCCSwitchVisible(!isShowingOverField)
        formView.infoDialogManager = (
            BottomSheetLauncher(
                childFragmentManager
            )
        )
        formView.dateInputDefaultHint = (formView.context.getString(R.string.credit_card_form_hint_expiry_date))
        formView.unmaskLastFourDigits = (true)
        formView.setDefaultCcvTextMaxLength(4)
        val nameInputET: EditText = formView.findViewById<AutofillCreditCardHolderNameTextInputEditText>(R.id.nameInputET)
        // Replaces whatever input type the layout set on the name field with the plain text class.
        nameInputET.inputType = InputType.TYPE_CLASS_TEXT
        formView.setOnFocusFieldCallback(this)
        // The observer is added to the view lifecycle, so the keyboard watcher follows the view
        // rather than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(KeyboardWatcher(viewBinding.value.root, CreditCardKeyboardListener(this)))
        CreditCardFieldState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built on the first read of value and scoped to the view lifecycle, so
        // every method that uses it must run while a view exists.
        viewBinding =
            LifecycleAwareLazy(viewLifecycleOwner.lifecycle) {
                val rootView = inflater.inflate(R.layout.fragment_credit_card_form_layout, container, false)
                    ?: throw NullPointerException("rootView")
                // The inflated root must itself be a CreditCardFormView; it serves as both the
                // root and ccFormView.
                val binding = rootView as CreditCardFormView
                CreditCardFormBinding(binding, binding)
            }
        return viewBinding.value.root
    }

    override fun onStart() {
        super.onStart()
        val view = viewBinding.value.ccFormView
        val onLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first limits this to one sync per onStart instead of one on
                // every later layout.
                v.removeOnLayoutChangeListener(this)
                viewBinding.value.ccFormView.syncViewModel()
            }
        }
        // Syncs immediately only if the view is laid out with no pending layout request; otherwise
        // it waits for the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            viewBinding.value.ccFormView.syncViewModel()
        } else {
            view.addOnLayoutChangeListener(onLayoutChangeListener)
        }
    }

    override fun onFieldFocusChanged(formFieldView: View, fieldType: CreditCardField, isFocusedNow: Boolean) {
        val isCardNumberValid = isValidCardNumber(viewBinding.value.ccFormView.creditCardNumberText.toString())
        if (fieldType == CreditCardField.CARD_NUMBER && isCardNumberValid) {
            viewBinding.value.ccFormView.setNumberValid(false)
        }
        // Name and expiry changes end here. With an invalid form nothing happens. With a valid
        // form the form is revalidated, and if revalidation was pending, both pending flags are
        // cleared first.
        if (fieldType == CreditCardField.CARD_HOLDER_NAME || fieldType == CreditCardField.EXPIRY_DATE) {
            if (isRevalidationPending && isFormValid) {
                isFieldChangePending = false
                isRevalidationPending = isFieldChangePending
            } else if (!isFormValid) {
                return
            }
            revalidateForm()
            return
        }
        // Only fields other than name and expiry reach this point, so lastFieldType never holds
        // either of those two.
        lastFieldType = fieldType
    }

    /**
     * Not cached: each read asks the form view to check its fields again.
     */
    val isFormValid: Boolean
        get() =  viewBinding.value.ccFormView.areFieldsValid()

    fun revalidateForm() {
        viewBinding.value.ccFormView.syncViewModel()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        callback.setProgressVisible(enabled)
    }

    /**
     * Null details reset the listener. Otherwise the fields are copied into a CreditCard in
     * holder, number, expiry, ccv, type order and passed on.
     */
    override fun onCardDataChanged(creditCardDetails: CreditCardDetails?) {
            if (creditCardDetails == null) {
                callback.onReset()
            } else {
                val creditCard = CreditCard(
                    creditCardDetails.holderName,
                    creditCardDetails.number,
                    creditCardDetails.expiry,
                    creditCardDetails.ccv,
                    creditCardDetails.type
                )
                callback.onCardSelected(creditCard)
            }
        }

    override fun setLoading(isLoading: Boolean) {
        callback.setErrorVisible(isLoading)
    }
}
