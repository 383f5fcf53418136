/*
 * Handles the two buttons of the rate-app dialog. Rating writes the rated flag and a zero session
 * count to the RATE_APP_PREFS store, then opens the store listing. Remind-later writes only the
 * zero session count, and only once a presenter has been set through setValue. After handling any
 * click, it calls the dismiss listener if one is registered.
 */
package app.rateapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.BaseView;
import app.nsi.login.Mapper;
import app.analytics.tracking2.DynatraceTracker;
import app.ui.binding.TwoButtonScrollBinding;
import app.ui.utils.AppUtils;

public final class RateAppView extends BaseView implements RateAppViewContract, View.OnClickListener,
                                                     Mapper {
    public RateAppPresenter presenter;
    public final DynatraceTracker analyticsTracker;
    /**
     * Set by the fragment. When it is null, clicks are still handled but the dialog is not closed
     * from here.
     */
    public DismissListener dismissListener;
    public final TwoButtonScrollBinding viewBinding;

    public RateAppView(final TwoButtonScrollBinding viewBinding) {
        super(viewBinding.rootView);
        this.viewBinding = viewBinding;
        this.analyticsTracker = new DynatraceTracker(null, 1);
    }

    /**
     * Opens the Play Store listing for the app using the market URL, falling back to the web link.
     * Marks the app as rated and resets the session count beforehand.
     */
    public void openPlayStoreListing() {
        Uri uri = Uri.parse(context.getResources()
                .getString(R.string.play_store_market, context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the listing in a separate task and keep it out of the activity history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        new DynatraceTracker(null, 1);
        SharedPreferences sharedPreferences = context.getSharedPreferences("RATE_APP_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both edits use apply, which writes asynchronously, and both run before the launch. So
        // the flag and the count are recorded even if no activity can show the listing.
        editor.putBoolean("PREF_APP_RATED", true);
        editor.apply();
        SharedPreferences.Editor sessionEditor = sharedPreferences.edit();
        sessionEditor.putInt("PREF_SESSION_COUNT", 0);
        sessionEditor.apply();

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                             Uri.parse(context.getResources()
                                                            .getString(R.string.play_store_app_link,
                                                                       context.getPackageName()))));
        }
    }

    @Override
    public void setValue(Object data) {
        // Any data that is not a RateAppPresenter throws ClassCastException.
        presenter = (RateAppPresenter) data;
    }

    @Override
    public void onClick(View view) {
        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
        q.b.a.c.b.e(clickEvent, view);
        try {
            // A null view gives a null id, so neither branch runs, but the dialog is still
            // dismissed.
            final Integer clickedId = view != null ? view.getId() : null;
            if (clickedId != null && clickedId == R.id.rateAppNowButton) {
                //action on Rate app
                analyticsTracker.startAction("ASR - Rate");
                AppUtils.recordAction(analyticsTracker, "ASR - Rate", null);
                openPlayStoreListing();
            } else if (clickedId != null && clickedId == R.id.remindMeLaterButton) {
                //action on Remind me later
                analyticsTracker.startAction("ASR - Remind later");
                AppUtils.recordAction(analyticsTracker, "ASR - Remind later", null);
                // Without a presenter there is no context to write with, so remind-later then
                // leaves the session count unchanged.
                if (presenter != null) {
                    // reset the session count
                    Context mContext = presenter.mContext;
                    new DynatraceTracker(null, 1);
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("RATE_APP_PREFS",
                                                                                         Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("PREF_SESSION_COUNT", 0);
                    editor.apply();
                }
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } finally {
            // Runs even when the click handling throws, pairing with the call made before the try.
            q.b.a.c.b.g(clickEvent);
        }
    }

    @Override
    public void hideKeyboard() {
        // Registers this view as the click listener for both buttons; until this runs, onClick
        // never fires.
        viewBinding.firstButton.setOnClickListener(this);
        viewBinding.secondButton.setOnClickListener(this);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
