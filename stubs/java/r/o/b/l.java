// Stand-in for the shrunk name of Kotlin's kotlin.jvm.functions.Function1.
package r.o.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
