/*
 * Single-method contract for opening a cancel dialog from a cancellation record and the email
 * address to show.
 */
package app.elmelin.cancel;

import androidx.annotation.NonNull;

import app.elmelin.payment.CancelPreAuthorizedTopUp;

public interface CancelDetailsRenderer {
    void showCancelDialog(
            @NonNull final CancelPreAuthorizedTopUp cancellation,
            @NonNull final String emailAddress);
}
