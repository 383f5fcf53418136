/*
 * Handles taps on the two buttons of a dialog that asks the user to turn off Wi-Fi. Variant 0
 * dismisses the AlertDialog and calls onDismiss on the ActionListener. Any other value first logs
 * a "Turn off Wi-Fi" button click through AnalyticsTracker, then dismisses and calls onConfirm.
 * ClickTracer.begin and ClickTracer.end wrap each branch, with end in a finally block.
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

public final class WifiWarningListener implements View.OnClickListener {
    // Selects which dialog button this listener handles.
    public final int variant;
    public final Object context;
    public final Object dialog;
    /**
     * Must be an ActionListener, since it receives onDismiss or onConfirm and presenter does not.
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
                    // The analytics call comes before the dismissal, so the click is recorded even
                    // if dismissing or the callback throws afterwards.
                    AnalyticsTracker.initSession().sendButtonClick("Turn off Wi-Fi", "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "please turn off Wi-Fi", "please turn off Wi-Fi to allow us to network authenticate your device.");
                    ((AlertDialog) alertDialog).dismiss();
                    ((ActionListener) listener).onConfirm();
                    return;
                } finally {
                    ClickTracer.end(clickEvent2);
                }
        }
    }

    /**
     * The argument order puts the callback target last, so swapping presenter and extra would send
     * the callbacks to the wrong object.
     */
    public WifiWarningListener(int variant, Object presenter, Object dialog, Object context, Object extra) {
        this.variant = variant;
        this.presenter = presenter;
        this.dialog = dialog;
        this.context = context;
        this.extra = extra;
    }
}
