/*
 * Gives dialog buttons that do nothing when either one is pressed.
 */
package app.topup.cc.edit;

import app.nsi.login.ActionCallback;

public final class ChangeCardInfoEmptyNavigator implements ActionCallback {
    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onSecondaryAction() {
    }
}
