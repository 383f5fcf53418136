/*
 * References the title and subtitle text views of a header. Its root is typed only as View, so any
 * view class can serve as the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * primaryTextView is kept as titleView and secondaryTextView as subtitleView. The image views
     * and the status layout must be non-null but are not kept.
     */
    public CardHeaderBinding(@NonNull View rootView, @NonNull ImageView leafImageView,
            @NonNull TextView primaryTextView, @NonNull ImageView iconImageView,
            @NonNull TextView secondaryTextView, @NonNull ConstraintLayout statusView) {
        this.rootView = rootView;
        this.subtitleView = secondaryTextView;
        this.titleView = primaryTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
