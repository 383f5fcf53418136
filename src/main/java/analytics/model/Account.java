/*
 * Holds an account's billing type and list of service types as a serializable value; equality,
 * hashing and text form all use just those two fields.
 */
package analytics.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Account is a serializable model which provides analytics tracking related properties.
 */
public final class Account implements Serializable {

    /**
     * Billing type of the account
     **/
    public BillingType type;

    public ArrayList<ServiceType> services;

    /**
     * Set mask bits override the arguments, so new Account(t, list, 1) ends up with NotOneBill and
     * list, while mask 0 keeps both arguments as given, nulls included.
     */
    public Account(BillingType type, ArrayList<ServiceType> services, int defaultsMask) {
        // Bit 1 selects the default type, bit 2 the default services
        if ((defaultsMask & 1) != 0) type = BillingType.NotOneBill;
        if ((defaultsMask & 2) != 0) services = new ArrayList<>();
        this.type = type;
        this.services = services;
    }

    public Account() {
        // Mask 3 sets both bits, giving NotOneBill and an empty list.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Account) {
                Account other = (Account) obj;
                if (Objects.equals(this.type, other.type) && Objects.equals(this.services, other.services)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BillingType billingType = this.type;
        // The hash is 31 times the type hash plus the list hash, with 0 for a null field, matching
        // the null-tolerant comparison in equals.
        int hashCode = (billingType != null ? billingType.hashCode() : 0) * 31;
        ArrayList<ServiceType> serviceTypeArrayList = this.services;
        return hashCode + (serviceTypeArrayList != null ? serviceTypeArrayList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Account(type=" + this.type + ", services=" + this.services + ")";
    }
}
