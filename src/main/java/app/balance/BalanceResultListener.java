/*
 * Callback contract that hands one ServiceGridView result to its implementer through onResult.
 */
package app.balance;

import app.network.util.ServiceGridView;

public interface BalanceResultListener {
    void onResult(ServiceGridView value);
}
