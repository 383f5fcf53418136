/*
 * Handles taps on the two buttons of a technical-issue dialog that offers a connection retry.
 * Variant 0 dismisses the AlertDialog and calls onDismiss. Any other value first records a "retry
 * connection" button click through AnalyticsTracker, then dismisses and calls onConfirm. Both
 * paths are wrapped in ClickTracer.begin and ClickTracer.end.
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

public final class RetryConnectionListener implements View.OnClickListener {
    // Selects which dialog button this listener handles.
    public final int variant;
    public final Object context;
    /**
     * Must be an AlertDialog, and it is dismissed before the callback in both branches.
     */
    public final Object dialog;
    /**
     * Must be an ActionListener, since it, and not presenter, receives the dismiss and confirm
     * callbacks.
     */
    public final Object extra;
    public final Object presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int variant = this.variant;
        Object listener = this.extra;
        Object alertDialog = this.dialog;
        switch (variant) {
            case 0:
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent, v);
                try {
                    ((AlertDialog) alertDialog).dismiss();
                    ((ActionListener) listener).onDismiss();
                    return;
                } finally {
                    ClickTracer.end(clickEvent);
                }
            default:
                ClickTracer.ClickEvent clickEvent2 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent2, v);
                try {
                    kotlin.Lazy valueHolder = AnalyticsTracker.lazyInstance;
                    // Only the label, title and message carry values, and the rest of the event is
                    // empty strings and NO_VALUE constants.
                    AnalyticsTracker.initSession().sendButtonClick("retry connection", "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "technical issue", "we are experiencing a technical issue and are unable to complete your request. We apologize for the inconvenience. Please try again later.");
                    ((AlertDialog) alertDialog).dismiss();
                    ((ActionListener) listener).onConfirm();
                    return;
                } finally {
                    ClickTracer.end(clickEvent2);
                }
        }
    }

    /**
     * The callback target is the last argument, extra, and not the second one.
     */
    public RetryConnectionListener(int variant, Object presenter, Object dialog, Object context, Object extra) {
        this.variant = variant;
        this.presenter = presenter;
        this.dialog = dialog;
        this.context = context;
        this.extra = extra;
    }
}
