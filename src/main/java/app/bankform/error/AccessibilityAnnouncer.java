/*
 * A Runnable that announces a message from the text box's root view. Before announcing, it
 * interrupts ongoing accessibility feedback so the message replaces what is being spoken.
 */
package app.bankform.error;

import android.view.accessibility.AccessibilityManager;

import ca.mellevel.garnerel.mypcmobile.view.TextBox;

public final class AccessibilityAnnouncer implements Runnable {
    public final String announcement;
    public final AccessibilityManager $accessibilityManager;
    public final TextBox $textBox;

    public AccessibilityAnnouncer(TextBox textBox, AccessibilityManager accessibilityManager, String announcement) {
        this.$textBox = textBox;
        this.$accessibilityManager = accessibilityManager;
        this.announcement = announcement;
    }

    @Override
    public final void run() {
        // Focus is checked when run, not at construction; without focus nothing happens.
        if (this.$textBox.hasFocus()) {
            this.$accessibilityManager.interrupt();
            this.$textBox.binding.rootView.announceForAccessibility(this.announcement);
        }
    }
}
