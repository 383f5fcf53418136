/*
 * Hosts the credit card step of the top-up flow: it builds and checks the view binding, then, once
 * the view exists, creates the view and presenter and hands the presenter the host activity's
 * callbacks. onAttach captures those callbacks from the context before onViewCreated passes them
 * on, since the fragment lifecycle runs attach first. onResume refills the form from the host's
 * selected card, and onPause wipes the card number and security code. The options menu offers
 * cancel, which finishes the activity.
 */
package topup.creditcard.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.nsi.login.BaseViewBindingFragment;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.MsgSeverity;
import app.billing.model.TopUpValidation;
import app.ui.binding.FragmentTopUpCcInformationLayoutBinding;
import app.payment.topup.TopUpView;
import app.topup.model.CreditCard;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity;
import ca.mellevel.garnerel.mypcmobile.view.TextBox;

/**
 * Collects the credit card information of the top up flow
 */
public final class TopUpCcInformationFragment extends BaseViewBindingFragment {

    /**
     * Set in onAttach only when the host implements the interface; otherwise null, and the
     * presenter then drops validated cards.
     */
    public CcInformationCallback ccInformationCallback;
    /**
     * Also taken from the host in onAttach; onViewCreated and onResume call it directly, so the
     * host must implement TopUpView.
     */
    public TopUpView topUpCallback;
    public CcInformationViewImpl ccInformationView;
    public CcInformationPresenter ccInformationPresenter;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so returning to this step shows the host's selected card, when it
        // has one, in all four boxes.
        CreditCard creditCard = topUpCallback.getSelectedTopUp();
        if (creditCard != null) {
            ccInformationView.displayCreditCard(creditCard);
        }
    }

    /**
     * The number and security code are cleared before super.onPause so they are not left in the
     * boxes while the fragment is paused; holder name and expiry are kept.
     */
    @Override
    public void onPause() {
        ((FragmentTopUpCcInformationLayoutBinding) getBinding()).ccvTextBox.clearText();
        ((FragmentTopUpCcInformationLayoutBinding) getBinding()).ccNumberTextBox.clearText();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        analyticsTracker.setBreadcrumbs(
                kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "onetimetopup", "enter credit card information"}), true);
        analyticsTracker.sendScreenEvent(true, "", "", MsgSeverity.NoValue, "", "", "", "", "",
                null, null, null, null, "top up:credit card");

        ShortHeaderTopbar shortHeaderTopbar = ((TopUpActivity) requireActivity()).getViewBinding().topbar;
        shortHeaderTopbar.setTitle(getString(R.string.top_up));

        topUpCallback.updateAmount(3, 4);

        // The view wraps the same binding as the fragment, and the presenter is built on that view
        // before the callbacks are copied in; both must be in place before the first submit.
        ccInformationView = new CcInformationViewImpl((FragmentTopUpCcInformationLayoutBinding) getBinding());
        ccInformationPresenter = new CcInformationPresenter(ccInformationView);

        ccInformationPresenter.ccInformationCallback = ccInformationCallback;

        ccInformationPresenter.topUpCallback = topUpCallback;

    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_up_cc_information_layout, container, false);
        int missingId;
        // the id of the first view that cannot be found is reported in the exception
        missingView:
        {
            // missingId is updated before each lookup, so when a lookup returns null the break
            // leaves it holding that view's id; the lookups run in this fixed order, so with
            // several views absent the earliest in the list is named.
            missingId = R.id.bottomBackgroundView;
            View bottomBackgroundView = view.findViewById(R.id.bottomBackgroundView);
            if (bottomBackgroundView == null) {
                break missingView;
            }
            missingId = R.id.cardHolderTextBox;
            TextBox cardHolderTextBox = (TextBox) view.findViewById(R.id.cardHolderTextBox);
            if (cardHolderTextBox == null) {
                break missingView;
            }
            missingId = R.id.ccExpiryTextBox;
            TextBox ccExpiryTextBox = (TextBox) view.findViewById(R.id.ccExpiryTextBox);
            if (ccExpiryTextBox == null) {
                break missingView;
            }
            missingId = R.id.ccNumberTextBox;
            TextBox ccNumberTextBox = (TextBox) view.findViewById(R.id.ccNumberTextBox);
            if (ccNumberTextBox == null) {
                break missingView;
            }
            missingId = R.id.ccPlaceholderIV;
            ImageView ccPlaceholderIV = (ImageView) view.findViewById(R.id.ccPlaceholderIV);
            if (ccPlaceholderIV == null) {
                break missingView;
            }
            missingId = R.id.ccvTextBox;
            TextBox ccvTextBox = (TextBox) view.findViewById(R.id.ccvTextBox);
            if (ccvTextBox == null) {
                break missingView;
            }
            missingId = R.id.creditCardInformationButton;
            Button creditCardInformationButton = (Button) view.findViewById(R.id.creditCardInformationButton);
            if (creditCardInformationButton == null) {
                break missingView;
            }
            missingId = R.id.enterCcInfoTV;
            TextView enterCcInfoTV = (TextView) view.findViewById(R.id.enterCcInfoTV);
            if (enterCcInfoTV == null) {
                break missingView;
            }
            missingId = R.id.enterCreditCardInfoTV;
            TextView enterCreditCardInfoTV = (TextView) view.findViewById(R.id.enterCreditCardInfoTV);
            if (enterCreditCardInfoTV == null) {
                break missingView;
            }
            missingId = R.id.formBackgroundView;
            View formBackgroundView = view.findViewById(R.id.formBackgroundView);
            if (formBackgroundView == null) {
                break missingView;
            }
            missingId = R.id.leftSafeAreaGuideline;
            Guideline leftSafeAreaGuideline = (Guideline) view.findViewById(R.id.leftSafeAreaGuideline);
            if (leftSafeAreaGuideline == null) {
                break missingView;
            }
            missingId = R.id.rightSafeAreaGuideline;
            Guideline rightSafeAreaGuideline = (Guideline) view.findViewById(R.id.rightSafeAreaGuideline);
            if (rightSafeAreaGuideline == null) {
                break missingView;
            }
            missingId = R.id.scanByCameraButton;
            Button scanByCameraButton = (Button) view.findViewById(R.id.scanByCameraButton);
            if (scanByCameraButton == null) {
                break missingView;
            }
            // Reached only when all thirteen lookups succeeded; the root is cast to
            // ConstraintLayout, so a layout with another root type throws ClassCastException.
            return new FragmentTopUpCcInformationLayoutBinding((ConstraintLayout) view, bottomBackgroundView,
                    cardHolderTextBox, ccExpiryTextBox, ccNumberTextBox, ccPlaceholderIV, ccvTextBox,
                    creditCardInformationButton, enterCcInfoTV, enterCreditCardInfoTV, formBackgroundView,
                    leftSafeAreaGuideline, rightSafeAreaGuideline, scanByCameraButton);
        }
        // Only reached after a break; the resource name of the missing id becomes part of the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each callback is taken only if the context implements it; a context implementing neither
        // leaves both fields null.
        if(context instanceof CcInformationCallback) {
            ccInformationCallback = (CcInformationCallback) context;
        }
        if(context instanceof TopUpView) {
            topUpCallback = (TopUpView) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the items of top_up_menu, whatever the activity or earlier
        // fragments added.
        menu.clear();
        inflater.inflate(R.menu.top_up_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view is built so the system calls onCreateOptionsMenu and
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel closes the whole activity, not just this step; false is returned for every item,
        // so normal menu handling continues.
        if(item.getItemId() == R.id.cancelMenuItem) {
            requireActivity().finish();
        }
        return false;
    }

    /**
     * Implemented by the host activity and picked up in onAttach; the presenter calls it with the
     * card and the server's validation result only when that result carries no error code.
     */
    public interface CcInformationCallback {
        void onCardValidated(CreditCard creditCard, TopUpValidation topUpValidation);
    }

}
