/*
 * Handles a click on one of the card's links according to an index fixed at construction, and
 * wraps the work in b.e and b.g calls made with one Clicked event.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.view.View;

import app.http.task.b;

/**
 * Click handler of a {@link FullArcComponent}: index 0 serves the learn-more button,
 * indexes 1 and 2 the proration and shared-usage about links.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int index;

    public final Object target;

    @Override
    public final void onClick(View view) {
        b.c event = b.c.Clicked;
        // Indexes outside 0 to 2 fail here, before b.e runs.
        if (this.index != 0 && this.index != 1 && this.index != 2) {
            throw null;
        }
        b.e(event, view);
        // target must be a FullArcComponent, since it is cast without a check.
        FullArcComponent component = (FullArcComponent) this.target;
        try {
            if (this.index == 0) {
                FullArcComponent.Listener listener = component.rerationLearnMoreListener;
                // A null listener makes the click a no-op between b.e and b.g.
                if (listener != null) {
                    listener.onRerationLearnMore();
                }
            } else {
                component.getUsage();
                throw null;
            }
        } finally {
            b.g(event);
        }
    }

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
