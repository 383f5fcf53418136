/*
 * Contract for a screen that can show a device summary.
 */
package mydevice.ui;

import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;

import app.nsi.login.TopUpHost;

public interface MyDeviceView extends TopUpHost {

    void showDeviceSummary(DeviceSummary deviceSummary);
}
