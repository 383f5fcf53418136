/*
 * Inflates or binds a layout with a RecyclerView and exposes its two buttons, counter text,
 * RecyclerView, shadow and shimmer views as final fields. inflate builds the view tree from
 * fragment_add_features_step_one_layout and hands it to bind. bind looks up each view by id
 * through RequiredViews and passes the results to the constructor in a fixed order. The
 * constructor then maps its generic parameter names onto the field names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button reviewChangesButton;

    @NonNull
    public final TextView counterTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button clearJwtButton;

    @NonNull
    public final View shadowView;

    @NonNull
    public final LinearLayout shimmerView;

    /**
     * firstButton becomes reviewChangesButton, titleText becomes counterTextView, secondButton
     * becomes clearJwtButton, dividerView becomes shadowView and contentLayout becomes
     * shimmerView.
     */
    public RecyclerListBinding2(@NonNull ConstraintLayout rootView,
                                @NonNull View view,
                                @NonNull Button firstButton,
                                @NonNull TextView titleText,
                                @NonNull RecyclerView recyclerView,
                                @NonNull Button secondButton,
                                @NonNull View dividerView,
                                @NonNull LinearLayout contentLayout) {
        this.root = rootView;
        this.reviewChangesButton = firstButton;
        this.counterTextView = titleText;
        this.recyclerView = recyclerView;
        this.clearJwtButton = secondButton;
        this.shadowView = dividerView;
        this.shimmerView = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_add_features_step_one_layout and binds it; attaches it to parent when attachToParent is set. */
    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attachToRoot false, so the inflater can build layout params from
        // it without attaching. The addView below then attaches only when asked, and in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_add_features_step_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views by id; the root must be a ConstraintLayout. */
    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast happens before any lookup, and a
        // root of another type throws ClassCastException first.
        return new RecyclerListBinding2((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.headerView),
                RequiredViews.find(rootView, R.id.reviewChangesButton),
                RequiredViews.find(rootView, R.id.counterTextView),
                RequiredViews.find(rootView, R.id.recyclerView),
                RequiredViews.find(rootView, R.id.clearJwtButton),
                RequiredViews.find(rootView, R.id.shadowView),
                RequiredViews.find(rootView, R.id.shimmerView));
    }
}
