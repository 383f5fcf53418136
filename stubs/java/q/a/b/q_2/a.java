// Stand-in for the shrunk name of Volley's com.android.volley.Response.ErrorListener: the program's
// listeners implement a(error); Volley calls onErrorResponse, which hands on to it.
package q.a.b.q_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface a extends Response.ErrorListener {
    void a(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(error);
    }
}
