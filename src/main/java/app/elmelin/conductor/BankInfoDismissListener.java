/*
 * Back handler whose back press calls onDismiss by default.
 */
package app.elmelin.conductor;

public interface BankInfoDismissListener extends BackHandler {

    void onDismiss();

    @Override
    default void handleBack() {
        onDismiss();
    }

}
