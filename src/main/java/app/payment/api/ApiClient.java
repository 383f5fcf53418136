/*
 * Holds the Volley request queue taken from the VolleyQueue instance for the given context, so
 * subclasses and callers can add requests to it.
 */
package app.payment.api;

import android.content.Context;

import app.network.request.VolleyQueue;

public class ApiClient {

    public com.android.volley.RequestQueue requestQueue;

    public ApiClient(Context context) {
        this.requestQueue = VolleyQueue.Companion.getInstance(context).getRequestQueue();
    }
}
