/*
 * Performs a deferred, animated scroll of a CardsScrollerView to an index held in a shared
 * Ref.IntRef.
 */
package app.payment.topup.amount;

import android.os.Handler;

import ca.evtara.nmf.ui.view.CardsScrollerView;

import kotlin.jvm.internal.Ref;

public final class ScrollToSelectedRunnable implements Runnable {
    public final CardsScrollerView scroller;
    /**
     * Read only inside run, so the value at run time is used, not the value at construction.
     */
    public final Ref.IntRef scrollIndex;

    public ScrollToSelectedRunnable(CardsScrollerView cardsScrollerView, Ref.IntRef scrollIndex) {
        this.scroller = cardsScrollerView;
        this.scrollIndex = scrollIndex;
    }

    @Override
    public final void run() {
        int i = this.scrollIndex.element;
        if (i == 0) {
            // Moves away from the first card before scrolling back to it.
            this.scroller.moveToPosition(1);
            // The animated scroll back to 0 starts 100 ms after the jump to position 1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ScrollToSelectedRunnable.this.scroller.scrollToPosition(0, true);
                }
            }, 100);
        } else {
            this.scroller.scrollToPosition(i, true);
        }
    }
}
