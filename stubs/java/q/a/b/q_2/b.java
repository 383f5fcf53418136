// Stand-in for the shrunk name of Volley's com.android.volley.Response.Listener: the program's
// listeners implement a(response); Volley calls onResponse, which hands on to it.
package q.a.b.q_2;

import com.android.volley.Response;

public interface b<T> extends Response.Listener<T> {
    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
