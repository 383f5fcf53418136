package app.elmelin.payment3;

import app.elmelin.payment.PreAuthorizedTopUpDetails;

/**
 * Receives the parsed PreAuthorizedTopUpDetails from CreateOrderRequester.createOrder.
 */
public interface CreateOrderCallback {
	void onOrderCreated(PreAuthorizedTopUpDetails preAuthorizedTopUpDetails);
}
