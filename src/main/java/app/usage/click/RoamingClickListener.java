/*
 * Click handler for a RoamingViewComponent. Each click sits between ClickTracer.enter and exit,
 * and within them it reads RoamingViewComponent.DEFAULT_STATE and requires a non-null component.
 */
package app.usage.click;

import android.view.View;

import app.http.task.ClickTracer;

import ca.evtara.nmf.ui.view.usage.view.RoamingViewComponent;

import java.util.Objects;

public final class RoamingClickListener implements View.OnClickListener {
    public final RoamingViewComponent component;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view);
        try {
            RoamingViewComponent component = this.component;
            // triggers class initialization; the value is unused
            int unused = RoamingViewComponent.DEFAULT_STATE;
            // With a null component this throws NullPointerException, yet the finally block still
            // calls ClickTracer.exit.
            Objects.requireNonNull(component);
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked);
        }
    }

    public RoamingClickListener(RoamingViewComponent component2) {
        this.component = component2;
    }
}
