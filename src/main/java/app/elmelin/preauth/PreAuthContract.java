/*
 * Marker contract that adds nothing to PaymentInfoContract; PreAuthPresenter implements it.
 */
package app.elmelin.preauth;

import app.elmelin.payment2.PaymentInfoContract;

public interface PreAuthContract extends PaymentInfoContract {
}
