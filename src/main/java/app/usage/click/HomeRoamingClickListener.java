/*
 * Click handler for a HomeRoamingViewComponent. Each click is traced with ClickTracer.enter and
 * exit, and between them it reads HomeRoamingViewComponent.DEFAULT_STATE and checks that the
 * component is not null.
 */
package app.usage.click;

import android.view.View;

import app.http.task.ClickTracer;

import ca.evtara.nmf.ui.view.usage.view.HomeRoamingViewComponent;

import java.util.Objects;

public final class HomeRoamingClickListener implements View.OnClickListener {
    public final HomeRoamingViewComponent component;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view);
        try {
            HomeRoamingViewComponent component = this.component;
            // triggers class initialization; the value is unused
            int unused = HomeRoamingViewComponent.DEFAULT_STATE;
            // A null component raises NullPointerException here. Because of the finally block,
            // ClickTracer.exit runs anyway and the trace is closed.
            Objects.requireNonNull(component);
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked);
        }
    }

    public HomeRoamingClickListener(HomeRoamingViewComponent component2) {
        this.component = component2;
    }
}
