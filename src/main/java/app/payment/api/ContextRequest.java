package app.payment.api;

import android.content.Context;

import r.o.c.i;

public final class ContextRequest extends ApiClient {
    public final Context context;

    public ContextRequest(Context context) {
        super(context);
        // The superclass gets context before the i.e check runs.
        i.e(context, "context");
        this.context = context;
    }
}
