package app.payment.api;

import android.content.Context;

import app.network.request.VolleyQueue;

public class ApiClient {

    public q.a.b.p_2 requestQueue;

    public ApiClient(Context context) {
        this.requestQueue = VolleyQueue.companion.getInstance(context).getRequestQueue();
    }
}
