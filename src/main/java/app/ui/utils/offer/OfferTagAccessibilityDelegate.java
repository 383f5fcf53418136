package app.ui.utils.offer;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import ca.evtara.nmf.ui.offer.OfferTagView;

/**
 * While the tag shows its info icon, the screen reader announces it as a button (it opens the
 * offer's information).
 */
public final class OfferTagAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final OfferTagView tagView;

    public OfferTagAccessibilityDelegate(OfferTagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (tagView.getShowRightIcon()) {
            info.setClassName(Button.class.getName());
        }
    }
}
