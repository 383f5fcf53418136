package app.session;

import q.a.b.v;

/**
 * Receives the error value of a failed call.
 */
public interface ErrorCallback {

   public void onError(v apiError);
}
