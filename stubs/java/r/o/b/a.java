// Stand-in for the shrunk name of Kotlin's kotlin.jvm.functions.Function0.
package r.o.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
