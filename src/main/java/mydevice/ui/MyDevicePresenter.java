/*
 * Keeps the device view in a public field that MyDeviceFragment calls directly, and hands the same
 * view to the parent presenter; the context is null-checked but not stored.
 */
package mydevice.ui;

import android.content.Context;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class MyDevicePresenter extends NsiLoginPresenter implements TopUpNavigator {

    public final MyDeviceView myDeviceView;

    public MyDevicePresenter(Context context, MyDeviceView myDeviceView) {
        super(myDeviceView);
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(myDeviceView, "myDeviceView");
        this.myDeviceView = myDeviceView;
    }

}
