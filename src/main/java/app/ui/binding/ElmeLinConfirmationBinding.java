/*
 * Binds a review and confirmation layout by finding each required view under a given root and
 * wrapping four included sub-layouts in bindings of their own. bind checks the outer IDs in a
 * fixed order, keeping the ID being tried in i. Two included layouts are handed to
 * CreditCardInfoBinding.bind and ElmeLinDetailsBinding.bind, while the confirmation details and
 * email layouts are searched inline and assembled into ElmeLinConfirmationDetailsBinding and
 * EmailFormBinding2. Any missing view ends bind with a NullPointerException naming its ID,
 * resolved against the Resources of the view that was searched. The constructor keeps ten
 * references as fields and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import ca.evtara.nmf.ui.view.ConfirmationView;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.BankInfoView;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.SectionHeaderView;
import ca.mellevel.garnerel.mypcmobile.view.ConfirmEmailTextBox;
import ca.mellevel.garnerel.mypcmobile.view.EmailTextBox;

/**
 * All fields are final and set only in the constructor; three of them, elmeLinCcInfo,
 * elmeLinConfirmationView and paymentDetailsInfo, are nested bindings rather than views, so their
 * views are reached one level deeper through those objects.
 */
public final class ElmeLinConfirmationBinding implements androidx.viewbinding.ViewBinding {

    public final SectionHeaderView amountDetailsHeaderView;

    /**
     * Found under ID elmeLinBankInfoView as a BankInfoView; a different view class under that ID
     * raises ClassCastException in bind rather than the missing-view error.
     */
    public final BankInfoView elmeLinBankInfoView;

    /**
     * Built by passing the view found under elmeLinCCInfo to CreditCardInfoBinding.bind; the field
     * spells Cc while the ID spells CC, so search for the ID form when editing the layout.
     */
    public final CreditCardInfoBinding elmeLinCcInfo;

    /**
     * Despite the name this holds the details binding, whose root is the NestedScrollView found
     * under ID elmeLinConfirmationView; the separate view under ID confirmationView is not kept in
     * this field.
     */
    public final ElmeLinConfirmationDetailsBinding elmeLinConfirmationView;

    /**
     * Built by ElmeLinDetailsBinding.bind from the view under ID elmeLinPaymentDetailsInfo; the
     * field name drops the elmeLin prefix the ID carries.
     */
    public final ElmeLinDetailsBinding paymentDetailsInfo;

    public final TextView elmeLinReviewHeadingTextView;

    /**
     * The outer ConstraintLayout passed to bind and returned by getRoot.
     */
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group, so one visibility change on it applies to all views it references
     * in the layout.
     */
    public final Group confirmationStateGroup;

    /**
     * Receives the SectionHeaderView found under ID paymentInfoHeaderView, which bind holds in its
     * local sectionHeaderView3.
     */
    public final SectionHeaderView paymentInfoHeaderView;

    /**
     * A ScrollView under ID scrollerContainer; the details layout has its own NestedScrollView
     * root, reached through elmeLinConfirmationView instead.
     */
    public final ScrollView scrollerContainer;

    /**
     * Parameters are matched to fields by position, and several share a type (two each of
     * SectionHeaderView, Space, Guideline, Button, View and ConstraintLayout), so a reordered
     * argument list still compiles and fills the wrong field.
     */
    public ElmeLinConfirmationBinding(ConstraintLayout constraintLayout,
            SectionHeaderView sectionHeaderView, BankInfoView bankInfoView,
            CreditCardInfoBinding creditCardInfoBinding,
            ElmeLinConfirmationDetailsBinding elmeLinConfirmationDetailsBinding,
            ElmeLinDetailsBinding elmeLinDetailsBinding,
            TextView textView, View view, Space space,
            Space space2, EmailFormBinding2 emailFormBinding2,
            Group group,
            ConfirmationView confirmationView,
            LinearLayout linearLayout,
            Button button,
            Guideline guideline,
            ConstraintLayout constraintLayout2,
            SectionHeaderView sectionHeaderView2,
            Barrier barrier,
            Guideline guideline2,
            ScrollView scrollView,
            View view2,
            Button button2) {
        this.root = constraintLayout;
        this.amountDetailsHeaderView = sectionHeaderView;
        this.elmeLinBankInfoView = bankInfoView;
        this.elmeLinCcInfo = creditCardInfoBinding;
        this.elmeLinConfirmationView = elmeLinConfirmationDetailsBinding;
        this.paymentDetailsInfo = elmeLinDetailsBinding;
        this.elmeLinReviewHeadingTextView = textView;
        this.confirmationStateGroup = group;
        // The parameter named sectionHeaderView2 is not bind's local of that name: bind passes its
        // sectionHeaderView3, the paymentInfoHeaderView, in this slot, while its own
        // sectionHeaderView2, the confirmationHeaderView, goes into EmailFormBinding2.
        this.paymentInfoHeaderView = sectionHeaderView2;
        this.scrollerContainer = scrollView;
    }

