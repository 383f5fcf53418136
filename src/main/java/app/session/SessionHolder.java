/*
 * Static, process-wide slots for the prepaid subscriber and the customer profile; both stay null
 * until assigned.
 */
package app.session;

import app.customerprofile.model.CustomerProfileResp;
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;

public final class SessionHolder {

    public static PrepaidSubscriber prepaidSubscriber;
    public static CustomerProfileResp accountData;
}
