/*
 * One payment method offered for pre-authorized top-ups, read by Gson with display text, a Value
 * key, disabled and group fields and a selected flag. Selected is the only mutable field.
 * PreAuthorizedTopUpDetails sets it by matching Value against PaymentTypeLookup.paymentTypeByKey,
 * and reads it to find the chosen method. Equality and hashing cover all five fields, selected
 * included, so an instance's hash changes when its selection is toggled.
 */
package app.elmelin.payment;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PreAuthorizedPaymentMethod implements Serializable {
    @SerializedName("Disabled")
    private final boolean disabled;
    @SerializedName("Group")
    private final Object group;
    @SerializedName("Selected")
    private boolean selected;
    @SerializedName("Text")
    private final String text;
    @SerializedName("Value")
    private final String value;

    /**
     * Defaults for keys the JSON omits. group gets a fresh empty array (it serializes, as a plain
     * Object would not), so two instances that keep this default never compare equal.
     */
    public PreAuthorizedPaymentMethod() {
        Object groupValue = new Object[0];
        Intrinsics.checkNotNullParameter("", "text");
        Intrinsics.checkNotNullParameter("", "value");
        this.disabled = false;
        this.group = groupValue;
        this.selected = false;
        this.text = "";
        this.value = "";
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Value is the key into PaymentTypeLookup.paymentTypeByKey, so only "CreditCard" and "Bank"
     * map to a method type. Any other value makes the selected payment type read as UNKNOWN.
     */
    public final String getValue() {
        return this.value;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PreAuthorizedPaymentMethod) && this.disabled == ((PreAuthorizedPaymentMethod) obj).disabled && Intrinsics.areEqual(this.group, ((PreAuthorizedPaymentMethod) obj).group) && this.selected == ((PreAuthorizedPaymentMethod) obj).selected && Intrinsics.areEqual(this.text, ((PreAuthorizedPaymentMethod) obj).text) && Intrinsics.areEqual(this.value, ((PreAuthorizedPaymentMethod) obj).value));
    }

    @Override
    public int hashCode() {
        // A 31-based fold in declaration order, with booleans counting 1 or 0. For disabled false,
        // group null, selected true and null strings: ((0*31+0)*31+1)*31*31 = 961.
        boolean isDisabled = this.disabled;
        int selectedHash = 1;
        if (isDisabled) {
            isDisabled = true;
        }
        int afterDisabled = (isDisabled ? 1 : 0) * 31;
        Object groupValue = this.group;
        int valueHash = 0;
        int afterGroup = (afterDisabled + (groupValue != null ? groupValue.hashCode() : 0)) * 31;
        boolean isSelected = this.selected;
        // selectedHash starts at 1 and drops to 0 only when the method is not selected.
        if (!isSelected) {
            selectedHash = isSelected ? 1 : 0;
        }
        int afterSelected = (afterGroup + selectedHash) * 31;
        String textValue = this.text;
        int afterText = (afterSelected + (textValue != null ? textValue.hashCode() : 0)) * 31;
        String valueString = this.value;
        if (valueString != null) {
            valueHash = valueString.hashCode();
        }
        return afterText + valueHash;
    }

    @Override
    public String toString() {
        // Group prints through its own toString, so the default empty array appears as an identity
        // string rather than as its contents.
        StringBuilder sb = new StringBuilder("PreAuthorizedPaymentMethod(disabled=");
        sb.append(this.disabled);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
