/*
 * Declares a single-method callback that takes a Kotlin coroutine continuation and returns an
 * object.
 */
package ca.evtara.nmf.network.rest.apiv2;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object invoke(Continuation<Object> continuation);
}
