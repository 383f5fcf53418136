// Stand-in for the shrunk name of Kotlin's kotlin.jvm.internal.Lambda.
package r.o.c;

public abstract class j<R> extends kotlin.jvm.internal.Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}
