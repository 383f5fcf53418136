// Stand-in for the shrunk name of Kotlin's kotlin.NoWhenBranchMatchedException.
package r;

public class c extends kotlin.NoWhenBranchMatchedException {
}
