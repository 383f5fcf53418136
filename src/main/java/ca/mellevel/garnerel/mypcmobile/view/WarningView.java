/*
 * Builds a warning banner from an inflated layout, keeps its views in a PaymentDetailsBinding and
 * fills in a title and a message for one of two warning types. The constructor looks up each
 * required view in turn, throws with the name of the first one missing, then stores the binding
 * and reads an integer style attribute. setTypeAndStyle uses that style to choose which of two
 * views is visible. showWarning reads the cached overview JSON from SessionStore, takes the
 * telephone number from its device summary and formats the type's message resource with it.
 * viewBinding is assigned only at the end of the constructor, and every later use throws if it is
 * still null.
 */
package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;

import app.network.request.VolleyQueue;
import app.common.ui.DeviceNumberMasker;
import app.nsi.login.StyleAttributes;
import app.overview.model.OverviewModel;
import app.session.SessionStore;
import app.ui.binding.PaymentDetailsBinding;

import com.google.gson.GsonBuilder;

public final class WarningView extends ConstraintLayout {
    public final Context context;
    public final AttributeSet attributes;
    /**
     * Assigned only after every view lookup succeeds; setTypeAndStyle and showWarning throw an
     * uninitialized-property exception while it is null.
     */
    public PaymentDetailsBinding viewBinding;

