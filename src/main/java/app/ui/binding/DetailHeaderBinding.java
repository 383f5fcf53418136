/*
 * Holds a ConstraintLayout screen with a ShortHeaderTopbar, a selector view and four text views.
 * The constructor assigns each argument to exactly one field, and getRoot returns the root.
 */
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
    public final View languageSelectorView;

    @NonNull
    public final TextView aboutAppTextView;

    @NonNull
    public final TextView privacyPolicyTextView;

    @NonNull
    public final TextView descriptionLanguageTextView;

    @NonNull
    public final TextView titleLanguageTextView;

    @NonNull
    public final ShortHeaderTopbar topbar;

    /**
     * subtitleTextView fills aboutAppTextView, valueTextView fills descriptionLanguageTextView,
     * cardBackground fills languageSelectorView, labelTextView fills privacyPolicyTextView and
     * messageTextView fills titleLanguageTextView. Use the field names when setting text or click
     * handlers.
     */
    public DetailHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleTextView,
            @NonNull TextView valueTextView,
            @NonNull View cardBackground,
            @NonNull TextView labelTextView,
            @NonNull TextView messageTextView,
            @NonNull ShortHeaderTopbar shortHeaderTopbar) {
        this.rootView = rootView;
        this.aboutAppTextView = subtitleTextView;
        this.descriptionLanguageTextView = valueTextView;
        this.languageSelectorView = cardBackground;
        this.privacyPolicyTextView = labelTextView;
        this.titleLanguageTextView = messageTextView;
        this.topbar = shortHeaderTopbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
