package app.backpress;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner of an {@link OnBackPressedDispatcher}.
 */
@SuppressWarnings("ALL")
public interface BackPressedOwner extends LifecycleOwner {

    /**
     * Get the OnBackPressedDispatcher for this BackPressedOwner.
     *
     * @return The OnBackPressedDispatcher
     */
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
