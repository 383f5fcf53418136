/*
 * Actions the top-up options screen can ask of its presenter: choose an option, go to the next
 * page, and show loading.
 */
package app.elmelin.preauth2;

import app.elmelin.payment.TopUpType;
import app.nsi.login.TopUpNavigator;

public interface PreAuthOptionsContract extends TopUpNavigator {
    void selectOption(TopUpType option);
    void showNextPage();
    void showLoading();
}
