// Stand-in for the shrunk name of Kotlin's kotlin.text.StringsKt: the members that the app
// calls, each handing on to the real one. The *$default forms take the default-argument mask
// that the Kotlin compiler passes (bit 1: the next parameter, and so on).
package r.s;

import java.util.List;

import kotlin.text.StringsKt;

public final class h {
    private h() {
    }

    /** isBlank */
    public static boolean l(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains$default */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return a(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** equals */
    public static boolean c(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** equals$default */
    public static boolean d(String text, String other, boolean ignoreCase, int mask) {
        return c(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** startsWith */
    public static boolean u(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** startsWith$default */
    public static boolean v(String text, String prefix, boolean ignoreCase, int mask) {
        return u(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** replace */
    public static String p(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** replace$default */
    public static String q(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return p(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** indexOf$default */
    public static int i(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** split$default */
    public static List<String> t(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    /** trim */
    public static CharSequence B(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trim */
    public static CharSequence C(CharSequence text) {
        return StringsKt.trim(text);
    }
}
