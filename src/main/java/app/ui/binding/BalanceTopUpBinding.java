/*
 * Holds direct references to the views of a ConstraintLayout screen with an action button and text
 * views for a title, the current balance, the amount added and an SMS confirmation. The static
 * bind searches the given root for each required id in a fixed order and, if all are found, passes
 * them to the constructor. The constructor keeps the root, the button and four text views in final
 * fields. getRoot hands back the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import androidx.viewbinding.ViewBinding;

public final class BalanceTopUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView amountAddedTextView;

    @NonNull
    public final TextView currentBalanceTextView;

    @NonNull
    public final TextView smsConfirmationTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Parameters follow the order bind passes them; amountAddedTextView receives the view found
     * under R.id.amountAddedToBalanceTextView, so the field name and the layout id differ.
     */
    public BalanceTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView amountAddedTextView, @NonNull TextView currentBalanceTextView,
            @NonNull View footerSpaceView, @NonNull Guideline leftGuideline,
            @NonNull ImageView mobileDeviceImageView, @NonNull Guideline rightGuideline,
            @NonNull TextView smsConfirmationTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.amountAddedTextView = amountAddedTextView;
        this.currentBalanceTextView = currentBalanceTextView;
        this.smsConfirmationTextView = smsConfirmationTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout that contains all nine ids, because each view is a
     * required argument of the constructor. Each result is cast to its widget type, so an id that
     * exists on a view of another type throws ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static BalanceTopUpBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failure reports the missing one
        int id;
        // A null result skips every later search and leaves this labeled block, falling through to
        // the error below. The block only ends normally on a failed lookup, because full success
        // returns from inside it.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = (Button) rootView.findViewById(id);
            if (actionButton != null) {
                id = R.id.amountAddedToBalanceTextView;
                TextView amountAddedToBalanceTextView = (TextView) rootView.findViewById(id);
                if (amountAddedToBalanceTextView != null) {
                    id = R.id.currentBalanceTextView;
                    TextView currentBalanceTextView = (TextView) rootView.findViewById(id);
                    if (currentBalanceTextView != null) {
                        id = R.id.footerSpaceView;
                        View footerSpaceView = rootView.findViewById(id);
                        if (footerSpaceView != null) {
                            id = R.id.leftGuideline;
                            Guideline leftGuideline = (Guideline) rootView.findViewById(id);
                            if (leftGuideline != null) {
                                id = R.id.mobileDeviceImageView;
                                ImageView mobileDeviceImageView = (ImageView) rootView.findViewById(id);
                                if (mobileDeviceImageView != null) {
                                    id = R.id.rightGuideline;
                                    Guideline rightGuideline = (Guideline) rootView.findViewById(id);
                                    if (rightGuideline != null) {
                                        id = R.id.smsConfirmationTextView;
                                        TextView smsConfirmationTextView = (TextView) rootView.findViewById(id);
                                        if (smsConfirmationTextView != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = (TextView) rootView.findViewById(id);
                                            if (titleTextView != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null. The root cast throws ClassCastException
                                                // if the layout root is not a ConstraintLayout.
                                                return new BalanceTopUpBinding((ConstraintLayout) rootView, actionButton, amountAddedToBalanceTextView, currentBalanceTextView, footerSpaceView, leftGuideline, mobileDeviceImageView, rightGuideline, smsConfirmationTextView, titleTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the button and both balance text views are found but R.id.footerSpaceView is
        // not, id still holds that id, and getResourceName turns it into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, not the numeric id, so a log shows which view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
