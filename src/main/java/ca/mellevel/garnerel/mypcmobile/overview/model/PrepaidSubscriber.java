/*
 * Holds prepaid account state read by Gson: balances as PlanPrice, dates as raw strings, a
 * grace-period flag, bonus and bundle balance lists, the last top-up and top-up details. equals,
 * hashCode and toString cover the same thirteen fields in the same order. That order starts with
 * balance and then mobile device number, not declaration order, and a new field must be added to
 * all three methods.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import account.model.BundleBalance;
import app.overview.model.PlanPriceExpiry;
import app.overview.model.TopupDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidSubscriber implements Serializable {

    public final PlanPrice getBalance() {
        return this.balance;
    }

    /**
     * Dates are kept as the strings received; nothing here parses or validates them.
     */
    public final String getBalanceExpiryDate() {
        return this.balanceExpiryDate;
    }

    public final List<PlanPriceExpiry> getBonusBalances() {
        return this.bonusBalances;
    }

    /**
     * Returns the ArrayList field itself, so adding or removing elements changes the results of
     * this object's equals and hashCode.
     */
    public final ArrayList<BundleBalance> getBundleBalances() {
        return this.bundleBalances;
    }

    public final String getAccountCancellationDate() {
        return this.accountCancellationDate;
    }

    /**
     * This field has no initializer and starts null, like the others that are explicitly set to
     * null.
     */
    @SerializedName("MobileDeviceNumber")
    private String mobileDeviceNumber;

    @SerializedName("Balance")
    private PlanPrice balance = null;

    @SerializedName("CurrentBalance")
    private PlanPrice currentBalance = null;

    @SerializedName("BalanceExpiryDate")
    private String balanceExpiryDate = null;

    /**
     * The flag is a primitive, so an absent "IsGracePeriod" key leaves false, and a missing key
     * cannot be told apart from an explicit false.
     */
    @SerializedName("IsGracePeriod")
    private boolean isGracePeriod = false;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Fields are compared null-safely in hashCode order, and the boolean with ==. The two
            // lists compare element by element under the List contract, so equal bonus or bundle
            // balances must also be in the same order.
            if ((obj instanceof PrepaidSubscriber) && Intrinsics.areEqual(this.balance, ((PrepaidSubscriber) obj).balance) && Intrinsics.areEqual(this.mobileDeviceNumber, ((PrepaidSubscriber) obj).mobileDeviceNumber) && Intrinsics.areEqual(this.currentBalance, ((PrepaidSubscriber) obj).currentBalance) && Intrinsics.areEqual(this.balanceExpiryDate, ((PrepaidSubscriber) obj).balanceExpiryDate) && this.isGracePeriod == ((PrepaidSubscriber) obj).isGracePeriod && Intrinsics.areEqual(this.bonusBalances, ((PrepaidSubscriber) obj).bonusBalances) && Intrinsics.areEqual(this.bundleBalances, ((PrepaidSubscriber) obj).bundleBalances) && Intrinsics.areEqual(this.suspendedBalance, ((PrepaidSubscriber) obj).suspendedBalance) && Intrinsics.areEqual(this.gracePeriodEndDate, ((PrepaidSubscriber) obj).gracePeriodEndDate) && Intrinsics.areEqual(this.accountCancellationDate, ((PrepaidSubscriber) obj).accountCancellationDate) && Intrinsics.areEqual(this.accountNumber, ((PrepaidSubscriber) obj).accountNumber) && Intrinsics.areEqual(this.lastTopUp, ((PrepaidSubscriber) obj).lastTopUp) && Intrinsics.areEqual(this.topupDetails, ((PrepaidSubscriber) obj).topupDetails)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final PlanPrice getCurrentBalance() {
        return this.currentBalance;
    }

    public final String getGracePeriodEndDate() {
        return this.gracePeriodEndDate;
    }

    public final PlanPrice getLastTopUp() {
        return this.lastTopUp;
    }

    @Override
    public int hashCode() {
        PlanPrice balance = this.balance;
        int topupDetailsHash = 0;
        // Each later field is added to the running value, which is then multiplied by 31; int
        // overflow simply wraps.
        int balanceHash = (balance != null ? balance.hashCode() : 0) * 31;
        String mobileDeviceNumber = this.mobileDeviceNumber;
        int mobileDeviceNumberHash = (balanceHash + (mobileDeviceNumber != null ? mobileDeviceNumber.hashCode() : 0)) * 31;
        PlanPrice currentBalance = this.currentBalance;
        int currentBalanceHash = (mobileDeviceNumberHash + (currentBalance != null ? currentBalance.hashCode() : 0)) * 31;
        String balanceExpiryDate = this.balanceExpiryDate;
        int balanceExpiryDateHash = (currentBalanceHash + (balanceExpiryDate != null ? balanceExpiryDate.hashCode() : 0)) * 31;
        boolean isGracePeriod = this.isGracePeriod;
        // The flag adds 1 or 0, not Boolean.hashCode's 1231 or 1237. With every other field null
        // and the flag true, 31 is multiplied by 31 seven more times to give 31^8, which wraps to
        // -1807454463.
        int gracePeriodHash = (balanceExpiryDateHash + (isGracePeriod ? 1 : 0)) * 31;
        List<PlanPriceExpiry> bonusBalances = this.bonusBalances;
        int bonusBalancesHash = (gracePeriodHash + (bonusBalances != null ? bonusBalances.hashCode() : 0)) * 31;
        ArrayList<BundleBalance> bundleBalances = this.bundleBalances;
        int bundleBalancesHash = (bonusBalancesHash + (bundleBalances != null ? bundleBalances.hashCode() : 0)) * 31;
        PlanPrice suspendedBalance = this.suspendedBalance;
        int suspendedBalanceHash = (bundleBalancesHash + (suspendedBalance != null ? suspendedBalance.hashCode() : 0)) * 31;
        String gracePeriodEndDate = this.gracePeriodEndDate;
        int gracePeriodEndDateHash = (suspendedBalanceHash + (gracePeriodEndDate != null ? gracePeriodEndDate.hashCode() : 0)) * 31;
        String accountCancellationDate = this.accountCancellationDate;
        int accountCancellationDateHash = (gracePeriodEndDateHash + (accountCancellationDate != null ? accountCancellationDate.hashCode() : 0)) * 31;
        String accountNumber = this.accountNumber;
        int accountNumberHash = (accountCancellationDateHash + (accountNumber != null ? accountNumber.hashCode() : 0)) * 31;
        PlanPrice lastTopUp = this.lastTopUp;
        int lastTopUpHash = (accountNumberHash + (lastTopUp != null ? lastTopUp.hashCode() : 0)) * 31;
        // The top-up details list is the last field, so its hash is added without a further *31.
        List<TopupDetails> topupDetails = this.topupDetails;
        if (topupDetails != null) {
            topupDetailsHash = topupDetails.hashCode();
        }
        return lastTopUpHash + topupDetailsHash;
    }

    public final String getMobileDeviceNumber() {
        return this.mobileDeviceNumber;
    }

    public final PlanPrice getSuspendedBalance() {
        return this.suspendedBalance;
    }

    public final List<TopupDetails> getTopupDetails() {
        return this.topupDetails;
    }

    public final boolean isGracePeriod() {
        return this.isGracePeriod;
    }

    /**
     * Each field below stays null when its JSON key is absent, so the lists need a null check
     * before iterating.
     */
    @SerializedName("SuspendedBalance")
    private PlanPrice suspendedBalance = null;

    @SerializedName("BonusBalances")
    private List<PlanPriceExpiry> bonusBalances = null;

    @SerializedName("BundleBalances")
    private ArrayList<BundleBalance> bundleBalances = null;

    @SerializedName("GracePeriodEndDate")
    private String gracePeriodEndDate = null;

    @SerializedName("AccountCancellationDate")
    private String accountCancellationDate = null;

    @SerializedName("AccountNumber")
    private String accountNumber = null;

    @SerializedName("LastTopUp")
    private PlanPrice lastTopUp = null;

    @SerializedName("TopupDetails")
    private List<TopupDetails> topupDetails = null;

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("PrepaidSubscriber(balance=");
        builder.append(this.balance);
        builder.append(", mobileDeviceNumber=");
        builder.append(this.mobileDeviceNumber);
        builder.append(", currentBalance=");
        builder.append(this.currentBalance);
        builder.append(", balanceExpiryDate=");
        builder.append(this.balanceExpiryDate);
        builder.append(", isGracePeriod=");
        builder.append(this.isGracePeriod);
        // The labels printed here ("bonusBalance", "graceExpiry", "cancellationDate") differ from
        // the field names, so searches in logged output must use these labels.
        builder.append(", bonusBalance=");
        builder.append(this.bonusBalances);
        builder.append(", bundleBalances=");
        builder.append(this.bundleBalances);
        builder.append(", suspendedBalance=");
        builder.append(this.suspendedBalance);
        builder.append(", graceExpiry=");
        builder.append(this.gracePeriodEndDate);
        builder.append(", cancellationDate=");
        builder.append(this.accountCancellationDate);
        builder.append(", accountNumber=");
        builder.append(this.accountNumber);
        builder.append(", lastTopUp=");
        builder.append(this.lastTopUp);
        builder.append(", topupDetails=");
        builder.append(this.topupDetails);
        builder.append(")");
        return builder.toString();
    }
}
