package app.torlavia.presenter;

import ca.mellevel.garnerel.mypcmobile.elmelin.torlaVia.TorlaViaActivity;

import app.elmelin.payment.BankItem;

/**
 * Forwards a picked bank to the host's enclosing activity, which stores it as the result and
 * finishes.
 */
public final class TorlaViaListener implements BankClickListener {
    public final TorlaViaHost activity;

    public TorlaViaListener(TorlaViaHost torlaViaHost) {
        this.activity = torlaViaHost;
    }

    @Override
    public void onBankClicked(BankItem bankItem) {
        // The field is named activity but holds the host, whose this$0 reference is the activity.
        TorlaViaActivity torlaViaActivity = this.activity.this$0;
        torlaViaActivity.setResultAndFinish(bankItem);
    }
}
