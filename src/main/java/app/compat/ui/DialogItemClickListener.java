/*
 * Handles a tap on an item in a dialog's list. Each tap is bracketed by ClickTracer start and stop
 * calls for the ItemClicked event; in between, the builder's q listener gets the controller's b_3
 * and the tapped position.
 */
package app.compat.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

import app.http.task.ClickTracer;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {


    public final AlertController.b dialogBuilder;
    public final AlertController dialogController;


    public DialogItemClickListener(AlertController.b dialogBuilder, AlertController dialogController) {
        this.dialogBuilder = dialogBuilder;
        this.dialogController = dialogController;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ClickTracer.ClickEvent clickEvent
                = ClickTracer.ClickEvent.ItemClicked;

        ClickTracer.startTracking(
                        clickEvent
                        , v
        );
        // Tracking stops in finally, so a listener that throws still has its start matched by a
        // stop.
        try {
            // Pass the click on, then close the dialog unless the builder's flag keeps it open.
            dialogBuilder.q.onClick(dialogController.b_3, position);

            if (!dialogBuilder.t) {
                dialogController.b_3.dismiss();
            }
        } finally {
            ClickTracer.stopTracking(clickEvent);
        }


    }
}
