/*
 * Forwards a button click to OverageListener.onOverageClick between b.e and b.g on one Clicked
 * event; the finally block runs b.g even if the listener throws.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.view.View;

import app.http.task.b;

public final class OverageClickAdapter implements View.OnClickListener {

    public final FullArcComponent.OverageListener listener;

    @Override
    public final void onClick(View it) {
        b.c clickEvent = b.c.Clicked;
        b.e(clickEvent, it);
        try {
            listener.onOverageClick();
        } finally {
            b.g(clickEvent);
        }

    }

    public OverageClickAdapter(FullArcComponent.OverageListener listener) {
        this.listener = listener;

    }
}
