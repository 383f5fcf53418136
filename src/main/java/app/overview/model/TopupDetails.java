/*
 * Describes a subscriber's top-up setup as Gson reads it from JSON: program and method names,
 * three TopupAmount values, an activation day, bank account details and a card type. Getters
 * expose six of the eight fields. bankAccountDetails and creditCardType are read only by equals,
 * hashCode and toString. Two instances are equal only when all eight fields match.
 */
package app.overview.model;

import ca.mellevel.garnerel.mypcmobile.overview.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.overview.model.TopupAmount;

import java.io.Serializable;
import java.util.Objects;

public final class TopupDetails implements Serializable {


    /**
     * The JSON keys differ in case from one another (TopupProgram versus TopUpMethod), so each
     * SerializedName value, not the field name, must match the server's spelling exactly.
     */
    @com.google.gson.annotations.SerializedName("TopupProgram")
    private String topupProgram;
    @com.google.gson.annotations.SerializedName("TopUpMethod")
    private String topUpMethod;
    @com.google.gson.annotations.SerializedName("MonthlyTopupAmount")
    private TopupAmount monthlyTopupAmount;
    @com.google.gson.annotations.SerializedName("UsageTopupAmount")
    private TopupAmount usageTopupAmount;
    @com.google.gson.annotations.SerializedName("LowerUsageTopupAmount")
    private TopupAmount lowerUsageTopupAmount;
    /**
     * This is a primitive int, so a missing InitActivationDay key leaves it at 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("InitActivationDay")
    private int initActivationDay;
    @com.google.gson.annotations.SerializedName("BankAccountDetails")
    private BankAccountDetails bankAccountDetails;
    @com.google.gson.annotations.SerializedName("CreditCardType")
    private String creditCardType;


    public final int getInitActivationDay() {
        return this.initActivationDay;
    }

    public final TopupAmount getLowerUsageTopupAmount() {
        return this.lowerUsageTopupAmount;
    }

    public final TopupAmount getMonthlyTopupAmount() {
        return this.monthlyTopupAmount;
    }

    public final String getTopUpMethod() {
        return this.topUpMethod;
    }

    public final String getTopupProgram() {
        return this.topupProgram;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopupDetails)) {
            return false;
        }
        TopupDetails other = (TopupDetails) o;
        // Objects.equals lets a reference field be null on both sides and still match; the int day
        // is compared directly.
        return Objects.equals(topupProgram, other.topupProgram)
                && Objects.equals(topUpMethod, other.topUpMethod)
                && Objects.equals(monthlyTopupAmount, other.monthlyTopupAmount)
                && Objects.equals(usageTopupAmount, other.usageTopupAmount)
                && Objects.equals(lowerUsageTopupAmount, other.lowerUsageTopupAmount)
                && initActivationDay == other.initActivationDay
                && Objects.equals(bankAccountDetails, other.bankAccountDetails)
                && Objects.equals(creditCardType, other.creditCardType);
    }

    public final TopupAmount getUsageTopupAmount() {
        return this.usageTopupAmount;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the 31 multiplier. For example, with
        // every reference null and initActivationDay 15, the day step gives 15 and the two later
        // steps multiply by 31 twice, for 14415.
        int result = Objects.hashCode(topupProgram);
        result = 31 * result + Objects.hashCode(topUpMethod);
        result = 31 * result + Objects.hashCode(monthlyTopupAmount);
        result = 31 * result + Objects.hashCode(usageTopupAmount);
        result = 31 * result + Objects.hashCode(lowerUsageTopupAmount);
        result = 31 * result + initActivationDay;
        result = 31 * result + Objects.hashCode(bankAccountDetails);
        result = 31 * result + Objects.hashCode(creditCardType);
        return result;
    }

    @Override
    public String toString() {
        return "TopupDetails(topupProgram=" + topupProgram + ", topUpMethod=" + topUpMethod
                + ", monthlyTopupAmount=" + monthlyTopupAmount + ", usageTopupAmount=" + usageTopupAmount
                + ", lowerUsageTopupAmount=" + lowerUsageTopupAmount + ", initActivationDay=" + initActivationDay
                + ", bankAccountDetails=" + bankAccountDetails + ", creditCardType=" + creditCardType + ")";
    }
}
