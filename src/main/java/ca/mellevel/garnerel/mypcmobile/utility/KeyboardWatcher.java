/*
 * Watches the root window insets of one view and tells a listener each time the soft keyboard's
 * visibility flips. A global layout listener reads the insets on each layout pass and compares
 * them with the last stored state. That listener is attached on ON_RESUME and detached on
 * ON_PAUSE, so the instance has to be added as an observer of a lifecycle before it does anything.
 */
package ca.mellevel.garnerel.mypcmobile.utility;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ActionProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Determines whether the soft keyboard is visible.
 *
 * @property view the view whose root window insets are watched
 * @property keyboardVisibilityListener the listener used when the keyboards visibility changes
 */
public final class KeyboardWatcher implements LifecycleObserver {
    /**
     * Starts false, so a layout pass that sees the keyboard hidden at first sends no callback.
     */
    public boolean keyboardVisible;
    /**
     * Kept in a field so that pause removes the same instance that resume added.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final View view;
    public final ActionProvider.VisibilityListener keyboardVisibilityListener;


    public KeyboardWatcher(View view, ActionProvider.VisibilityListener keyboardVisibilityListener) {
        this.view = view;
        this.keyboardVisibilityListener = keyboardVisibilityListener;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Null insets, for example while the view is detached, skip the pass and leave the
                // stored state unchanged.
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(KeyboardWatcher.this.view);
                if (insets != null) {
                    KeyboardWatcher watcher = KeyboardWatcher.this;
                    // 8 is the insets type of the input method (soft keyboard)
                    boolean keyboardVisible = insets.isVisible(8);
                    // The listener is called only on a change: hidden to shown sends true, shown
                    // to hidden sends false, and repeated layouts in the same state send nothing.
                    if (watcher.keyboardVisible != keyboardVisible) {
                        watcher.keyboardVisible = keyboardVisible;
                        watcher.keyboardVisibilityListener.onActionProviderVisibilityChanged(keyboardVisible);
                    }
                }
            }
        };
    }

    /**
     * Detaching here stops callbacks while the screen is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void pause() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Each resume adds the listener again, after the matching pause removed it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void resume() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
