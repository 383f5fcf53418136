/*
 * Handles the terms dialog's buttons by an integer code and wraps each click in start and end
 * click tracing. The target is cast to the dialog fragment inside each branch.
 */
package app.common.ui

import android.view.View
import app.analytics.tracking.AnalyticsTracker
import app.http.task.ClickTracer

class ClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickTracer.trackClick(ClickTracer.ClickEvent.Clicked, v)
        // The finally block ends the trace even if a cast or the listener throws. Codes other than
        // 0 and 1 only trace.
        try {
            when(type) {
                // 0: cancel button
                0 -> (target as TermsDialogFragment).dismiss()
                // 1: agree button
                1 -> {
                    // The analytics event is sent before the listener hears of acceptance and
                    // before the dialog closes.
                    AnalyticsTracker.initSession().sendButtonClick(
                        actionElement = "agree",
                        title = "Acme Wireless Terms of Service",
                        content = "The agreement between you (\"Customer\" or \"you\"), Acme\u00ae wireless, a division of Northwind Holdings Ltd. (\"Acme wireless"
                    )
                    (target as TermsDialogFragment).listener?.onAccept()
                    (target as TermsDialogFragment).dismiss()
                }
            }
        } finally {
            ClickTracer.trackEnd(ClickTracer.ClickEvent.Clicked)
        }
    }
}
