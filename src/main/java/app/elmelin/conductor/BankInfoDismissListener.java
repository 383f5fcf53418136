package app.elmelin.conductor;

/**
 * Single callback, registered through setDismissListener on the conductor.
 */
public interface BankInfoDismissListener {

    void onDismiss();

}
