/*
 * Forwards a button click to EraseOverageListener.onEraseOverageClick between b.e and b.g, both
 * called with the same Clicked event value; the finally block makes b.g run even when the listener
 * throws.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.view.View;

import app.http.task.b;

public final class EraseOverageClickAdapter implements View.OnClickListener {

    public final FullArcComponent.EraseOverageListener listener;

    @Override
    public final void onClick(View v) {
        b.c clickEvent = b.c.Clicked;
        b.e(clickEvent, v);
        try {
            this.listener.onEraseOverageClick();
        } finally {
            b.g(clickEvent);
        }
    }

    public EraseOverageClickAdapter(FullArcComponent.EraseOverageListener listener) {
        this.listener = listener;
    }
}
