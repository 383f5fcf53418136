package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Of eleven arguments only the root, recycler, bottom layout and action button are kept. The
 * spacers, disclaimer, title and three guidelines are dropped.
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument order differs from the field order. It includes three Guidelines and two plain
     * Views, so swapping same-typed arguments compiles without error.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout rootView,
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
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