    /**
     * Each outer lookup sets i before calling findViewById, but the lookups inside the two
     * inline-searched included layouts do not; for those, the failure branch stores the inner ID
     * afterwards and the throw uses the included view's Resources. Each failing path therefore
     * reports the ID that was actually missing, but the exception can come from six different
     * throw sites depending on where the chain breaks.
     */
    public static ElmeLinConfirmationBinding bind(View view) {
        // Starting i at the first ID means the first lookup needs no separate failure handling; a
        // null here drops straight to the final throw.
        int i = R.id.amountDetailsHeaderView;
        SectionHeaderView sectionHeaderView =
                (SectionHeaderView) view.findViewById(R.id.amountDetailsHeaderView);
        if (sectionHeaderView != null) {
            i = R.id.elmeLinBankInfoView;
            BankInfoView bankInfoView = (BankInfoView) view.findViewById(R.id.elmeLinBankInfoView);
            if (bankInfoView != null) {
                // The included layout is only checked for existence here; its inner views are left
                // to CreditCardInfoBinding.bind on the next line.
                i = R.id.elmeLinCCInfo;
                View creditCardInfoView = view.findViewById(R.id.elmeLinCCInfo);
                if (creditCardInfoView != null) {
                    // The nested binding is created as soon as its root is found, so whatever
                    // CreditCardInfoBinding.bind does runs before elmeLinConfirmationView is even
                    // looked up.
                    CreditCardInfoBinding creditCardInfoBinding = CreditCardInfoBinding.bind(creditCardInfoView);
                    i = R.id.elmeLinConfirmationView;
                    // Unlike the credit card layout, this included layout's views are searched
                    // right here, and i stays at elmeLinConfirmationView while they run; only a
                    // failing branch further down changes it.
                    View confirmationDetailsView = view.findViewById(R.id.elmeLinConfirmationView);
                    if (confirmationDetailsView != null) {
                        // The ten inner lookups run on confirmationDetailsView, so they search
                        // only the included layout's subtree, not the rest of the screen.
                        TextView textView =
                                (TextView) confirmationDetailsView.findViewById(R.id.autoTopConfirmationNumberTextView);
                        if (textView != null) {
                            TextView textView2 =
                                    (TextView) confirmationDetailsView.findViewById(R.id.elmeLinAmountConfirmationTextView);
                            if (textView2 != null) {
                                TextView textView3 =
                                        (TextView) confirmationDetailsView.findViewById(R.id.elmeLinEmailConfirmationTextView);
                                if (textView3 != null) {
                                    Button button = (Button) confirmationDetailsView.findViewById(R.id.backToMyServiceActionButton);
                                    if (button != null) {
                                        ConstraintLayout constraintLayout =
                                                (ConstraintLayout) confirmationDetailsView.findViewById(R.id.confirmationConstraintLayout);
                                        if (constraintLayout != null) {
                                            ImageView imageView = (ImageView) confirmationDetailsView.findViewById(R.id.confirmationImageView);
                                            if (imageView != null) {
                                                TextView textView4 =
                                                        (TextView) confirmationDetailsView.findViewById(R.id.confirmationTitleTextView);
                                                if (textView4 != null) {
                                                    // dividerGrey is taken as a plain View with no cast,
                                                    // so any view type satisfies it.
                                                    View dividerView = confirmationDetailsView.findViewById(R.id.dividerGrey);
                                                    if (dividerView != null) {
                                                        Guideline guideline =
                                                                (Guideline) confirmationDetailsView.findViewById(R.id.leftSafeAreaGuideline);
                                                        if (guideline != null) {
                                                            // The included layout's root must itself be a
                                                            // NestedScrollView; this cast sits between the two
                                                            // guideline lookups, so a different root type throws
                                                            // ClassCastException even when every inner view
                                                            // exists.
                                                            NestedScrollView nestedScrollView = (NestedScrollView) confirmationDetailsView;
                                                            Guideline guideline2 =
                                                                    (Guideline) confirmationDetailsView.findViewById(R.id.rightSafeAreaGuideline);
                                                            if (guideline2 != null) {
                                                                // The details binding is built directly with its
                                                                // constructor, so this block is where the details
                                                                // layout's IDs are checked; the same
                                                                // NestedScrollView is passed both as root and as the
                                                                // eleventh argument.
                                                                ElmeLinConfirmationDetailsBinding elmeLinConfirmationDetailsBinding =
                                                                        new ElmeLinConfirmationDetailsBinding(nestedScrollView,
                                                                                textView,
                                                                                textView2,
                                                                                textView3,
                                                                                button,
                                                                                constraintLayout,
                                                                                imageView,
                                                                                textView4,
                                                                                dividerView,
                                                                                guideline,
                                                                                nestedScrollView,
                                                                                guideline2);
                                                                // The details binding already exists at this point,
                                                                // but if any later lookup fails bind throws instead
                                                                // of returning, and the half-built objects are
                                                                // simply dropped.
                                                                i = R.id.elmeLinPaymentDetailsInfo;
                                                                View paymentDetailsView = view.findViewById(R.id.elmeLinPaymentDetailsInfo);
                                                                if (paymentDetailsView != null) {
                                                                    // ElmeLinDetailsBinding.bind receives only the
                                                                    // included root; it runs before
                                                                    // elmeLinReviewHeadingTextView is looked up.
                                                                    ElmeLinDetailsBinding paymentDetailsBinding = ElmeLinDetailsBinding.bind(paymentDetailsView);
                                                                    i = R.id.elmeLinReviewHeadingTextView;
                                                                    TextView textView5 =
                                                                            (TextView) view.findViewById(R.id.elmeLinReviewHeadingTextView);
                                                                    if (textView5 != null) {
                                                                        // bottomBackgroundView and sectionDivider are taken
                                                                        // as plain Views, while bottomSafeAreaView and
                                                                        // bottomSafeScrollAreaView must be Space instances
                                                                        // or their casts fail.
                                                                        i = R.id.bottomBackgroundView;
                                                                        View bottomBackgroundView = view.findViewById(R.id.bottomBackgroundView);
                                                                        if (bottomBackgroundView != null) {
                                                                            i = R.id.bottomSafeAreaView;
                                                                            Space space = (Space) view.findViewById(R.id.bottomSafeAreaView);
                                                                            if (space != null) {
                                                                                i = R.id.bottomSafeScrollAreaView;
                                                                                Space space2 =
                                                                                        (Space) view.findViewById(R.id.bottomSafeScrollAreaView);
                                                                                if (space2 != null) {
                                                                                    i = R.id.confirmationEmailLayout;
                                                                                    // The email layout's root is fetched as a plain View
                                                                                    // here and cast to LinearLayout only after its three
                                                                                    // inner views are found.
                                                                                    View confirmationEmailLayout = view.findViewById(R.id.confirmationEmailLayout);
                                                                                    if (confirmationEmailLayout != null) {
                                                                                        // As with the details layout, these three lookups
                                                                                        // leave i at confirmationEmailLayout; a failing
                                                                                        // branch sets the inner ID and the throw resolves it
                                                                                        // with confirmationEmailLayout's Resources.
                                                                                        ConfirmEmailTextBox confirmEmailTextBox =
                                                                                                (ConfirmEmailTextBox) confirmationEmailLayout.findViewById(
                                                                                                        R.id.confirmationEmailTextBox);
                                                                                        if (confirmEmailTextBox != null) {
                                                                                            SectionHeaderView sectionHeaderView2 =
                                                                                                    (SectionHeaderView) confirmationEmailLayout.findViewById(R.id.confirmationHeaderView);
                                                                                            if (sectionHeaderView2 != null) {
                                                                                                EmailTextBox emailTextBox =
                                                                                                        (EmailTextBox) confirmationEmailLayout.findViewById(R.id.emailTextBox);
                                                                                                if (emailTextBox != null) {
                                                                                                    // A root that is not a LinearLayout throws
                                                                                                    // ClassCastException here, after all three inner
                                                                                                    // email views were already found.
                                                                                                    EmailFormBinding2 emailFormBinding2 =
                                                                                                            new EmailFormBinding2((LinearLayout) confirmationEmailLayout,
                                                                                                                    confirmEmailTextBox,
                                                                                                                    sectionHeaderView2,
                                                                                                                    emailTextBox);
                                                                                                    // Every remaining outer lookup sets i first and, on
                                                                                                    // null, falls through to the throw right after this
                                                                                                    // chain, which still sits inside the email success
                                                                                                    // block.
                                                                                                    i = R.id.confirmationStateGroup;
                                                                                                    Group group =
                                                                                                            (Group) view.findViewById(R.id.confirmationStateGroup);
                                                                                                    if (group != null) {
                                                                                                        i = R.id.confirmationView;
                                                                                                        ConfirmationView confirmationView =
                                                                                                                (ConfirmationView) view.findViewById(R.id.confirmationView);
                                                                                                        if (confirmationView != null) {
                                                                                                            i = R.id.confirmationViewBonusBackground;
                                                                                                            LinearLayout linearLayout =
                                                                                                                    (LinearLayout) view.findViewById(R.id.confirmationViewBonusBackground);
                                                                                                            if (linearLayout != null) {
                                                                                                                // confirmationViewBonusButton goes into the
                                                                                                                // constructor's first Button slot, and submitButton
                                                                                                                // into the last one.
                                                                                                                i = R.id.confirmationViewBonusButton;
                                                                                                                Button button2 =
                                                                                                                        (Button) view.findViewById(R.id.confirmationViewBonusButton);
                                                                                                                if (button2 != null) {
                                                                                                                    // This and the rightSafeAreaGuideline lookup below
                                                                                                                    // search the whole tree under view, which includes
                                                                                                                    // the details layout that also has these IDs, so
                                                                                                                    // findViewById returns whichever match its
                                                                                                                    // depth-first traversal meets first.
                                                                                                                    i = R.id.leftSafeAreaGuideline;
                                                                                                                    Guideline guideline3 =
                                                                                                                            (Guideline) view.findViewById(R.id.leftSafeAreaGuideline);
                                                                                                                    if (guideline3 != null) {
                                                                                                                        i = R.id.mainContainer;
                                                                                                                        ConstraintLayout constraintLayout2 =
                                                                                                                                (ConstraintLayout) view.findViewById(R.id.mainContainer);
                                                                                                                        if (constraintLayout2 != null) {
                                                                                                                            i = R.id.paymentInfoHeaderView;
                                                                                                                            SectionHeaderView sectionHeaderView3 =
                                                                                                                                    (SectionHeaderView) view.findViewById(R.id.paymentInfoHeaderView);
                                                                                                                            if (sectionHeaderView3 != null) {
                                                                                                                                i = R.id.paymentInformationBarrier;
                                                                                                                                Barrier barrier =
                                                                                                                                        (Barrier) view.findViewById(R.id.paymentInformationBarrier);
                                                                                                                                if (barrier != null) {
                                                                                                                                    i = R.id.rightSafeAreaGuideline;
                                                                                                                                    Guideline guideline4 =
                                                                                                                                            (Guideline) view.findViewById(R.id.rightSafeAreaGuideline);
                                                                                                                                    if (guideline4 != null) {
                                                                                                                                        i = R.id.scrollerContainer;
                                                                                                                                        ScrollView scrollView =
                                                                                                                                                (ScrollView) view.findViewById(R.id.scrollerContainer);
                                                                                                                                        if (scrollView != null) {
                                                                                                                                            i = R.id.sectionDivider;
                                                                                                                                            View sectionDivider = view.findViewById(R.id.sectionDivider);
                                                                                                                                            if (sectionDivider != null) {
                                                                                                                                                i = R.id.submitButton;
                                                                                                                                                Button button3 = (Button) view.findViewById(R.id.submitButton);
                                                                                                                                                if (button3 != null) {
                                                                                                                                                    // Reached only when every outer and inner check
                                                                                                                                                    // passed; the outer root is cast to ConstraintLayout
                                                                                                                                                    // last, so a wrong root type shows up only after all
                                                                                                                                                    // lookups succeed.
                                                                                                                                                    return new ElmeLinConfirmationBinding((ConstraintLayout) view,
                                                                                                                                                            sectionHeaderView,
                                                                                                                                                            bankInfoView,
                                                                                                                                                            creditCardInfoBinding,
                                                                                                                                                            elmeLinConfirmationDetailsBinding,
                                                                                                                                                            paymentDetailsBinding,
                                                                                                                                                            textView5,
                                                                                                                                                            bottomBackgroundView,
                                                                                                                                                            space,
                                                                                                                                                            space2,
                                                                                                                                                            emailFormBinding2,
                                                                                                                                                            group,
                                                                                                                                                            confirmationView,
                                                                                                                                                            linearLayout,
                                                                                                                                                            button2,
                                                                                                                                                            guideline3,
                                                                                                                                                            constraintLayout2,
                                                                                                                                                            sectionHeaderView3,
                                                                                                                                                            barrier,
                                                                                                                                                            guideline4,
                                                                                                                                                            scrollView,
                                                                                                                                                            sectionDivider,
                                                                                                                                                            button3);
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
                                                                                                    // Uses view's Resources because every ID that can
                                                                                                    // reach this throw, confirmationStateGroup through
                                                                                                    // submitButton, was looked up on the outer root.
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(
                                                                                                            view.getResources().getResourceName(i)));
                                                                                                }
                                                                                                // Reached when emailTextBox is null; setting i here
                                                                                                // lets the shared throw below report it.
                                                                                                i = R.id.emailTextBox;
                                                                                            } else {
                                                                                                // Reached when confirmationHeaderView is null;
                                                                                                // emailTextBox was never looked up on this path.
                                                                                                i = R.id.confirmationHeaderView;
                                                                                            }
                                                                                            // Shared by the two failures above; both IDs belong
                                                                                            // to the email layout, so its Resources are used.
                                                                                            // Example: a missing confirmationHeaderView sets i
                                                                                            // in the else branch, skips the emailTextBox lookup,
                                                                                            // and the message names confirmationHeaderView.
                                                                                            throw new NullPointerException(
                                                                                                    "Missing required view with ID: ".concat(
                                                                                                            confirmationEmailLayout.getResources().getResourceName(i)));
                                                                                        }
                                                                                        // Reached when confirmationEmailTextBox, the first
                                                                                        // inner email lookup, is null; it has its own throw
                                                                                        // because it sits outside the if that holds the
                                                                                        // other two checks.
                                                                                        i = R.id.confirmationEmailTextBox;
                                                                                        throw new NullPointerException(
                                                                                                "Missing required view with ID: ".concat(
                                                                                                        confirmationEmailLayout.getResources().getResourceName(i)));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Shared throw for a null from
                                                                // elmeLinPaymentDetailsInfo through
                                                                // confirmationEmailLayout; i was set before each of
                                                                // those lookups.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(
                                                                        view.getResources().getResourceName(i)));
                                                            } else {
                                                                // The else branches from here back to
                                                                // autoTopConfirmationNumberTextView each record
                                                                // which inner details view was null; after one runs,
                                                                // control leaves every enclosing if without entering
                                                                // another else and reaches the throw that follows
                                                                // the chain.
                                                                i = R.id.rightSafeAreaGuideline;
                                                            }
                                                        } else {
                                                            i = R.id.leftSafeAreaGuideline;
                                                        }
                                                    } else {
                                                        i = R.id.dividerGrey;
                                                    }
                                                } else {
                                                    i = R.id.confirmationTitleTextView;
                                                }
                                            } else {
                                                // Example: a details layout without
                                                // confirmationImageView sets i here; the five
                                                // earlier inner checks passed, the later ones never
                                                // ran, and the thrown message names
                                                // confirmationImageView.
                                                i = R.id.confirmationImageView;
                                            }
                                        } else {
                                            i = R.id.confirmationConstraintLayout;
                                        }
                                    } else {
                                        i = R.id.backToMyServiceActionButton;
                                    }
                                } else {
                                    i = R.id.elmeLinEmailConfirmationTextView;
                                }
                            } else {
                                i = R.id.elmeLinAmountConfirmationTextView;
                            }
                        } else {
                            i = R.id.autoTopConfirmationNumberTextView;
                        }
                        // Resolves the name through the details view's Resources, matching the
                        // view on which the failing ID was searched.
                        throw new NullPointerException("Missing required view with ID: ".concat(
                                confirmationDetailsView.getResources().getResourceName(i)));
                    }
                }
            }
        }
        // Shared throw for a null from the first four outer lookups, amountDetailsHeaderView
        // through elmeLinConfirmationView.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    /**
     * Returns the ConstraintLayout that bind was given, unchanged.
     */
    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
