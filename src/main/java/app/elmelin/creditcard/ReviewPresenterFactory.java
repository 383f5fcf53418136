/*
 * Supplies the coroutine dispatcher provider: each invoke builds a new
 * CoroutinesDispatcherProvider with its default arguments, and INSTANCE is the shared function
 * object.
 */
package app.elmelin.creditcard;

import app.elmelin.payment.CoroutinesDispatcherProvider;

import kotlin.jvm.internal.Lambda;

public final class ReviewPresenterFactory extends Lambda<CoroutinesDispatcherProvider> implements kotlin.jvm.functions.Function0<CoroutinesDispatcherProvider> {
    public static final ReviewPresenterFactory INSTANCE = new ReviewPresenterFactory();

    public ReviewPresenterFactory() {
        super(0);
    }

    @Override
    public CoroutinesDispatcherProvider invoke() {
        return new CoroutinesDispatcherProvider(null, null, null, 7);
    }
}
