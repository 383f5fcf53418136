/*
 * Binds the features change review layout. inflate creates the layout and hands it to bind, which
 * looks up ten children through RequiredViews.find and fails on the first id not found. Of those,
 * only the recycler view, the shimmer view and the submit button are kept in fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentFeaturesChangeReviewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submitReviewChangesButton;

    @NonNull
    public final LinearLayout shimmerView;

    @NonNull
    public final RecyclerView addedAndRemovedFeaturesRecyclerView;

    /**
     * Arguments are positional: bind passes the view with id shimmerView as bottomLayout and the
     * view with id submitReviewChangesButton as actionButton, so each field below gets the view of
     * its own id.
     */
    public FragmentFeaturesChangeReviewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull View bottomSpaceView,
            @NonNull TextView disclaimerTextView,
            @NonNull TextView titleTextView,
            @NonNull Guideline rightGuideline,
            @NonNull Guideline leftGuideline,
            @NonNull View topSpaceView,
            @NonNull LinearLayout bottomLayout,
            @NonNull Button actionButton,
            @NonNull Guideline bottomPaddingGuideline) {
        this.rootView = rootView;
        this.addedAndRemovedFeaturesRecyclerView = recyclerView;
        this.shimmerView = bottomLayout;
        this.submitReviewChangesButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates fragment_features_change_review_layout and binds it; attaches it to parent when attachToParent is set. */
    @NonNull
    public static FragmentFeaturesChangeReviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand lets parent supply layout params
        // while bind always gets the inflated root rather than the parent; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_features_change_review_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views by id; the root must be a ConstraintLayout. */
    @NonNull
    public static FragmentFeaturesChangeReviewLayoutBinding bind(@NonNull View rootView) {
        // Each find infers its type from the constructor parameter, so a view of the wrong class
        // for its id throws ClassCastException here; the finds run in argument order, so the first
        // absent id is the one reported.
        return new FragmentFeaturesChangeReviewLayoutBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.addedAndRemovedFeaturesRecyclerView),
                RequiredViews.find(rootView, R.id.bottomSpaceView),
                RequiredViews.find(rootView, R.id.disclaimerTextView),
                RequiredViews.find(rootView, R.id.titleTextView),
                RequiredViews.find(rootView, R.id.rightSafeAreaGuideline),
                RequiredViews.find(rootView, R.id.leftSafeAreaGuideline),
                RequiredViews.find(rootView, R.id.topSpaceView),
                RequiredViews.find(rootView, R.id.shimmerView),
                RequiredViews.find(rootView, R.id.submitReviewChangesButton),
                RequiredViews.find(rootView, R.id.bottomPaddingGuideline));
    }
}
