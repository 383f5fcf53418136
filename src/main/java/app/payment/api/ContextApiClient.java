/*
 * Sets up the queue the same way as ApiClient, and also keeps the Context it was built with in a
 * public field.
 */
package app.payment.api;

import android.content.Context;

public final class ContextApiClient extends ApiClient {

    public final Context context;

    public ContextApiClient(Context context) {
        super(context);
        this.context = context;
    }
}
