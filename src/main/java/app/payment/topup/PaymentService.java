/*
 * Contract for the top-up payment steps: create an order, validate a card or voucher against it,
 * and fetch the voucher result, each reporting through its callback.
 */
package app.payment.topup;

import app.topup.model.CreditCard;

public interface PaymentService {
	void requestVoucherResult(PaymentRepository.VoucherCallback listener);

	void validateCreditCard(CreditCard creditCard, PaymentRepository.ValidationCallback validationCallback);

	void createOrder(PaymentRepository.CreateOrderCallback listener);

	void validateVoucher(String voucherNumber, PaymentRepository.ValidationCallback validationCallback);
}
