/*
 * A ConstraintLayout item that inflates view_html_description_item and checks five required child
 * views in a fixed order. It wraps them in a LabelValueBinding, or throws naming the first view it
 * could not find. The subtitle setter shows trimmed text and toggles a separate label view
 * depending on whether the text contains a bullet.
 */
package app.bankform.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.binding.LabelValueBinding;

public final class HtmlDescriptionItemView extends ConstraintLayout {

    public final AttributeSet getAttr() {
        return this.attr;
    }

    /**
     * Returns the text as displayed, which is trimmed and stripped of "• ", not necessarily the
     * exact string last passed to the setter.
     */
    public final String getItemValueSubtitle() {
        TextView textView = this.viewBinding.valueTextView;
        return textView.getText().toString();
    }

    public final void setItemValueSubtitle(String value) {
        // A leading bullet is shown in its own view instead of inside the text
        if (kotlin.text.StringsKt.contains(value, "•", false)) {
            // The check matches a bullet anywhere, and every "• " with its trailing space is
            // removed. A bullet with no following space stays in the text. Example: " • Fee
            // applies " is shown as "Fee applies", with the label visible.
            String withoutBullet = kotlin.text.StringsKt.replace(value, "• ", "", false);
            TextView textView = this.viewBinding.labelTextView;
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
            String trimmed = kotlin.text.StringsKt.trim(withoutBullet).toString();
            TextView textView2 = this.viewBinding.valueTextView;
            textView2.setText(trimmed);
            return;
        }
        String trimmedValue = kotlin.text.StringsKt.trim(value).toString();
        TextView textView3 = this.viewBinding.valueTextView;
        textView3.setText(trimmedValue);
        TextView textView4 = this.viewBinding.labelTextView;
        // 8 is View.GONE, so the label takes no layout space.
        textView4.setVisibility(8);
    }

    public final LabelValueBinding viewBinding;
    public final AttributeSet attr;

    public HtmlDescriptionItemView(Context context, AttributeSet attributeSet, int mask) {
        super(context, null);
        attr = null;
        // Inflated without attaching, then added explicitly, so the inflated root becomes this
        // view's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_html_description_item, this, false);
        addView(inflate);
        // missingId tracks the view being looked up, so the exception names the first absent one.
        // Example: if itemContentTextView is missing, the first two lookups pass and the message
        // names itemContentTextView.
        int missingId = R.id.bulletTextView;
        TextView textView = (TextView) inflate.findViewById(R.id.bulletTextView);
        if (textView != null) {
            missingId = R.id.item_bottomPadding;
            View findViewById = inflate.findViewById(R.id.item_bottomPadding);
            if (findViewById != null) {
                missingId = R.id.itemContentTextView;
                TextView textView2 = (TextView) inflate.findViewById(R.id.itemContentTextView);
                if (textView2 != null) {
                    missingId = R.id.rightSafeAreaGuideline;
                    Guideline guideline = (Guideline) inflate.findViewById(R.id.rightSafeAreaGuideline);
                    if (guideline != null) {
                        missingId = R.id.sectionsLeftGuideline;
                        Guideline guideline2 = (Guideline) inflate.findViewById(R.id.sectionsLeftGuideline);
                        if (guideline2 != null) {
                            LabelValueBinding labelValueBinding = new LabelValueBinding((ConstraintLayout) inflate, textView, findViewById, textView2, guideline, guideline2);
                            this.viewBinding = labelValueBinding;
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
