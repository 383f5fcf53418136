// Stand-in for the shrunk name of Kotlin's kotlin.collections.CollectionsKt (and the MapsKt
// members the app calls under it), each handing on to the real one. The *$default forms take
// the default-argument mask that the Kotlin compiler passes (bit 1: the next parameter...).
package r.l;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class c {
    private c() {
    }

    /** listOf */
    public static <T> List<T> a(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** listOf */
    public static <T> List<T> f(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** drop */
    public static <T> List<T> b(Iterable<? extends T> items, int n) {
        return CollectionsKt.drop(items, n);
    }

    /** drop (arrays) */
    public static <T> List<T> b(T[] items, int n) {
        return ArraysKt.drop(items, n);
    }

    /** first */
    public static <T> T c(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** joinToString$default */
    public static <T> String e(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
                               CharSequence postfix, int limit, CharSequence truncated,
                               Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) == 0 ? separator : ", ",
                (mask & 2) == 0 ? prefix : "",
                (mask & 4) == 0 ? postfix : "",
                (mask & 8) == 0 ? limit : -1,
                (mask & 16) == 0 ? truncated : "...",
                (mask & 32) == 0 ? transform : null);
    }

    /** mapOf */
    public static <K, V> Map<K, V> h(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** reversed */
    public static <T> List<T> j(Iterable<? extends T> items) {
        return CollectionsKt.reversed(items);
    }

    /** sum */
    public static int l(Iterable<Integer> items) {
        return CollectionsKt.sumOfInt(items);
    }

    /** throwIndexOverflow */
    public static void m() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** toMutableMap */
    public static <K, V> Map<K, V> s(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
