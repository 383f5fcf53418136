// Stand-in for the shrunk name of Kotlin's kotlin.text.Charsets.
package r.s;

import java.nio.charset.Charset;

public final class a {
    /** UTF_8 */
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a() {
    }
}
