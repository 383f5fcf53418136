package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the recycler, title, avatar, subtitle and footer. The header text, separator line,
 * viewLine and both guidelines are dropped.
 */
public final class RecyclerDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * headerTextView, titleView and subtitleView are all TextViews, at positions 2, 7 and 9. The
     * first is dropped, so position alone decides which two are kept.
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
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
