/*
 * Turns a Kotlin no-argument callback into an Android click listener, running each invocation
 * between calls to b.e and b.g that share the same b.c.Clicked value.
 */
package ca.evtara.nmf.ui.offer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.http.task.b;

public final class InfoClickListener implements View.OnClickListener {

    public final Function0<Unit> onInfoClick;

    public InfoClickListener(Function0<Unit> onInfoClick) {
        this.onInfoClick = onInfoClick;
    }

    @Override
    public final void onClick(View view) {
        // Click is reported to the tracer before and after the callback runs
        b.c clickEvent = b.c.Clicked;
        b.e(clickEvent, view);
        try {
            this.onInfoClick.invoke();
        } finally {
            // Runs even when the callback throws, so every b.e call is paired with a b.g call.
            b.g(clickEvent);
        }
    }
}
