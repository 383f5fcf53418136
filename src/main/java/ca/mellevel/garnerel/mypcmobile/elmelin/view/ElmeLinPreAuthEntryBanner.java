/*
 * CardView that describes the user's automatic top-up setup. bindTopUpDetails formats up to three
 * optional amounts. It then picks a message by payment method (PACC uses the credit card label,
 * PAD the bank account label) and by program (Allowance or Auto_Allowance). The result goes into
 * preAuthBannerDescription. A non-empty result is rendered as HTML with a TermsLinkSpan over its
 * trailing manage text and a click listener. Any other method or program combination gives an
 * empty description and leaves the text view untouched.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.overview.model.TopupAmount;

import app.common.ui.PriceFormatter;
import app.analytics.tracking2.DynatraceTracker;
import app.elmelin.terms.ManageElmeLinClickListener;
import app.elmelin.terms.TermsLinkSpan;
import app.overview.model.TopupDetails;
import app.ui.binding.TextPairBinding;

/**
 * Customized CardView that shows the pre-authorized auto top-up description. Also provides a
 * clickable {@link app.elmelin.terms.TermsLinkSpan} at the end of the description.
 */
public final class ElmeLinPreAuthEntryBanner extends CardView {

    /**
     * Holds the last description built by bindTopUpDetails: null before the first call, and empty
     * when no message matched.
     */
    public String preAuthBannerDescription;

    public final TextPairBinding viewBinding;

    /**
     * Same find-or-throw pattern as the other banners: missingViewId always holds the id of the
     * lookup that just ran.
     */
    public ElmeLinPreAuthEntryBanner(Context context, AttributeSet attr) {
        super(context, attr, 0);
        LayoutInflater.from(context).inflate(R.layout.view_auto_topup_full_entry_layout, this);
        int missingViewId = R.id.elmeLinDetailsTextView;
        TextView detailsTextView = (TextView) findViewById(R.id.elmeLinDetailsTextView);
        if (detailsTextView != null) {
            missingViewId = R.id.elmeLinImageView;
            ImageView elmeLinImageView = (ImageView) findViewById(R.id.elmeLinImageView);
            if (elmeLinImageView != null) {
                missingViewId = R.id.elmeLinTitleTextView;
                TextView titleTextView = (TextView) findViewById(R.id.elmeLinTitleTextView);
                if (titleTextView != null) {
                    viewBinding = new TextPairBinding(this, detailsTextView, elmeLinImageView,
                            titleTextView);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * topupDetails must be non-null, and so must its top-up method, because a Java switch on a
     * null String throws NullPointerException. The program is switched on only inside the PACC and
     * PAD branches, so a null program throws only for those methods.
     */
    public final void bindTopUpDetails(TopupDetails topupDetails,
                                       DynatraceTracker dynatraceManager, boolean modalShown) {
        String monthlyAmount;
        String usageAmount;
        String lowerUsageAmount;

        Context context = this.getContext();

        PriceFormatter priceFormatter = PriceFormatter.INSTANCE;

        String topupProgram = topupDetails.getTopupProgram();
        TopupAmount monthlyTopupAmount = topupDetails.getMonthlyTopupAmount();
        // Each amount is formatted only when present. Otherwise its string stays null.
        if (monthlyTopupAmount != null) {
            monthlyAmount = priceFormatter.formatPrice(context,
                    monthlyTopupAmount.getAmount(), null);
        } else {
            monthlyAmount = null;
        }
        TopupAmount usageTopupAmount = topupDetails.getUsageTopupAmount();
        if (usageTopupAmount != null) {
            usageAmount = priceFormatter.formatPrice(context,
                    usageTopupAmount.getAmount(), null);
        } else {
            usageAmount = null;
        }
        TopupAmount lowerUsageTopupAmount = topupDetails.getLowerUsageTopupAmount();
        if (lowerUsageTopupAmount != null) {
            lowerUsageAmount = priceFormatter.formatPrice(context,
                    lowerUsageTopupAmount.getAmount(), null);
        } else {
            lowerUsageAmount = null;
        }
        String creditCardLabel = context.getString(R.string.pre_auth_credit_card);
        String bankAccountLabel = context.getString(R.string.pre_auth_bank_account);
        String topUpMethod = topupDetails.getTopUpMethod();
        String description;
        // Example: method "PAD" with program "Auto_Allowance" selects the low-balance message,
        // filled with the monthly amount, the bank account label, the activation day, the usage
        // amount and the lower-usage amount, in that order.
        switch (topUpMethod) {
            case "PACC":
                switch (topupProgram) {
                    // The plain allowance message takes three arguments: monthly amount, payment
                    // label and activation day.
                    case "Allowance":
                        description = context.getString(
                                R.string.auto_top_up_balance_message,
                                String.valueOf(monthlyAmount),
                                creditCardLabel,
                                String.valueOf(topupDetails.getInitActivationDay()));
                        break;
                    case "Auto_Allowance":
                        description = context.getString(
                                R.string.auto_top_up_low_balance_message,
                                String.valueOf(monthlyAmount),
                                creditCardLabel,
                                String.valueOf(topupDetails.getInitActivationDay()),
                                String.valueOf(usageAmount),
                                String.valueOf(lowerUsageAmount));
                        break;
                    default:
                        description = "";
                        break;
                }
                break;
            case "PAD":
                switch (topupProgram) {
                    case "Allowance":
                        description = context.getString(
                                R.string.auto_top_up_balance_message,
                                String.valueOf(monthlyAmount),
                                bankAccountLabel,
                                String.valueOf(topupDetails.getInitActivationDay()));
                        break;
                    case "Auto_Allowance":
                        description = context.getString(
                                R.string.auto_top_up_low_balance_message,
                                String.valueOf(monthlyAmount),
                                bankAccountLabel,
                                String.valueOf(topupDetails.getInitActivationDay()),
                                String.valueOf(usageAmount),
                                String.valueOf(lowerUsageAmount));
                        break;
                    default:
                        description = "";
                        break;
                }
                break;
            // Unknown methods give an empty description, which skips all rendering below.
            default:
                description = "";
                break;
        }
        this.preAuthBannerDescription = description;
        // When the description is empty, nothing is set, so the text view keeps whatever it showed
        // before.
        if (description.length() != 0) {
            Context linkContext = this.getContext();
            TextView textView = this.viewBinding.elmeLinDetailsTextView;
            String bannerDescription = this.preAuthBannerDescription;
            // Converts the HTML first, so the span offsets below count visible characters, not
            // markup.
            SpannableString spannableString = new SpannableString(Html.fromHtml(bannerDescription));
            // The trailing "manage" text of the description becomes the clickable link.
            int start = spannableString.length()
                    - linkContext.getString(R.string.auto_top_up_manage).length();
            // Example: 60 visible characters with a 6-character manage string give a span from 54
            // to 60. The description must end with that text; a manage string longer than the
            // description gives a negative start, which setSpan rejects.
            int end = spannableString.length();
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // join the span.
            spannableString.setSpan(new TermsLinkSpan(linkContext), start, end, 33);
            textView.setText(spannableString);
            // Without a LinkMovementMethod, spans in the text do not react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Color 0 is transparent, so pressing the link shows no highlight.
            textView.setHighlightColor(0);
            // The listener gets the same spannable text, the tracker and the modalShown flag
            // passed to this call.
            textView.setOnClickListener(new ManageElmeLinClickListener(spannableString,
                    dynatraceManager, modalShown, linkContext));
        }
    }
}
