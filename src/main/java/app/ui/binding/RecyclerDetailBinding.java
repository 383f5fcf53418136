/*
 * Builds the bindings for a screen that has a categories RecyclerView, a rounded device image, two
 * text views for the device name and phone number, and a LinearLayout. inflate creates the view
 * tree and then calls bind, which resolves ten ids through RequiredViews.find and passes the
 * results by position to the constructor. The constructor keeps six of them, the root included.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView myDeviceRoundedImageView;

    @NonNull
    public final LinearLayout shimmerView;

    @NonNull
    public final RecyclerView categoriesRecyclerView;

    @NonNull
    public final TextView myPhoneNumberTextView;

    @NonNull
    public final TextView myDeviceNameTextView;

    /**
     * recyclerView becomes categoriesRecyclerView, titleView becomes myDeviceNameTextView,
     * avatarImage becomes myDeviceRoundedImageView, subtitleView becomes myPhoneNumberTextView and
     * footerLayout becomes shimmerView.
     */
    public RecyclerDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerTextView,
            @NonNull RecyclerView recyclerView,
            @NonNull View separatorLine,
            @NonNull Guideline verticalGuideline,
            @NonNull View viewLine,
            @NonNull TextView titleView,
            @NonNull RoundedImageView avatarImage,
            @NonNull TextView subtitleView,
            @NonNull Guideline guideline,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.categoriesRecyclerView = recyclerView;
        this.myDeviceNameTextView = titleView;
        this.myDeviceRoundedImageView = avatarImage;
        this.myPhoneNumberTextView = subtitleView;
        this.shimmerView = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates fragment_manage_features_categories_layout and binds it; attaches it to parent when attachToParent is set. */
    @NonNull
    public static RecyclerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself. A non-null parent still
        // lets the inflater build layout params suited to that parent for the new root.
        View root = inflater.inflate(R.layout.fragment_manage_features_categories_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the returned object refers to the same tree
        // that now sits in parent.
        return bind(root);
    }

    /** Binds the views by id; the root must be a ConstraintLayout. */
    @NonNull
    public static RecyclerDetailBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast runs first and throws
        // ClassCastException before any lookup if the root is not a ConstraintLayout. The ids are
        // positional: R.id.myDeviceNameTextView is the seventh argument, which lands in the
        // titleView parameter and so in myDeviceNameTextView. Reordering a line moves a view into
        // a different parameter.
        return new RecyclerDetailBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.headerTextView),
                RequiredViews.find(rootView, R.id.categoriesRecyclerView),
                RequiredViews.find(rootView, R.id.separatorLineView),
                RequiredViews.find(rootView, R.id.verticalGuideline),
                RequiredViews.find(rootView, R.id.dividerLineView),
                RequiredViews.find(rootView, R.id.myDeviceNameTextView),
                RequiredViews.find(rootView, R.id.myDeviceRoundedImageView),
                RequiredViews.find(rootView, R.id.myPhoneNumberTextView),
                RequiredViews.find(rootView, R.id.horizontalGuideline),
                RequiredViews.find(rootView, R.id.shimmerView));
    }
}
