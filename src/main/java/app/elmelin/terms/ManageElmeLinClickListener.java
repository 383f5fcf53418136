/*
 * A click on the view runs onClick of every TermsLinkSpan across the whole text, passing the
 * clicked view. Each of those spans opens the auto top-up flow in manage mode.
 */
package app.elmelin.terms;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

import app.analytics.tracking2.DynatraceTracker;

/**
 * A tap anywhere on the banner text does what its "manage" link does.
 */
public final class ManageElmeLinClickListener implements View.OnClickListener {
    public final Spannable text;
    public final DynatraceTracker tracker;
    public final boolean modalShown;
    public final Context context;

    public ManageElmeLinClickListener(Spannable text, DynatraceTracker tracker, boolean modalShown, Context context) {
        this.text = text;
        this.tracker = tracker;
        this.modalShown = modalShown;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Text with no spans does nothing; with two spans, the flow is started twice.
        for (TermsLinkSpan link : text.getSpans(0, text.length(), TermsLinkSpan.class)) {
            link.onClick(view);
        }
    }
}
