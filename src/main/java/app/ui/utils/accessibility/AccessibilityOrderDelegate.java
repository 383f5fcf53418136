/*
 * Each time the host's accessibility node is built, marks the host as coming after previousView in
 * screen-reader traversal. The rest of the default node info is kept.
 */
package app.ui.utils.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Makes the screen reader visit the host after the given view.
 */
public final class AccessibilityOrderDelegate extends AccessibilityDelegateCompat {
    private final View previousView;

    public AccessibilityOrderDelegate(View previousView) {
        this.previousView = previousView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // super fills in the default node info first, so only the traversal order is added on top
        // of it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setTraversalAfter(previousView);
    }
}
