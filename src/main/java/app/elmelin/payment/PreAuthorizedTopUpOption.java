/*
 * One top-up option as sent by the server. It holds a TopUpType string, three arrays of
 * TopUpOption amounts (monthly, low-balance and balance-drop) and a mutable selected flag. The
 * constructor supplies empty arrays and an empty type for keys the JSON omits. Each amount getter
 * picks the first selected entry of its array through getFirstEnabledAmount, and getTopUpCategory
 * maps the type string through PaymentTypeLookup. PreAuthorizedTopUpDetails flips the selected
 * flag when a top-up type is chosen, and reads monthlyTopUpAmounts to decide which options count.
 */
package app.elmelin.payment;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;

public final class PreAuthorizedTopUpOption implements Serializable {
    @SerializedName("BalanceDropAmounts")
    private final TopUpOption[] balanceDropAmounts;
    @SerializedName("IsSelected")
    private boolean selected;
    @SerializedName("LowBalanceTopupAmounts")
    private final TopUpOption[] lowBalanceTopUpAmounts;
    @SerializedName("MonthlyTopUpAmounts")
    private final TopUpOption[] monthlyTopUpAmounts;
    @SerializedName("TopUpType")
    private final String topUpType;

    public PreAuthorizedTopUpOption() {
        TopUpOption[] balanceDrop = new TopUpOption[0];
        TopUpOption[] lowBalance = new TopUpOption[0];
        TopUpOption[] monthly = new TopUpOption[0];
        Intrinsics.checkNotNullParameter(balanceDrop, "balanceDropAmounts");
        Intrinsics.checkNotNullParameter(lowBalance, "lowBalanceTopUpAmounts");
        Intrinsics.checkNotNullParameter(monthly, "monthlyTopUpAmounts");
        Intrinsics.checkNotNullParameter("", "topUpType");
        this.balanceDropAmounts = balanceDrop;
        this.selected = false;
        this.lowBalanceTopUpAmounts = lowBalance;
        this.monthlyTopUpAmounts = monthly;
        this.topUpType = "";
    }

    public final TopUpType getTopUpCategory() {
        // "Allowance" gives ALLOWANCE, and "AutomaticAllowanceTopup" or "Auto_Allowance" give
        // AUTOMATIC. Any other string, the constructor's default included, gives UNKNOWN.
        TopUpType category = PaymentTypeLookup.topUpTypeByKey.get(this.topUpType);
        return category != null ? category : TopUpType.UNKNOWN;
    }

    public final float getBalanceDropAmount() {
        return getFirstEnabledAmount(this.balanceDropAmounts);
    }

    public final TopUpOption[] getBalanceDropAmounts() {
        return this.balanceDropAmounts;
    }

    public final float getLowBalanceTopUpAmount() {
        return getFirstEnabledAmount(this.lowBalanceTopUpAmounts);
    }

    public final TopUpOption[] getLowBalanceTopUpAmounts() {
        return this.lowBalanceTopUpAmounts;
    }

    public final float getMonthlyTopUpAmount() {
        return getFirstEnabledAmount(this.monthlyTopUpAmounts);
    }

    @Override
    public boolean equals(Object obj) {
        // Arrays go through Intrinsics.areEqual, which falls back to the array's own equals, an
        // identity check, so options holding distinct arrays with equal contents compare unequal.
        return this == obj || ((obj instanceof PreAuthorizedTopUpOption) && Intrinsics.areEqual(this.balanceDropAmounts, ((PreAuthorizedTopUpOption) obj).balanceDropAmounts) && this.selected == ((PreAuthorizedTopUpOption) obj).selected && Intrinsics.areEqual(this.lowBalanceTopUpAmounts, ((PreAuthorizedTopUpOption) obj).lowBalanceTopUpAmounts) && Intrinsics.areEqual(this.monthlyTopUpAmounts, ((PreAuthorizedTopUpOption) obj).monthlyTopUpAmounts) && Intrinsics.areEqual(this.topUpType, ((PreAuthorizedTopUpOption) obj).topUpType));
    }

    public final TopUpOption[] getMonthlyTopUpAmounts() {
        return this.monthlyTopUpAmounts;
    }

    // Amount of the first selected option, or 0 when none is selected.
    public final float getFirstEnabledAmount(TopUpOption[] options) {
        TopUpOption option;
        // Example: the entries (10, not selected), (25, selected) and (50, selected) give 25. A
        // null array, an empty one, or one with nothing selected gives 0.
        float amount = 0.0f;
        if (options != null) {
            int length = options.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    option = null;
                    break;
                }
                option = options[index];
                if (option.getSelected()) {
                    break;
                }
                index++;
            }
            if (option != null) {
                amount = option.getTopUpAmount();
            }
        }
        return amount;
    }

    @Override
    public int hashCode() {
        // A 31-based fold in declaration order, using Arrays.hashCode for array contents and 1 or
        // 0 for selected. With three empty arrays (each hashing to 1), not selected and a null
        // type: afterBalanceDrop 31, afterSelected 961, afterLowBalance 29822, afterMonthly
        // 924513.
        TopUpOption[] balanceDrop = this.balanceDropAmounts;
        int topUpTypeHash = 0;
        int afterBalanceDrop = (balanceDrop != null ? Arrays.hashCode(balanceDrop) : 0) * 31;
        boolean isSelected = this.selected;
        if (isSelected) {
            isSelected = true;
        }
        int afterSelected = (afterBalanceDrop + (isSelected ? 1 : 0)) * 31;
        TopUpOption[] lowBalance = this.lowBalanceTopUpAmounts;
        int afterLowBalance = (afterSelected + (lowBalance != null ? Arrays.hashCode(lowBalance) : 0)) * 31;
        TopUpOption[] monthly = this.monthlyTopUpAmounts;
        int afterMonthly = (afterLowBalance + (monthly != null ? Arrays.hashCode(monthly) : 0)) * 31;
        String type = this.topUpType;
        if (type != null) {
            topUpTypeHash = type.hashCode();
        }
        return afterMonthly + topUpTypeHash;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Called when a top-up type is chosen; since selected takes part in equals and hashCode,
     * changing it changes both.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PreAuthorizedTopUpOption(balanceDropAmounts=");
        sb.append(Arrays.toString(this.balanceDropAmounts));
        // Arrays print by content through Arrays.toString, and the flag is labelled isSelected.
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(", lowBalanceTopUpAmounts=");
        sb.append(Arrays.toString(this.lowBalanceTopUpAmounts));
        sb.append(", monthlyTopUpAmounts=");
        sb.append(Arrays.toString(this.monthlyTopUpAmounts));
        sb.append(", topUpType=");
        sb.append(this.topUpType);
        sb.append(")");
        return sb.toString();
    }
}
