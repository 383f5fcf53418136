/*
 * Handles a clicked dialog button in one of two ways, chosen by the mode given at construction.
 * Mode 0 dismisses the AlertDialog and then calls onDismiss on the DialogManager.ActionListener;
 * mode 1 first sends an analytics button-click event, then dismisses and calls onConfirm. Every
 * handled click sits between ClickTracer.begin and end.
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
import app.common.ui.DialogManager;
import app.http.task.ClickTracer;

public final class DialogClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object dialog;
    public final Object tag;
    public final Object callback;
    public final int mode;

    public DialogClickListener (int mode, Object payload, Object dialog, Object tag, Object callback) {
        this.mode = mode;
        this.payload = payload;
        this.dialog = dialog;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Only modes 0 and 1 are handled; anything else fails before tracing starts
        if (mode != 0 && mode != 1) {
            // throw null raises a NullPointerException because the thrown reference is null.
            throw null;
        }
        ClickTracer.ClickEvent aCTE = ClickTracer.ClickEvent.Clicked;
        ClickTracer.begin(aCTE,v);
        // finally runs end even when a cast or callback throws, so each begin is always matched.
        try {
            switch(mode) {
                // The dialog is dismissed before the listener is told, in both modes.
                case 0:
                    ((AlertDialog) this.dialog).dismiss();
                    ((DialogManager.ActionListener) this.callback).onDismiss();
                    break;
                case 1:
                    // Only the button label and the two message texts carry content; the other
                    // arguments are empty strings or NO_VALUE entries.
                    AnalyticsTracker.getInstance().sendButtonClick("turn on data", "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "please enable mobile data", "mobile data needs to be turned on to access and use this apps features. please turn it on to continue.");
                    ((AlertDialog) this.dialog).dismiss();
                    ((DialogManager.ActionListener) this.callback).onConfirm();
                    break;
            }
        } finally {
            ClickTracer.end(aCTE);
        }
    }


}
