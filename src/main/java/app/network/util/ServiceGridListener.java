package app.network.util;

/**
 * Callback with one method for a cancel choice and one for a confirm choice.
 */
public interface ServiceGridListener {
    void onCancel();

    void onConfirm();
}
