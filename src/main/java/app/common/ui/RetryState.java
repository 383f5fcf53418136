/*
 * Mutable holder for a retry count that starts at 0; nothing here bounds or resets it.
 */
package app.common.ui;

public final class RetryState {
    public int retryCount;
}
