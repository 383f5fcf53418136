package app.network.util;

import app.network.callback.ServiceGridResult;

import q.a.b.v;

/**
 * Receives the outcome of a service grid request: an error, a message or a result.
 */
public interface ServiceGridView {
    void showError(v error);

    void showMessage(String message);

    void showResult(ServiceGridResult serviceGridResult);
}
