/*
 * Wraps the views of the amount selection layout so callers reach them through typed fields
 * instead of repeated ID lookups. The static bind method takes an inflated root view and looks up
 * twenty views by resource ID in a fixed order. Only if every one is found does it build the
 * binding through the constructor, which keeps fifteen of them as public final fields. The first
 * missing ID stops the search and raises a NullPointerException naming that ID. getRoot hands back
 * the same root view that bind was given, cast to ConstraintLayout, to satisfy the ViewBinding
 * contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.selectamount.view.ElmeLinAmountRecyclerView;
import ca.mellevel.garnerel.mypcmobile.view.MultilineRadioButton;

/**
 * Instances hold fixed references: every field is final and assigned once in the constructor, and
 * no method here reassigns them, though the views they point to stay mutable.
 */
public final class ElmeLinAmountSelectionBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Looked up under R.id.amountSelectionContinueButton; it is the first ID bind checks, so a
     * layout without it fails before any other lookup runs.
     */
    public final Button amountSelectionContinueButton;

    public final TextView amountSelectionDescriptionTextView;

    /**
     * Filled from the view with ID amountSelectionTitleTextView, so the field name and the layout
     * ID differ; search the layout for the ID, not the field name, when renaming either.
     */
    public final TextView titleTextView;

    /**
     * Each of the three MultilineRadioButton fields must be present for bind to succeed, and bind
     * finds them directly by their own IDs rather than through paymentRadioGroup.
     */
    public final MultilineRadioButton currentPaymentMethodRadioButton;

    /**
     * The lowBalance, lowTopUp and monthly lists are all ElmeLinAmountRecyclerView instances; bind
     * casts each lookup result to that type, so a plain RecyclerView under one of these IDs raises
     * ClassCastException, not the missing-view error.
     */
    public final ElmeLinAmountRecyclerView lowBalanceAmountRecyclerView;

    public final TextView lowBalanceAmountSubtitleTextView;

    public final TextView lowTopUpAmountSubtitleTextView;

    public final ElmeLinAmountRecyclerView lowTopUpBalanceAmountRecyclerView;

    public final MultilineRadioButton modifyPaymentMethodRadioButton;

    public final ElmeLinAmountRecyclerView monthlyAmountRecyclerView;

    public final TextView monthlyAmountSubtitleTextView;

    public final MultilineRadioButton otherPaymentMethodRadioButton;

    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references;
     * which views those are is set in the layout, not in this class.
     */
    public final Group paymentMethodGroup;

    public final TextView paymentMethodSubtitleTextView;

    /**
     * The root of the layout, returned by getRoot; when built by bind it is the same object bind
     * was called with.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in the same order bind looks the views up, with the root first; the
     * assignments below pick fifteen of them by position, so inserting a parameter shifts every
     * later one and the call in bind must be changed to match.
     */
    public ElmeLinAmountSelectionBinding(ConstraintLayout constraintLayout,
            Button button,
            TextView textView,
            TextView textView2,
            View view,
            Space space,
            Space space2,
            MultilineRadioButton multilineRadioButton,
            Guideline guideline,
            ElmeLinAmountRecyclerView elmeLinAmountRecyclerView,
            TextView textView3,
            TextView textView4,
            ElmeLinAmountRecyclerView elmeLinAmountRecyclerView2,
            MultilineRadioButton multilineRadioButton2,
            ElmeLinAmountRecyclerView elmeLinAmountRecyclerView3,
            TextView textView5,
            MultilineRadioButton multilineRadioButton3,
            Group group,
            TextView textView6,
            RadioGroup radioGroup,
            Guideline guideline2) {
        // Assignments map by position, not by name: textView2 becomes titleTextView and
        // multilineRadioButton2 becomes modifyPaymentMethodRadioButton, so swapping two arguments
        // of the same type compiles and silently fills the wrong field.
        this.rootLayout = constraintLayout;
        this.amountSelectionContinueButton = button;
        this.amountSelectionDescriptionTextView = textView;
        this.titleTextView = textView2;
        this.currentPaymentMethodRadioButton = multilineRadioButton;
        this.lowBalanceAmountRecyclerView = elmeLinAmountRecyclerView;
        this.lowBalanceAmountSubtitleTextView = textView3;
        this.lowTopUpAmountSubtitleTextView = textView4;
        this.lowTopUpBalanceAmountRecyclerView = elmeLinAmountRecyclerView2;
        this.modifyPaymentMethodRadioButton = multilineRadioButton2;
        this.monthlyAmountRecyclerView = elmeLinAmountRecyclerView3;
        this.monthlyAmountSubtitleTextView = textView5;
        this.otherPaymentMethodRadioButton = multilineRadioButton3;
        this.paymentMethodGroup = group;
        this.paymentMethodSubtitleTextView = textView6;
    }

    /**
     * Walks the IDs one at a time as a chain of nested null checks; the local i always holds the
     * ID of the lookup being tried, which lets the single throw at the end name the view that was
     * missing. A view of the wrong class under a checked ID raises ClassCastException at its cast
     * instead.
     */
    public static ElmeLinAmountSelectionBinding bind(View view) {
        // i starts at the first ID so a failure of the very first lookup is reported correctly;
        // each deeper branch overwrites it just before its own findViewById call.
        int i = R.id.amountSelectionContinueButton;
        Button button = (Button) view.findViewById(R.id.amountSelectionContinueButton);
        if (button != null) {
            i = R.id.amountSelectionDescriptionTextView;
            TextView textView = (TextView) view.findViewById(R.id.amountSelectionDescriptionTextView);
            if (textView != null) {
                i = R.id.amountSelectionTitleTextView;
                TextView textView2 = (TextView) view.findViewById(R.id.amountSelectionTitleTextView);
                if (textView2 != null) {
                    i = R.id.bottomBackgroundView;
                    // bottomBackgroundView is fetched as a plain View with no cast, so any view
                    // type under that ID passes the check.
                    View view2 = view.findViewById(R.id.bottomBackgroundView);
                    if (view2 != null) {
                        i = R.id.bottomButtonSpace;
                        Space space = (Space) view.findViewById(R.id.bottomButtonSpace);
                        if (space != null) {
                            i = R.id.bottomFieldSpace;
                            Space space2 = (Space) view.findViewById(R.id.bottomFieldSpace);
                            if (space2 != null) {
                                // Example: if the layout lacks currentPaymentMethodRadioButton, i
                                // is set to its ID here, findViewById returns null, none of the
                                // deeper branches run, control drops out through every enclosing
                                // if, and the message reads Missing required view with ID:
                                // followed by that ID's full resource name in package:id/name
                                // form.
                                i = R.id.currentPaymentMethodRadioButton;
                                MultilineRadioButton multilineRadioButton =
                                        (MultilineRadioButton) view.findViewById(R.id.currentPaymentMethodRadioButton);
                                if (multilineRadioButton != null) {
                                    i = R.id.leftSafeAreaGuideline;
                                    Guideline guideline = (Guideline) view.findViewById(R.id.leftSafeAreaGuideline);
                                    if (guideline != null) {
                                        i = R.id.lowBalanceAmountRecyclerView;
                                        ElmeLinAmountRecyclerView elmeLinAmountRecyclerView =
                                                (ElmeLinAmountRecyclerView) view.findViewById(R.id.lowBalanceAmountRecyclerView);
                                        if (elmeLinAmountRecyclerView != null) {
                                            i = R.id.lowBalanceAmountSubtitleTextView;
                                            TextView textView3 =
                                                    (TextView) view.findViewById(R.id.lowBalanceAmountSubtitleTextView);
                                            if (textView3 != null) {
                                                i = R.id.lowTopUpAmountSubtitleTextView;
                                                TextView textView4 =
                                                        (TextView) view.findViewById(R.id.lowTopUpAmountSubtitleTextView);
                                                if (textView4 != null) {
                                                    i = R.id.lowTopUpBalanceAmountRecyclerView;
                                                    ElmeLinAmountRecyclerView elmeLinAmountRecyclerView2 =
                                                            (ElmeLinAmountRecyclerView) view.findViewById(R.id.lowTopUpBalanceAmountRecyclerView);
                                                    if (elmeLinAmountRecyclerView2 != null) {
                                                        i = R.id.modifyPaymentMethodRadioButton;
                                                        MultilineRadioButton multilineRadioButton2 =
                                                                (MultilineRadioButton) view.findViewById(R.id.modifyPaymentMethodRadioButton);
                                                        if (multilineRadioButton2 != null) {
                                                            i = R.id.monthlyAmountRecyclerView;
                                                            ElmeLinAmountRecyclerView elmeLinAmountRecyclerView3 =
                                                                    (ElmeLinAmountRecyclerView) view.findViewById(R.id.monthlyAmountRecyclerView);
                                                            if (elmeLinAmountRecyclerView3 != null) {
                                                                i = R.id.monthlyAmountSubtitleTextView;
                                                                TextView textView5 =
                                                                        (TextView) view.findViewById(R.id.monthlyAmountSubtitleTextView);
                                                                if (textView5 != null) {
                                                                    i = R.id.otherPaymentMethodRadioButton;
                                                                    MultilineRadioButton multilineRadioButton3 =
                                                                            (MultilineRadioButton) view.findViewById(R.id.otherPaymentMethodRadioButton);
                                                                    if (multilineRadioButton3 != null) {
                                                                        i = R.id.paymentMethodGroup;
                                                                        Group group = (Group) view.findViewById(R.id.paymentMethodGroup);
                                                                        if (group != null) {
                                                                            i = R.id.paymentMethodSubtitleTextView;
                                                                            TextView textView6 =
                                                                                    (TextView) view.findViewById(R.id.paymentMethodSubtitleTextView);
                                                                            if (textView6 != null) {
                                                                                // paymentRadioGroup must exist for bind to succeed,
                                                                                // so a layout variant without a RadioGroup under
                                                                                // this ID cannot be bound even when all three radio
                                                                                // buttons were found.
                                                                                i = R.id.paymentRadioGroup;
                                                                                RadioGroup radioGroup =
                                                                                        (RadioGroup) view.findViewById(R.id.paymentRadioGroup);
                                                                                if (radioGroup != null) {
                                                                                    i = R.id.rightSafeAreaGuideline;
                                                                                    Guideline guideline2 =
                                                                                            (Guideline) view.findViewById(R.id.rightSafeAreaGuideline);
                                                                                    if (guideline2 != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null; the root is cast here, so a root that is
                                                                                        // not a ConstraintLayout fails with
                                                                                        // ClassCastException after every lookup rather than
                                                                                        // with the missing-view message.
                                                                                        return new ElmeLinAmountSelectionBinding((ConstraintLayout) view,
                                                                                                button,
                                                                                                textView,
                                                                                                textView2,
                                                                                                view2,
                                                                                                space,
                                                                                                space2,
                                                                                                multilineRadioButton,
                                                                                                guideline,
                                                                                                elmeLinAmountRecyclerView,
                                                                                                textView3,
                                                                                                textView4,
                                                                                                elmeLinAmountRecyclerView2,
                                                                                                multilineRadioButton2,
                                                                                                elmeLinAmountRecyclerView3,
                                                                                                textView5,
                                                                                                multilineRadioButton3,
                                                                                                group,
                                                                                                textView6,
                                                                                                radioGroup,
                                                                                                guideline2);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup; getResourceName resolves i against the root view's
        // Resources and throws Resources.NotFoundException instead if i is not a known resource,
        // which would replace the NullPointerException.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root passed to the constructor, which bind sets to the view it was given.
     */
    @Override // ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
