package app.torlavia.presenter;

import app.nsi.login.TopUpHost;
import app.elmelin.payment.BankItem;

import java.util.List;
import java.util.Map;

/**
 * View contract that receives the grouped banks for display and a signal that loading has
 * finished.
 */
public interface TorlaViaContract extends TopUpHost {

    void showBanks(Map<String, ? extends List<BankItem>> banks);

    void onLoadingDone();
}
