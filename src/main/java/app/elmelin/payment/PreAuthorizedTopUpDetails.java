/*
 * Pre-authorized top-up setup returned by the server: order form fields, existing payment details,
 * the payment methods on offer and the top-up options. Gson fills it over the constructor's
 * defaults. Callers read or change the current choice through four accessors: the payment-type
 * pair scans preAuthPaymentMethods, and the top-up-type pair scans preAuthorizedTopupOptions. Both
 * pairs translate server strings through PaymentTypeLookup. The setters change the selected flag
 * on existing list elements in place and never replace the lists.
 */
package app.elmelin.payment;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.ExistingPaymentDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PreAuthorizedTopUpDetails extends ApiErrorResponse implements Serializable {
    @SerializedName("ExistingPaymentDetails")
    private ExistingPaymentDetails existingPaymentDetails;
    @SerializedName("IsPreauthorized")
    private boolean isPreauthorized;
    @SerializedName("PreAuthPaymentMethods")
    private final List<PreAuthorizedPaymentMethod> preAuthPaymentMethods;
    @SerializedName("preAuthorizedTopupOptions")
    private List<PreAuthorizedTopUpOption> preAuthorizedTopupOptions;
    @SerializedName("CreationDate")
    private final String creationDate;
    @SerializedName("OrderFormId")
    private final String orderFormId;
    @SerializedName("OrderFormStatus")
    private final String orderFormStatus;
    @SerializedName("OrderFormType")
    private final String orderFormType;

    /**
     * Fields the JSON omits keep these defaults, empty order form strings and an empty list, so
     * the scans find nothing rather than failing when the keys are absent.
     */
    public PreAuthorizedTopUpDetails() {
        this.creationDate = "";
        this.orderFormId = "";
        this.orderFormStatus = "";
        this.orderFormType = "";
        this.preAuthPaymentMethods = (List) EmptyList.INSTANCE;
        // Both lists start out as the same shared empty list.
        this.preAuthorizedTopupOptions = (List<PreAuthorizedTopUpOption>) (List) this.preAuthPaymentMethods;
    }

    public final TopUpType getSelectedTopUpType() {
        // Goes through findOption(true), so a selected option without monthly amounts is skipped
        // and a later selected one with amounts wins; when none is found the result is UNKNOWN.
        PreAuthorizedTopUpOption selectedOption = findOption(true);
        return selectedOption != null ? selectedOption.getTopUpCategory() : TopUpType.UNKNOWN;
    }

    public final PaymentMethodType getSelectedPaymentType() {
        PreAuthorizedPaymentMethod selectedMethod;
        Map<String, PaymentMethodType> map = PaymentTypeLookup.paymentTypeByKey;
        Iterator<PreAuthorizedPaymentMethod> it = this.preAuthPaymentMethods.iterator();
        // selectedMethod is reset to null before each step, so the loop ends on the first selected
        // method, or on null once the iterator runs out. A null key then finds no entry, and the
        // result falls back to UNKNOWN.
        while (true) {
            selectedMethod = null;
            if (!it.hasNext()) {
                break;
            }
            selectedMethod = it.next();
            if (selectedMethod.isSelected()) {
                break;
            }
        }
        PaymentMethodType paymentMethodType = map.get(selectedMethod != null ? selectedMethod.getValue() : null);
        return paymentMethodType != null ? paymentMethodType : PaymentMethodType.UNKNOWN;
    }

    public final ExistingPaymentDetails getExistingPaymentDetails() {
        return this.existingPaymentDetails;
    }

    public final String getOrderFormId() {
        return this.orderFormId;
    }

    public final void setSelectedPaymentType(PaymentMethodType paymentMethodType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodType, "value");
        if (!this.preAuthPaymentMethods.isEmpty()) {
            for (PreAuthorizedPaymentMethod preAuthorizedPaymentMethod : this.preAuthPaymentMethods) {
                // Every method whose Value maps to the given type becomes selected and all others
                // are cleared. Several matches are all selected, and UNKNOWN selects none, because
                // unmapped values look up as null.
                preAuthorizedPaymentMethod.setSelected(PaymentTypeLookup.paymentTypeByKey.get(preAuthorizedPaymentMethod.getValue()) == paymentMethodType);
            }
        }
    }

    // First option whose selection state matches and that has monthly amounts.
    public final PreAuthorizedTopUpOption findOption(boolean selected) {
        for (PreAuthorizedTopUpOption option : this.preAuthorizedTopupOptions) {
            if (option.isSelected() == selected) {
                TopUpOption[] monthlyAmounts = option.getMonthlyTopUpAmounts();
                if (monthlyAmounts != null && monthlyAmounts.length != 0) {
                    return option;
                }
            }
        }
        return null;
    }

    public final void setSelectedTopUpType(final TopUpType topUpType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topUpType, "value");
        if (!this.preAuthorizedTopupOptions.isEmpty()) {
            for (PreAuthorizedTopUpOption option : this.preAuthorizedTopupOptions) {
                boolean matches = false;
                // Unmapped top-up strings report UNKNOWN, so passing UNKNOWN selects exactly those
                // options and clears the mapped ones.
                if (option.getTopUpCategory() == topUpType) {
                    matches = true;
                }
                option.setSelected(matches);
            }
        }
    }
}
