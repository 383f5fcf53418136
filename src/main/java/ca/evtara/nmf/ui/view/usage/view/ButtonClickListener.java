/*
 * Adapts a TravelPassComponent.ActionListener to a View click listener, wrapping each onAction
 * call between ClickTracer enter and exit for the Clicked event type.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.view.View;

import app.http.task.ClickTracer;

public final class ButtonClickListener implements View.OnClickListener {
    public final TravelPassComponent.ActionListener listener;

    @Override
    public final void onClick(View view) {
        ClickTracer.EventType eventType = ClickTracer.EventType.Clicked;
        ClickTracer.enter(eventType, view);
        try {
            // Exit runs in finally, so the trace is closed even if onAction throws.
            this.listener.onAction();
        } finally {
            ClickTracer.exit(eventType);
        }
    }

    public ButtonClickListener(TravelPassComponent.ActionListener actionListener) {
        this.listener = actionListener;
    }
}
