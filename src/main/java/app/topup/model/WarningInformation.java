/*
 * Gson-bound, Serializable set of three Doubles: plan and features, current balance and minimum
 * amount. The no-arg constructor leaves all three null. There are no getters, so within this class
 * the values are reached only through equals, hashCode and toString.
 */
package app.topup.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class WarningInformation implements Serializable {
    @com.google.gson.annotations.SerializedName("currentBalance")
    private final Double currentBalance;
    @com.google.gson.annotations.SerializedName("minimumAmount")
    private final Double minimumAmount;
    @com.google.gson.annotations.SerializedName("planAndFeatures")
    private final Double planAndFeatures;

    public WarningInformation() {
        this.planAndFeatures = null;
        this.currentBalance = null;
        this.minimumAmount = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WarningInformation) {
                WarningInformation warningInformation = (WarningInformation) o;
                // Each Double compares by Double.equals after a null check, so two nulls match and
                // NaN matches NaN.
                if (!Intrinsics.areEqual((Object) this.planAndFeatures, warningInformation.planAndFeatures) || !Intrinsics.areEqual((Object) this.currentBalance, warningInformation.currentBalance) || !Intrinsics.areEqual((Object) this.minimumAmount, warningInformation.minimumAmount)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Double planAndFeatures = this.planAndFeatures;
        int minimumAmountHash = 0;
        // The fields are hashed in the order plan and features, current balance, minimum amount.
        // The result is (h1*31 + h2)*31 + h3, with 0 for each null.
        int result = (planAndFeatures != null ? planAndFeatures.hashCode() : 0) * 31;
        Double currentBalance = this.currentBalance;
        result = (result + (currentBalance != null ? currentBalance.hashCode() : 0)) * 31;
        Double minimumAmount = this.minimumAmount;
        if (minimumAmount != null) {
            minimumAmountHash = minimumAmount.hashCode();
        }
        return result + minimumAmountHash;
    }

    @Override
    public String toString() {
        // Prints the fields in the same order as the hash, with null shown as "null".
        StringBuilder sb = new StringBuilder("WarningInformation(planAndFeatures=");
        sb.append(this.planAndFeatures);
        sb.append(", currentBalance=");
        sb.append(this.currentBalance);
        sb.append(", minimumAmount=");
        sb.append(this.minimumAmount);
        sb.append(")");
        return sb.toString();
    }
}
