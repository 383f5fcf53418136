package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;

import androidx.viewbinding.ViewBinding;

public final class DetailHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView valueTextView;

    @NonNull
    public final ShortHeaderTopbar topbar;

    /**
     * Four arguments are TextViews, so a reordered call site still compiles and silently moves
     * views between fields.
     */
    public DetailHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleTextView,
            @NonNull TextView valueTextView,
            @NonNull View cardBackground,
            @NonNull TextView labelTextView,
            @NonNull TextView messageTextView,
            @NonNull ShortHeaderTopbar shortHeaderTopbar) {
        this.rootView = rootView;
        // Fields are filled across names. titleTextView gets subtitleTextView, subtitleTextView
        // gets valueTextView, and valueTextView gets messageTextView. Only labelTextView and
        // topbar match their argument names.
        this.titleTextView = subtitleTextView;
        this.subtitleTextView = valueTextView;
        // dividerView holds the argument named cardBackground.
        this.dividerView = cardBackground;
        this.labelTextView = labelTextView;
        this.valueTextView = messageTextView;
        this.topbar = shortHeaderTopbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
