/*
 * Presenter for the rate-app dialog. It keeps the view contract and the context that RateAppView
 * later reads to reset the session count.
 */
package app.rateapp;

import android.content.Context;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;

public final class RateAppPresenter extends NsiLoginPresenter implements TopUpNavigator {
    public final Context mContext;
    public final RateAppViewContract viewContract;

    public RateAppPresenter(RateAppViewContract viewContract, Context mContext) {
        super(viewContract);
        this.viewContract = viewContract;
        this.mContext = mContext;
    }
}
