/*
 * View for the options screen that can display one top-up type as selected.
 */
package app.elmelin.preauth2;

import app.elmelin.payment.TopUpType;
import app.nsi.login.TopUpHost;

public interface PreAuthOptionsView extends TopUpHost {
    void displayOption(TopUpType option);
}
