/*
 * Computes a value on the first getValue call through the initializer, caches it, and resets it
 * when the observed lifecycle reaches ON_DESTROY, so a later getValue computes a fresh one. The
 * constructor registers the observer, and getValue and destroy are synchronized on the instance.
 */
package ca.evtara.nmf.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LifecycleAwareLazy<T> implements Lazy<T>, LifecycleObserver {
    public final Function0<T> initializer;
    private Object value;

    public LifecycleAwareLazy(Lifecycle lifecycle, Function0<? extends T> initializer) {
        this.initializer = (Function0<T>) initializer;
        // A private sentinel is used instead of null, so an initializer that returns null still
        // counts as initialized and is not run again.
        this.value = Uninitialized.UNINITIALIZED;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final synchronized void destroy() {
        value = Uninitialized.UNINITIALIZED;
    }

    @Override
    public synchronized T getValue() {
        T t;
        if (value == Uninitialized.UNINITIALIZED) {
            value = initializer.invoke();
        }
        t = (T) value;
        return t;
    }

    @Override
    public boolean isInitialized() {
        return value != Uninitialized.UNINITIALIZED;
    }

    public static final class Uninitialized {
        public static final Uninitialized UNINITIALIZED = new Uninitialized();
    }
}
