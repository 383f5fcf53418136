// Stand-in for the shrunk name of Kotlin's kotlin.Lazy.
package r;

public interface b<T> extends kotlin.Lazy<T> {
}
