package mydevice.ui;

import android.content.Context;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;

import r.o.c.i;

/**
 * Only the view is kept; the fragment pushes the summary through myDeviceView directly.
 */
public final class MyDevicePresenter extends NsiLoginPresenter implements TopUpNavigator {

    public final MyDeviceView myDeviceView;

    public MyDevicePresenter(Context context, MyDeviceView myDeviceView) {
        super(myDeviceView);
        i.e(context, "mContext");
        i.e(myDeviceView, "myDeviceView");
        this.myDeviceView = myDeviceView;
    }

}
