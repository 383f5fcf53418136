/*
 * Reports a feature row's selection state to accessibility services. Unselected rows also get
 * their spoken text replaced by a localized "not selected" string, resolved through the holder's
 * item view context.
 */
package app.features.addons2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.model.Feature;

public final class FeatureAccessibilityDelegate extends View.AccessibilityDelegate {
    public final Feature feature;
    public final RecyclerView.ViewHolder holder;

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        boolean isSelected = false;
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Pending add wins over pending removal, which wins over assigned. So a feature that is
        // assigned and marked for removal reads as not selected, and one with no flags set is also
        // not selected.
        if (this.feature.isShouldBeAdded()) {
            isSelected = true;
        } else if (this.feature.isShouldBeRemoved()) {
            isSelected = false;
        } else if (this.feature.isAssigned()) {
            isSelected = true;
        }
        if (info != null) {
            info.setSelected(isSelected);
        }
        if (!isSelected && info != null) {
            View view = this.holder.itemView;
            info.setText(view.getContext().getString(R.string.accessibility_not_selected));
        }
    }

    public FeatureAccessibilityDelegate(Feature feature, FeatureListAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.feature = feature;
        this.holder = holder;
    }
}
