/*
 * Callback that receives the Volley error of a failed request.
 */
package app.session;

import com.android.volley.VolleyError;

public interface ErrorCallback {

   public void onError(VolleyError apiError);
}
