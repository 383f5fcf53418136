/*
 * Immutable, serializable bank entry holding a name, a code and a selected flag. Gson reads it
 * from keys of the same names, and it compares by value over all three fields.
 */
package app.elmelin.payment;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class BankItem implements Serializable {
    @SerializedName("bankName")
    private final String bankName;
    @SerializedName("bankCode")
    private final String bankCode;
    @SerializedName("selected")
    private final boolean selected;

    /**
     * Name and code must be non-null, and checkNotNullParameter throws when either is null;
     * selected takes any value.
     */
    public BankItem(String bankName, String bankCode, boolean selected) {
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.selected = selected;
    }

    public final String getBankCode() {
        return this.bankCode;
    }

    public final String getBankName() {
        return this.bankName;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof BankItem) && Intrinsics.areEqual(this.bankName, ((BankItem) obj).bankName) && Intrinsics.areEqual(this.bankCode, ((BankItem) obj).bankCode) && this.selected == ((BankItem) obj).selected);
    }

    @Override
    public int hashCode() {
        // Folds name, code and selected with multiplier 31, where a null string counts 0 and
        // selected counts 1 or 0. For name "A", code "B" and selected true: (65*31+66)*31+1 =
        // 64512.
        String name = this.bankName;
        int codeHash = 0;
        int afterName = (name != null ? name.hashCode() : 0) * 31;
        String code = this.bankCode;
        if (code != null) {
            codeHash = code.hashCode();
        }
        int afterCode = (afterName + codeHash) * 31;
        boolean isSelected = this.selected;
        if (isSelected) {
            isSelected = true;
        }
        return afterCode + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        // Renders as BankItem(bankName=..., bankCode=..., selected=...), in the same field order
        // that equals and hashCode use.
        StringBuilder sb = new StringBuilder("BankItem(bankName=");
        sb.append(this.bankName);
        sb.append(", bankCode=");
        sb.append(this.bankCode);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
