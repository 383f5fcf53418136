package app.payment.api;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextRequest extends ApiClient {
    public final Context context;

    public ContextRequest(Context context) {
        super(context);
        // The superclass gets context before the Intrinsics.checkNotNullParameter check runs.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
