/*
 * Callbacks VoucherPresenter uses to flag bad numbers and retry submission.
 */
package app.topup.voucher;

import app.nsi.login.TopUpHost;

public interface VoucherView extends TopUpHost {

    void showInvalidNumber();

    void retryVoucher(String voucherNumber);
}
