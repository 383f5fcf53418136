package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The lookup that every bind() in this package does for each child it binds: the view with the
 * given id, or the same "Missing required view" failure that the other bindings throw.
 */
final class RequiredViews {
    private RequiredViews() {
    }

    @NonNull
    static <T extends View> T find(@NonNull View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
