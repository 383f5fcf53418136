/*
 * Contract for the rate-app view; it adds nothing to TopUpHost.
 */
package app.rateapp;

import app.nsi.login.TopUpHost;

public interface RateAppViewContract extends TopUpHost {
}
