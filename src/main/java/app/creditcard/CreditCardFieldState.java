package app.creditcard;

import java.io.Serializable;

/**
 * UI state model for the credit card form.
 *
 * @property holderName raw cardholder name input
 * @property isHolderNameValid whether [holderName] passes validation
 * @property number raw card number input
 * @property isNumberValid whether [number] passes validation
 * @property expiryDate raw expiry input in `MM/yy` format
 * @property isExpiryValid whether [expiryDate] is valid and not expired
 * @property ccv raw CCV input
 * @property isCcvValid whether [ccv] matches the expected length for the card type
 */
public final class CreditCardFieldState implements Serializable {

    public String ccv;
    public String expiryDate;
    public String holderName;
    public String number;
    public boolean isCcvValid;
    public boolean isExpiryValid;
    public boolean isHolderNameValid;
    public boolean isNumberValid;

    /**
     * Mask 255 sets all eight bits, so every string starts as "" and every validity flag starts
     * true.
     */
    public CreditCardFieldState() {
        this(null, false, null, false, null, false, null, false, 255);
    }

    /** Each set bit of {@code i} replaces the matching argument with its default value. */
    public CreditCardFieldState(String str, boolean z, String str2, boolean z2, String str3, boolean z3, String str4, boolean z4, int i) {
        // Bits 1, 4, 16 and 64 replace the four strings with ""; bits 2, 8, 32 and 128 replace the
        // flags with true. For example, mask 5 empties holderName and number and keeps every other
        // argument.
        String holderName = (i & 1) != 0 ? "" : str;
        boolean isHolderNameValid = (i & 2) != 0 ? true : z;
        String number = (i & 4) != 0 ? "" : str2;
        boolean isNumberValid = (i & 8) != 0 ? true : z2;
        String expiryDate = (i & 16) != 0 ? "" : str3;
        boolean isExpiryValid = (i & 32) != 0 ? true : z3;
        String ccv = (i & 64) != 0 ? "" : str4;
        // Intrinsics.checkNotNullParameter gets the values after defaults are applied, so a null argument whose bit is
        // set never reaches it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holderName, "holderName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "number");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiryDate, "expiry");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ccv, "ccv");
        boolean isCcvValid = (i & 128) != 0 ? true : z4;
        this.holderName = holderName;
        this.isHolderNameValid = isHolderNameValid;
        this.number = number;
        this.isNumberValid = isNumberValid;
        this.expiryDate = expiryDate;
        this.isExpiryValid = isExpiryValid;
        this.ccv = ccv;
        this.isCcvValid = isCcvValid;
    }

    /**
     * The presenter turns null input into "" before calling these setters.
     */
    public final void setHolderName(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.holderName = str;
    }

    public final void setNumber(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.number = str;
    }

    public final void setExpiryDate(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.expiryDate = str;
    }

    public final void setCcv(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ccv = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreditCardFieldState) {
                CreditCardFieldState creditCardFieldState = (CreditCardFieldState) obj;
                // All eight fields are compared, so states with the same text but different
                // validity flags are unequal.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.holderName, creditCardFieldState.holderName) || this.isHolderNameValid != creditCardFieldState.isHolderNameValid || !kotlin.jvm.internal.Intrinsics.areEqual(this.number, creditCardFieldState.number) || this.isNumberValid != creditCardFieldState.isNumberValid || !kotlin.jvm.internal.Intrinsics.areEqual(this.expiryDate, creditCardFieldState.expiryDate) || this.isExpiryValid != creditCardFieldState.isExpiryValid || !kotlin.jvm.internal.Intrinsics.areEqual(this.ccv, creditCardFieldState.ccv) || this.isCcvValid != creditCardFieldState.isCcvValid) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // This uses the usual 31-multiplier fold over the same eight fields as equals. Flags count
        // as 1 or 0 and null strings as 0, so equal states hash equally.
        int iHashCode = (this.holderName != null ? this.holderName.hashCode() : 0) * 31;
        int i2 = this.isHolderNameValid ? 1 : 0;
        int iHashCode2 = (((iHashCode + i2) * 31) + (this.number != null ? this.number.hashCode() : 0)) * 31;
        int i3 = this.isNumberValid ? 1 : 0;
        int iHashCode3 = (((iHashCode2 + i3) * 31) + (this.expiryDate != null ? this.expiryDate.hashCode() : 0)) * 31;
        int i4 = this.isExpiryValid ? 1 : 0;
        int iHashCode4 = (((iHashCode3 + i4) * 31) + (this.ccv != null ? this.ccv.hashCode() : 0)) * 31;
        int i5 = this.isCcvValid ? 1 : 0;
        return iHashCode4 + i5;
    }

    @Override // java.lang.Object
    public String toString() {
        // The labels for the number flag and the expiry read isCardNumberValid and expiry, not the
        // field names.
        StringBuilder sbI = app.util.PreferenceUtils.newBuilder("CreditCardFieldState(holderName=");
        sbI.append(this.holderName);
        sbI.append(", isHolderNameValid=");
        sbI.append(this.isHolderNameValid);
        sbI.append(", number=");
        sbI.append(this.number);
        sbI.append(", isCardNumberValid=");
        sbI.append(this.isNumberValid);
        sbI.append(", expiry=");
        sbI.append(this.expiryDate);
        sbI.append(", isExpiryValid=");
        sbI.append(this.isExpiryValid);
        sbI.append(", ccv=");
        sbI.append(this.ccv);
        sbI.append(", isCcvValid=");
        sbI.append(this.isCcvValid);
        sbI.append(")");
        return sbI.toString();
    }
}
