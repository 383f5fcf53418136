package app.backpress;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

import p.m.i;

/**
 * Owner of an {@link OnBackPressedDispatcher}.
 */
@SuppressWarnings("ALL")
public interface BackPressedOwner extends i {

    /**
     * Get the OnBackPressedDispatcher for this BackPressedOwner.
     *
     * @return The OnBackPressedDispatcher
     */
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
