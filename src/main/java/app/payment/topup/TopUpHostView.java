/*
 * Marker interface for the top-up screen that adds nothing to TopUpHost.
 */
package app.payment.topup;

import app.nsi.login.TopUpHost;

public interface TopUpHostView extends TopUpHost {
}
