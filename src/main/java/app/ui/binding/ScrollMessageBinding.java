package app.ui.binding;

import android.view.View;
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
    public final TextView messageTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Arguments run deviceListTxt, noResultTxt, title. titleTextView takes the third and
     * messageTextView the second, so this order differs from the field order.
     */
    public ScrollMessageBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView deviceListTxt,
            @NonNull TextView noResultTxt,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.titleTextView = title;
        this.messageTextView = noResultTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
