/*
 * Click handler for a ShortWheelComponent. It brackets each click with ClickTracer.enter and exit,
 * and meanwhile reads ShortWheelComponent.DEFAULT_VALUE and requires the held component to be
 * non-null.
 */
package app.usage.click;

import android.view.View;

import app.http.task.ClickTracer;

import ca.evtara.nmf.ui.view.usage.view.ShortWheelComponent;

import java.util.Objects;

public final class ShortWheelClickListener implements View.OnClickListener {
    public final ShortWheelComponent component;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view);
        try {
            ShortWheelComponent component = this.component;
            // triggers class initialization; the value is unused
            int unused = ShortWheelComponent.DEFAULT_VALUE;
            // A null component makes this throw NullPointerException. The finally block still runs
            // ClickTracer.exit, so the trace never stays open.
            Objects.requireNonNull(component);
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked);
        }
    }

    public ShortWheelClickListener(ShortWheelComponent component2) {
        this.component = component2;
    }
}
