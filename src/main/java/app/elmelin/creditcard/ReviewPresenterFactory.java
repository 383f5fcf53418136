package app.elmelin.creditcard;

import app.elmelin.payment.CoroutinesDispatcherProvider;

import r.o.c.j;

/**
 * One shared instance that builds a new CoroutinesDispatcherProvider on every call.
 */
public final class ReviewPresenterFactory extends j<CoroutinesDispatcherProvider> implements r.o.b.a<CoroutinesDispatcherProvider> {
    public static final ReviewPresenterFactory INSTANCE = new ReviewPresenterFactory();

    public ReviewPresenterFactory() {
        super(0);
    }

    @Override
    public CoroutinesDispatcherProvider invoke() {
        return new CoroutinesDispatcherProvider(null, null, null, 7);
    }
}
