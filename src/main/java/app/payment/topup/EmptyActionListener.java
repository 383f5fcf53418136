/*
 * Action callback whose primary and secondary actions both do nothing.
 */
package app.payment.topup;

import app.nsi.login.ActionCallback;

public final class EmptyActionListener implements ActionCallback {
	@Override
	public void onPrimaryAction() {
	}

	@Override
	public void onSecondaryAction() {
	}
}
