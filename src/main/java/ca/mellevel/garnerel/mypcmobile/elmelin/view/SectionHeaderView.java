/*
 * A section header widget: it inflates a ConstraintLayout holding a title text, a button, dividers
 * and padding views, binds them into a DividerSectionBinding, then applies any XML attributes for
 * the title text, button text and visibility, top divider visibility and title text appearance.
 * Every accessor goes through the viewBinding field set in the constructor, so the constructor
 * must finish before any of them is used. Assigning a new button id rebuilds one ConstraintSet
 * link so the title stays attached to the button. Click listeners go to the button instead of this
 * frame.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ca.evtara.nmf.ui.view.DividerView;
import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.StyleAttributes;
import app.ui.binding.DividerSectionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderView extends FrameLayout {
    public final int sectionIndex = -1;
    /**
     * Assigned only on the constructor's success path; every getter and setter below dereferences
     * it.
     */
    public final DividerSectionBinding viewBinding;

    public SectionHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added by hand, so the returned root is the
        // inflated layout itself, not this frame, and can be cast below.
        View root = LayoutInflater.from(context).inflate(R.layout.item_section_header_view, this, false);
        addView(root);
        // Holds the id of the lookup about to run, and each successful lookup advances it, so if
        // any view is absent the exception names the first missing one.
        int missingId = R.id.sectionButton;
        Button button = (Button) root.findViewById(R.id.sectionButton);
        if (button != null) {
            missingId = R.id.sectionDivider;
            DividerView dividerView = (DividerView) root.findViewById(R.id.sectionDivider);
            if (dividerView != null) {
                missingId = R.id.sectionHeader;
                TextView textView = (TextView) root.findViewById(R.id.sectionHeader);
                if (textView != null) {
                    missingId = R.id.sectionTopDivider;
                    View topDivider = root.findViewById(R.id.sectionTopDivider);
                    if (topDivider != null) {
                        missingId = R.id.sectionTopPadding;
                        View topPadding = root.findViewById(R.id.sectionTopPadding);
                        if (topPadding != null) {
                            // The layout's root must be a ConstraintLayout or this cast throws
                            // ClassCastException; it fills both the first and the last slot of the
                            // binding.
                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                            DividerSectionBinding dividerSectionBinding = new DividerSectionBinding(constraintLayout, button, dividerView, textView, topDivider, topPadding, constraintLayout);
                            Intrinsics.checkNotNullExpressionValue(dividerSectionBinding, "ItemSectionHeaderViewBin\u2026s,\n            true\n    )");
                            this.viewBinding = dividerSectionBinding;
                            Context viewContext = getContext();
                            Intrinsics.checkNotNullExpressionValue(viewContext, "context");
                            // The indexes read below (13 to 17) are positions in
                            // StyleAttributes.SECTION_HEADER_VIEW, not attribute ids.
                            TypedArray attributes = viewContext.getTheme().obtainStyledAttributes(attributeSet, StyleAttributes.SECTION_HEADER_VIEW, 0, 0);
                            try {
                                // Both setters reject null, so an absent attribute falls back to
                                // the empty string; label is then reused for the button text and
                                // is replaced only if index 13 is set.
                                CharSequence label = "";
                                setSectionText(attributes.getText(15) == null ? label : attributes.getText(15));
                                CharSequence text = attributes.getText(13);
                                if (text != null) {
                                    label = text;
                                }
                                setSectionButtonText(label);
                                // Defaults to true, so the button and the top divider show unless
                                // the XML turns them off.
                                setSectionButtonVisible(attributes.getBoolean(14, true));
                                setSectionTopDividerVisible(attributes.getBoolean(17, true));
                                // -1 marks an absent attribute, in which case the title keeps the
                                // layout's own text appearance.
                                int resourceId = attributes.getResourceId(16, -1);
                                if (resourceId != -1) {
                                    // setTextAppearance(int) exists from API 23; older devices
                                    // need the deprecated overload that takes a Context.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        this.viewBinding.titleText.setTextAppearance(resourceId);
                                    } else {
                                        this.viewBinding.titleText.setTextAppearance(getContext(), resourceId);
                                    }
                                }
                                ViewGroup container = this.viewBinding.footerLayout;
                                Intrinsics.checkNotNullExpressionValue(container, "viewBinding.sectionViewContainer");
                                // Called in the constructor, before this view has a parent, so
                                // getRootView yields this frame and the container takes the
                                // background this frame got from its own attributes.
                                View rootView = getRootView();
                                Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                                container.setBackground(rootView.getBackground());
                            } finally {
                                // Runs even when a setter above throws, so the TypedArray goes
                                // back to its pool on every path.
                                attributes.recycle();
                            }
                            // Leaves before the throw below, which is reached only when one of the
                            // lookups came back null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into the full resource name of the first missing
        // view for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final void setSectionText(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = this.viewBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.sectionHeader");
        textView.setText(value);
    }

    public final CharSequence getSectionText() {
        TextView textView = this.viewBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.sectionHeader");
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "viewBinding.sectionHeader.text");
        return text;
    }

    public final void setSectionButtonVisible(boolean visible) {
        Button button = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.sectionButton");
        // 4 is INVISIBLE, so a hidden button keeps its space, unlike the top divider, which uses
        // GONE (8) and collapses.
        button.setVisibility(visible ? 0 : 4);
    }

    public final boolean getSectionButtonVisible() {
        Button button = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.sectionButton");
        // True only for VISIBLE (0); INVISIBLE and GONE both read as false.
        return button.getVisibility() == 0;
    }

    public final void setSectionButtonText(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Button button = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.sectionButton");
        button.setText(value);
    }

    public final CharSequence getSectionButtonText() {
        Button button = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.sectionButton");
        CharSequence text = button.getText();
        Intrinsics.checkNotNullExpressionValue(text, "viewBinding.sectionButton.text");
        return text;
    }

    private final void setSectionTopDividerVisible(boolean visible) {
        View view = this.viewBinding.divider;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.sectionTopDivider");
        view.setVisibility(visible ? 0 : 8);
    }

    private final boolean getSectionTopDividerVisible() {
        View view = this.viewBinding.divider;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.sectionTopDivider");
        return view.getVisibility() == 0;
    }

    /**
     * The cloned constraints of the container's children are kept as they are, so only the
     * title-to-button link changes.
     */
    public final void setSetSectionButtonId(int buttonId) {
        Button button = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.sectionButton");
        button.setId(buttonId);
        // Re-attach the header's right edge to the button's left edge under the new id.
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies each child's current constraints, so applyTo below rewrites just the one
        // connection made here.
        constraintSet.clone(this.viewBinding.footerLayout);
        TextView textView = this.viewBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.sectionHeader");
        int id = textView.getId();
        Button updatedButton = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(updatedButton, "viewBinding.sectionButton");
        // 2 and 1 are ConstraintSet.RIGHT and ConstraintSet.LEFT.
        constraintSet.connect(id, 2, updatedButton.getId(), 1);
        ConstraintLayout constraintLayout = this.viewBinding.footerLayout;
        constraintSet.applyTo(constraintLayout);
    }

    public final int getSetSectionButtonId() {
        Button button = this.viewBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.sectionButton");
        return button.getId();
    }

    /**
     * Only the title's id changes; no ConstraintSet is rebuilt here as the button setter does.
     */
    public final void setSetSectionHeaderId(int headerId) {
        TextView textView = this.viewBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.sectionHeader");
        textView.setId(headerId);
    }

    public final int getSetSectionHeaderId() {
        TextView textView = this.viewBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.sectionHeader");
        return textView.getId();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Clicks come only from the button; taps elsewhere on the header reach no listener set
        // through this method.
        this.viewBinding.button.setOnClickListener(onClickListener);
    }
}
