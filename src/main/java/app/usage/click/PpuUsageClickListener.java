/*
 * Click handler for a PpuUsageViewComponent that wraps each click in ClickTracer.enter and exit.
 * Inside, it reads PpuUsageViewComponent.DEFAULT_VALUE and requires the stored component to be
 * non-null.
 */
package app.usage.click;

import android.view.View;

import app.http.task.ClickTracer;

import ca.evtara.nmf.ui.view.usage.view.PpuUsageViewComponent;

import java.util.Objects;

public final class PpuUsageClickListener implements View.OnClickListener {
    public final PpuUsageViewComponent component;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view);
        try {
            PpuUsageViewComponent component = this.component;
            // triggers class initialization; the value is unused
            int unused = PpuUsageViewComponent.DEFAULT_VALUE;
            // NullPointerException is thrown here for a null component. ClickTracer.exit still
            // runs from the finally block, keeping enter and exit paired.
            Objects.requireNonNull(component);
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked);
        }
    }

    public PpuUsageClickListener(PpuUsageViewComponent component2) {
        this.component = component2;
    }
}
