/*
 * Lifecycle observer that does nothing for any event except ON_DESTROY.
 */
package ca.evtara.nmf.ui.creditcard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CCFormViewLifecycleObserver implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every other lifecycle event returns without effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Fails with a NullPointerException once the owner is destroyed.
            throw null;
        }
    }
}
