package app.network.util;

import app.network.callback.ServiceGridResult;

import com.android.volley.VolleyError;

/**
 * Display callbacks for a service grid request: a Volley error, a plain text message, or a
 * ServiceGridResult value.
 */
public interface ServiceGridView {
    void showError(VolleyError error);

    void showMessage(String message);

    void showResult(ServiceGridResult serviceGridResult);
}