    public WarningView(Context mContext, AttributeSet attributes) {
        super(mContext, attributes);
        this.context = mContext;
        this.attributes = attributes;
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this view; the layout's root element must be a ConstraintLayout for the cast
        // when the binding is built.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_warning_notification_layout, this, false);
        addView(root);
        // bind the inflated layout, reporting the first view that is missing
        int missingId = R.id.descriptionWarningTextView;
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // that view's id; a layout without warningImageView, for example, passes every earlier
        // check and fails with that id.
        TextView descriptionTextView = (TextView) root.findViewById(R.id.descriptionWarningTextView);
        if (descriptionTextView != null) {
            missingId = R.id.groupWarningItems;
            Group itemsGroup = (Group) root.findViewById(R.id.groupWarningItems);
            if (itemsGroup != null) {
                missingId = R.id.itemAddMinimumTextView;
                TextView addMinimumTextView = (TextView) root.findViewById(R.id.itemAddMinimumTextView);
                if (addMinimumTextView != null) {
                    missingId = R.id.itemAddMinimumValueTextView;
                    TextView addMinimumValueTextView = (TextView) root.findViewById(R.id.itemAddMinimumValueTextView);
                    if (addMinimumValueTextView != null) {
                        missingId = R.id.itemYourCurrentBalanceTextView;
                        TextView balanceTextView = (TextView) root.findViewById(R.id.itemYourCurrentBalanceTextView);
                        if (balanceTextView != null) {
                            missingId = R.id.itemYourCurrentBalanceValueTextView;
                            TextView balanceValueTextView = (TextView) root.findViewById(R.id.itemYourCurrentBalanceValueTextView);
                            if (balanceValueTextView != null) {
                                missingId = R.id.itemYourPlanTextView;
                                TextView planTextView = (TextView) root.findViewById(R.id.itemYourPlanTextView);
                                if (planTextView != null) {
                                    missingId = R.id.itemYourPlanValueTextView;
                                    TextView planValueTextView = (TextView) root.findViewById(R.id.itemYourPlanValueTextView);
                                    if (planValueTextView != null) {
                                        missingId = R.id.rightGuideline;
                                        Guideline rightGuideline = (Guideline) root.findViewById(R.id.rightGuideline);
                                        if (rightGuideline != null) {
                                            missingId = R.id.titleWarningNotificationTextView;
                                            TextView titleTextView = (TextView) root.findViewById(R.id.titleWarningNotificationTextView);
                                            if (titleTextView != null) {
                                                missingId = R.id.warningImageView;
                                                ImageView warningImageView = (ImageView) root.findViewById(R.id.warningImageView);
                                                if (warningImageView != null) {
                                                    // Argument order must match the
                                                    // PaymentDetailsBinding constructor, because several
                                                    // arguments share the TextView type and a swap would
                                                    // still compile.
                                                    PaymentDetailsBinding viewWarningNotificationLayoutBinding = new PaymentDetailsBinding(
                                                            (ConstraintLayout) root, descriptionTextView, itemsGroup,
                                                            addMinimumTextView, addMinimumValueTextView, balanceTextView,
                                                            balanceValueTextView, planTextView, planValueTextView,
                                                            rightGuideline, titleTextView, warningImageView);
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewWarningNotificationLayoutBinding, "ViewWarningNotificationL\u2026rom(context), this, true)");
                                                    viewBinding = viewWarningNotificationLayoutBinding;
                                                    // Reads the integer at index 3 of
                                                    // StyleAttributes.attrsGroupF, defaulting to 0 when
                                                    // the attribute is absent; recycling the TypedArray
                                                    // afterwards returns it for reuse.
                                                    TypedArray typedArray = getContext().obtainStyledAttributes(this.attributes, StyleAttributes.attrsGroupF, 0, 0);
                                                    setTypeAndStyle(typedArray.getInteger(3, 0));
                                                    typedArray.recycle();
                                                    return;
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
        }
        // Reached only when a lookup failed; getResourceName turns the saved id into its full
        // resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Style 0 shows the binding's titleTextView and hides detailsGroup, style 1 does the opposite,
     * and any other value leaves both as the layout inflated them.
     */
    private void setTypeAndStyle(int style) {
        if (style != 0) {
            if (style != 1)
                return;
            PaymentDetailsBinding binding = viewBinding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            TextView textView = binding.titleTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.descriptionWarningTextView");
            // GONE rather than INVISIBLE, so the hidden view takes no space in the constraint
            // layout.
            textView.setVisibility(View.GONE);
            PaymentDetailsBinding binding1 = viewBinding;
            if (binding1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            Group group = binding1.detailsGroup;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "viewBinding.groupWarningItems");
            group.setVisibility(View.VISIBLE);
            return;
        }
        PaymentDetailsBinding binding = viewBinding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        TextView textView = binding.titleTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.descriptionWarningTextView");
        textView.setVisibility(View.VISIBLE);
        PaymentDetailsBinding binding2 = viewBinding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        Group group2 = binding2.detailsGroup;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group2, "viewBinding.groupWarningItems");
        group2.setVisibility(View.GONE);
    }

    /**
     * The type decides the format arguments: SUSPENDED passes the masked number, the expiry and
     * the amount, while GRACE passes only the amount and the expiry, each in the order its message
     * resource expects.
     */
    public final void showWarning(WarningType type, float amount, String expiry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiry, "expiry");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        VolleyQueue.Companion companion = VolleyQueue.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        companion.getInstance(context).getRequestQueue();
        Context context2 = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
        SessionStore store = SessionStore.companionInstance;
        SessionStore.getInstance();
        // A null overview response is treated as empty, so both an empty response and an
        // unparseable one end with a default OverviewModel.
        String json = SessionStore.getInstance().getOverviewResponse();
        if (json == null)
            json = "";
        OverviewModel model;
        if (!(json.length() == 0)) {
            try {
                // Gson errors are printed and swallowed; the null model left behind is replaced by
                // the default below.
                model = new GsonBuilder().create().fromJson(json, OverviewModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                model = null;
            }
            OverviewModel parsedModel = model;
            if (parsedModel == null) {
                parsedModel = new OverviewModel(null, null, null, 7);
            }
            model = parsedModel;
        } else {
            model = new OverviewModel(null, null, null, 7);
        }
        // May be null; the SUSPENDED branch then masks an empty string instead of a number.
        DeviceSummary summary = model.getDeviceSummary();
        // Branches on the enum's ordinal, so ordinal 0 is SUSPENDED and 1 is GRACE; the final else
        // covers any ordinal beyond the two constants.
        int i = type.ordinal();
        String message;
        if (i == 0) {
            String s = "";
            if (summary != null) {
                String num = summary.getTelephoneNumber();
                if (num != null) {
                    s = num;
                }
            }
            String mask = DeviceNumberMasker.mask(s);
            Context context3 = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
            // amount is passed as a boxed Float, so the matching placeholder in the resource must
            // accept a floating-point value.
            message = context3.getResources().getString(type.messageRes, mask, expiry, amount);
        } else if (i == 1) {
            Context context4 = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
            message = context4.getResources().getString(type.messageRes, amount, expiry);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "when (type) {\n          \u2026)\n            }\n        }");
        PaymentDetailsBinding binding = viewBinding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // The binding's fourthValueTextView gets the title string, and its titleTextView gets the
        // formatted message.
        binding.fourthValueTextView.setText(type.titleRes);
        PaymentDetailsBinding binding1 = viewBinding;
        if (binding1 != null) {
            TextView textView = binding1.titleTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.descriptionWarningTextView");
            textView.setText(message);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    /**
     * Each constant pairs a title string resource with a message format resource; because
     * showWarning switches on ordinal, reordering the constants would swap the format arguments
     * used for each message.
     */
    public enum WarningType {
        SUSPENDED(R.string.warning_suspended_title, R.string.warning_suspended_message),
        GRACE(R.string.warning_grace_title, R.string.warning_grace_message);

        public final int titleRes;
        public final int messageRes;

        WarningType(int titleRes, int messageRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

    }
}
