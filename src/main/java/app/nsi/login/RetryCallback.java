package app.nsi.login;

/**
 * The two actions an error report can offer: primary and secondary.
 */
public interface RetryCallback {
    void onPrimaryAction();

    void onSecondaryAction();
}
