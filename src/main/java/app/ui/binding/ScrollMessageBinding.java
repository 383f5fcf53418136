/*
 * Binds a scrolling message layout. bind looks up three TextViews by id under a ScrollView root,
 * and the constructor keeps two of them, the title and the description.
 */
package app.ui.binding;

import android.view.View;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a scrolling layout with a title and a message.
 */
public final class ScrollMessageBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * title becomes titleTextView and noResultTxt becomes descriptionTextView; deviceListTxt, the
     * first TextView, is not stored.
     */
    public ScrollMessageBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView deviceListTxt,
            @NonNull TextView noResultTxt,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.titleTextView = title;
        this.descriptionTextView = noResultTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the views by id; the root must be a ScrollView. */
    @NonNull
    public static ScrollMessageBinding bind(@NonNull View rootView) {
        // By position, R.id.subtitleTextView fills deviceListTxt, R.id.descriptionTextView fills
        // noResultTxt and so descriptionTextView, and R.id.titleTextView fills titleTextView. The
        // ScrollView cast runs before any lookup.
        return new ScrollMessageBinding((ScrollView) rootView,
                RequiredViews.find(rootView, R.id.subtitleTextView),
                RequiredViews.find(rootView, R.id.descriptionTextView),
                RequiredViews.find(rootView, R.id.titleTextView));
    }
}
