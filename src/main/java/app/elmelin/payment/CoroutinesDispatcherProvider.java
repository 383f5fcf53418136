/*
 * Bundles the main, default and IO coroutine dispatchers in public final fields, so code can take
 * a dispatcher from one shared object. The no-argument constructor fills all three from kotlinx
 * Dispatchers by passing mask 7 to the four-argument constructor. Equality, hashing and toString
 * cover the three dispatchers.
 */
package app.elmelin.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutinesDispatcherProvider {
    public final CoroutineDispatcher defaultDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher mainDispatcher;

    // The dispatcher arguments are not used; each set flag bit selects the standard dispatcher.
    public CoroutinesDispatcherProvider(CoroutineDispatcher main, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher io, int defaults) {
        // Bit 1 picks Dispatchers.getMain(), bit 2 the default dispatcher and bit 4 the IO
        // dispatcher. A clear bit leaves that value null, and the null checks below then throw, so
        // only a mask with all three bits set, such as 7, constructs.
        MainCoroutineDispatcher mainValue = (defaults & 1) != 0 ? Dispatchers.getMain() : null;
        defaultDispatcher = (defaults & 2) != 0 ? Dispatchers.getDefault() : null;
        io = (defaults & 4) != 0 ? Dispatchers.getIO() : null;
        Intrinsics.checkNotNullParameter(mainValue, "main");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "default");
        Intrinsics.checkNotNullParameter(io, "io");
        this.mainDispatcher = mainValue;
        this.defaultDispatcher = defaultDispatcher;
        this.ioDispatcher = io;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof CoroutinesDispatcherProvider) && Intrinsics.areEqual(this.mainDispatcher, ((CoroutinesDispatcherProvider) obj).mainDispatcher) && Intrinsics.areEqual(this.defaultDispatcher, ((CoroutinesDispatcherProvider) obj).defaultDispatcher) && Intrinsics.areEqual(this.ioDispatcher, ((CoroutinesDispatcherProvider) obj).ioDispatcher));
    }

    @Override
    public int hashCode() {
        CoroutineDispatcher main = this.mainDispatcher;
        int ioHash = 0;
        // A 31-based fold of the main, default and IO hashes in that order, with null counting 0.
        int afterMain = (main != null ? main.hashCode() : 0) * 31;
        CoroutineDispatcher defaultValue = this.defaultDispatcher;
        int afterDefault = (afterMain + (defaultValue != null ? defaultValue.hashCode() : 0)) * 31;
        CoroutineDispatcher io = this.ioDispatcher;
        if (io != null) {
            ioHash = io.hashCode();
        }
        return afterDefault + ioHash;
    }

    @Override
    public String toString() {
        // Prints each dispatcher's own toString under the labels main, default and io.
        StringBuilder sb = new StringBuilder("CoroutinesDispatcherProvider(main=");
        sb.append(this.mainDispatcher);
        sb.append(", default=");
        sb.append(this.defaultDispatcher);
        sb.append(", io=");
        sb.append(this.ioDispatcher);
        sb.append(")");
        return sb.toString();
    }

    public CoroutinesDispatcherProvider() {
        // 7 is 1 | 2 | 4, so all three standard dispatchers are chosen.
        this(null, null, null, 7);
    }
}
