/*
 * Presenter for the cancellation summary sheet, and it does all its rendering in the constructor.
 * It attaches to the view, then renders the cancellation with its email and whichever payment
 * details it carries, wrapped in one tracker action. After that it only responds to attach, by
 * hiding the keyboard and progress, and forwards navigateToOverview to the completion listener.
 */
package app.elmelin.cancel;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;

import app.analytics.tracking2.DynatraceTracker;
import app.elmelin.manage.view.CancelElmeLinView;
import app.elmelin.payment.CancelPreAuthorizedTopUp;
import app.nsi.login.BaseView;
import app.nsi.login.NsiLoginPresenter;
import app.ui.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CancelPresenter extends NsiLoginPresenter implements CancelNavigation {
    public final CancelCompletionListener callback;
    public CancelPreAuthorizedTopUp cancellation;

    public CancelPresenter(
            final CancelScreen cancelView,
            final CancelCompletionListener callback,
            final CancelPreAuthorizedTopUp cancellation,
            final String confirmationEmail) {
        super(cancelView);
        // Each null argument throws here, before any field is set.
        Intrinsics.checkNotNullParameter(cancelView, "cancelView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(cancellation, "cancellation");
        Intrinsics.checkNotNullParameter(confirmationEmail, "confirmationEmail");

        this.callback = callback;
        this.cancellation = cancellation;
        // requestState is the inherited tracker. The same action name opens the action here and
        // closes it once the details are rendered.
        final DynatraceTracker tracker = requestState;

        ((BaseView) cancelView).attachPresenter(this);

        tracker.startAction("PREAUTHPAYMENT - Auto Top-Up Cancelled Modal Window");

        // cancelView must be a CancelElmeLinView as well as a BaseView; either cast throws
        // otherwise.
        final CancelElmeLinView detailsView = (CancelElmeLinView) cancelView;
        detailsView.showCancellationDetails(this.cancellation, confirmationEmail);

        // card details
        final CreditCardDetails cardDetails = this.cancellation.getCreditCardDetails();
        // The card and bank sections are independent: a cancellation with both shows both, and one
        // with neither shows only the summary.
        if (cardDetails != null) {
            detailsView.showCreditCardDetails(cardDetails);
        }
        // bank details
        final BankAccountDetails accountDetails = this.cancellation.getBankAccountDetails();
        if (accountDetails != null) {
            detailsView.showBankAccountDetails(accountDetails);
        }

        AppUtils.stopAction(tracker, "PREAUTHPAYMENT - Auto Top-Up Cancelled Modal Window", null);
    }

    @Override
    public void onAttach() {
        getView().hideKeyboard();
        getView().hideProgress();
    }

    @Override
    public void retry() {

    }

    // CancelNavigation
    @Override
    public void navigateToOverview() {
        // Delegates to the completion listener given at construction; CancelFragment dismisses
        // itself and finishes its activity there.
        callback.navigateToOverview();
    }
}
