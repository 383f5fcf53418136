/*
 * Handles taps on the two buttons of an app-update dialog, picking the behavior by the variant
 * fixed at construction. Both branches dismiss the AlertDialog held in dialog and then notify the
 * ActionListener held in presenter. Only the non-zero branch first reports the click to
 * AnalyticsTracker. Each branch is wrapped in ClickTracer.begin and ClickTracer.end.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.ServiceIdPrefix;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;
import app.common.ui.DialogManager.ActionListener;
import app.http.task.ClickTracer;

public final class AppUpdateListener implements View.OnClickListener {
    // Selects which dialog button this listener handles.
    public final int variant;
    /**
     * Must be an AlertDialog, since both branches cast it and dismiss it.
     */
    public final Object dialog;
    public final Object extra;
    /**
     * Must be an ActionListener, which receives onDismiss or onConfirm after the dialog is
     * dismissed.
     */
    public final Object presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int variant = this.variant;
        Object listener = this.presenter;
        Object alertDialog = this.dialog;
        switch (variant) {
            // Variant 0 closes the dialog and reports a dismissal, with no analytics event.
            case 0:
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent, v);
                try {
                    ((AlertDialog) alertDialog).dismiss();
                    ((ActionListener) listener).onDismiss();
                    return;
                } finally {
                    // Runs after the return or after an exception from a cast or callback, so
                    // every begin is paired with an end.
                    ClickTracer.end(clickEvent);
                }
            default:
                ClickTracer.ClickEvent clickEvent2 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent2, v);
                try {
                    kotlin.Lazy valueHolder = AnalyticsTracker.lazyInstance;
                    // The event carries the button label and the dialog title and message, while
                    // every other slot gets an empty string or a NO_VALUE constant.
                    AnalyticsTracker.initSession().sendButtonClick("download new version", "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "app update", "a newer version of the app is available and must be downloaded. please install it before continuing.");
                    ((AlertDialog) alertDialog).dismiss();
                    ((ActionListener) listener).onConfirm();
                    return;
                } finally {
                    ClickTracer.end(clickEvent2);
                }
        }
    }

    public AppUpdateListener(int variant, Object dialog, Object extra, Object presenter) {
        this.variant = variant;
        this.dialog = dialog;
        this.extra = extra;
        this.presenter = presenter;
    }
}
