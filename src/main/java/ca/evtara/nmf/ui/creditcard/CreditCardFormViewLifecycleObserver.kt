/*
 * Observer that ignores every lifecycle event until ON_DESTROY, then unregisters itself from its
 * owner's lifecycle.
 */
package ca.evtara.nmf.ui.creditcard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class CreditCardFormViewLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> { /* ignore */ }
            Lifecycle.Event.ON_START -> { /* ignore */ }
            Lifecycle.Event.ON_RESUME -> { /* ignore */ }
            Lifecycle.Event.ON_PAUSE -> { /* ignore */ }
            Lifecycle.Event.ON_STOP -> { /* ignore */ }
            Lifecycle.Event.ON_DESTROY -> {
               // After this removal, the destroyed lifecycle no longer holds the observer.
               source.lifecycle.removeObserver(this)
            }
            else -> { /* ignore */ }
        }
    }
}
