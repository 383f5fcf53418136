package app.elmelin.confirm;

import app.nsi.login.TopUpHost;

/**
 * View method contract for email edit text.
 */
public interface ConfirmEmailViewContract extends TopUpHost {
}
