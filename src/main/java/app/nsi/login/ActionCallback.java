package app.nsi.login;

/**
 * Callback with a primary and a secondary action, handed to the error view, error and dialog
 * methods of TopUpHost.
 */
public interface ActionCallback {
    void onPrimaryAction();

    void onSecondaryAction();
}
