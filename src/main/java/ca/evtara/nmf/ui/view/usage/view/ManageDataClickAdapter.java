/*
 * Forwards clicks from either manage-data button to one ManageDataListener, between b.e and b.g
 * calls made with the same Clicked event.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.view.View;

import app.http.task.b;

public final class ManageDataClickAdapter implements View.OnClickListener {

    public final int index;

    public final Object target;

    @Override
    public final void onClick(View view) {
        b.c event = b.c.Clicked;
        // Only 0 and 1 pass, and both then make the same call; target must implement
        // ManageDataListener.
        if (this.index != 0 && this.index != 1) {
            throw null;
        }
        b.e(event, view);
        FullArcComponent.ManageDataListener listener = (FullArcComponent.ManageDataListener) this.target;
        try {
            listener.onManageDataClick();
        } finally {
            b.g(event);
        }
    }

    public ManageDataClickAdapter(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
