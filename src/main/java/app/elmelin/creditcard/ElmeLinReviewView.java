/*
 * Actions the review screen asks its host for: editing the payment method and submitting.
 */
package app.elmelin.creditcard;

public interface ElmeLinReviewView {
    void openEditDialog();

    void submitReview();
}
