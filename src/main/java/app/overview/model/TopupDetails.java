package app.overview.model;

import ca.mellevel.garnerel.mypcmobile.overview.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.overview.model.TopupAmount;

import java.io.Serializable;
import java.util.Objects;

/**
 * Top-up settings. Every reference field may be null. bankAccountDetails and creditCardType have
 * no getter and appear only in equals, hashCode and toString.
 */
public final class TopupDetails implements Serializable {


    @q.c.b.d0.b("TopupProgram")
    private String topupProgram;
    @q.c.b.d0.b("TopUpMethod")
    private String topUpMethod;
    @q.c.b.d0.b("MonthlyTopupAmount")
    private TopupAmount monthlyTopupAmount;
    @q.c.b.d0.b("UsageTopupAmount")
    private TopupAmount usageTopupAmount;
    @q.c.b.d0.b("LowerUsageTopupAmount")
    private TopupAmount lowerUsageTopupAmount;
    @q.c.b.d0.b("InitActivationDay")
    private int initActivationDay;
    @q.c.b.d0.b("BankAccountDetails")
    private BankAccountDetails bankAccountDetails;
    @q.c.b.d0.b("CreditCardType")
    private String creditCardType;


    /**
     * This is a primitive int, so it holds 0 rather than null when it was never assigned.
     */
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
        // Compares all eight fields. The primitive initActivationDay is compared with ==, and the
        // rest are compared null-tolerantly.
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
        // Fields are folded in the same order as in equals. Overflow in 31 * result wraps
        // silently, which is harmless for a hash.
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
