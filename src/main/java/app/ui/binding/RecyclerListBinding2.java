package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen's views. root is the ConstraintLayout passed as rootView, and contentLayout
 * is a separate LinearLayout.
 */
public final class RecyclerListBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Argument order must match the callers. firstButton comes before titleText and secondButton
     * comes after recyclerView; both are Buttons, so swapping them still compiles.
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
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
