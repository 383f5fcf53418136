/*
 * Shows roaming usage. The constructor inflates a layout into this ConstraintLayout, binds its
 * header, subheader, allowance, charges and details-button views into fields once, and offers
 * setters for their text. The title, subtitle and button-label setters also set a lowercase copy
 * as the content description, which accessibility services read. On tablets, a configuration
 * change adjusts the header's start margin, a guideline's margin and a message container's padding
 * when app_type matches one string resource and not another. Those views come from findCachedView,
 * which remembers id lookups in a map.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import app.usage.click.RoamingClickListener;

import app.throttle.model.ThrottleOveragePlaceholder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RoamingViewComponent extends ConstraintLayout {
    public static final int DEFAULT_STATE;
    public final Context context;
    /**
     * Created lazily by findCachedView; maps boxed view ids to views found under this layout.
     */
    public HashMap viewCache;
    public View rootView;
    public TextView usedLabelView;
    public TextView headerView;
    public TextView subHeaderView;
    public TextView allowanceView;
    public TextView allowanceUnitView;
    public RelativeLayout usageContainer;
    public TextView chargesLabelView;
    public TextView chargesValueView;
    public Button viewDetailsButton;

    static {
        DEFAULT_STATE = 0;
    }

    public RoamingViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout_ attributes of the layout root are dropped, and addView
        // gives the root this layout's default parameters.
        View view = inflater.inflate(R.layout.usage_roaming_view, null);
        this.rootView = view;
        addView(view);
        View view2 = this.rootView;
        // A lookup returns null for an id absent from the layout. The setters below null-check the
        // fields they use.
        this.usedLabelView = view2 != null ? (TextView) view2.findViewById(R.id.roamingUsedLabelTV) : null;
        View view3 = this.rootView;
        this.headerView = view3 != null ? (TextView) view3.findViewById(R.id.roamingHeaderTv) : null;
        View view4 = this.rootView;
        this.subHeaderView = view4 != null ? (TextView) view4.findViewById(R.id.roamingSubHeaderTv) : null;
        View view5 = this.rootView;
        this.allowanceView = view5 != null ? (TextView) view5.findViewById(R.id.roamingAllowanceTV) : null;
        View view6 = this.rootView;
        this.allowanceUnitView = view6 != null ? (TextView) view6.findViewById(R.id.roamingAllowanceUnitTV) : null;
        View view7 = this.rootView;
        this.chargesLabelView = view7 != null ? (TextView) view7.findViewById(R.id.chargesLabelTv) : null;
        View view8 = this.rootView;
        this.chargesValueView = view8 != null ? (TextView) view8.findViewById(R.id.chargesValueTv) : null;
        View view9 = this.rootView;
        this.viewDetailsButton = view9 != null ? (Button) view9.findViewById(R.id.roamingViewDetailsButton) : null;
        View view10 = this.rootView;
        this.usageContainer = view10 != null ? (RelativeLayout) view10.findViewById(R.id.roamingUsageContainer) : null;

        Button button = this.viewDetailsButton;
        if (button != null) {
            button.setOnClickListener(new RoamingClickListener(this));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only devices whose isTablet boolean resource is true get the adjusted margins.
        if (getResources().getBoolean(R.bool.isTablet)) {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getResources().getString(R.string.app_type);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getString(R.string.app_type)");
            // The margins apply only when the app type is the bell app and not the virgin one
            if (!Intrinsics.areEqual(string, context.getResources().getString(R.string.virgin_mobile_app))
                    && Intrinsics.areEqual(string, context.getResources().getString(R.string.bell_mobile_app))) {
                // Worked case: when app_type equals the second compared resource, the first check
                // also passes, unless both resources hold the same text; in that case nothing
                // changes.
                Context context2 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                // The header and the guideline get their start margin from
                // margin_side_plus_content_padding_16. The message container's side padding uses
                // margin_side_0dp.
                int dimensionPixelSize = context2.getResources()
                        .getDimensionPixelSize(R.dimen.margin_side_plus_content_padding_16);
                Context context3 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                int dimensionPixelSize2 = context3.getResources().getDimensionPixelSize(R.dimen.margin_side_0dp);
                TextView textView = this.headerView;
                ViewGroup.LayoutParams layoutParams = textView != null ? textView.getLayoutParams() : null;
                // The header's params change only when the header sits in a RelativeLayout. A
                // missing header, or any other parent type, leaves them alone. The params object
                // is modified in place.
                if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                    layoutParams = null;
                }
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                if (layoutParams2 != null) {
                    layoutParams2.setMarginStart(dimensionPixelSize);
                }
                // Throws through the Intrinsics check if guideline11 is not found, so the layout
                // must contain that id.
                Guideline guideline = (Guideline) findCachedView(R.id.guideline11);
                Intrinsics.checkExpressionValueIsNotNull(guideline, "guideline11");
                // The guideline keeps its own ConstraintLayout params and receives the same start
                // margin as the header.
                ViewGroup.LayoutParams guidelineParams = guideline.getLayoutParams();
                if (guidelineParams instanceof ConstraintLayout.LayoutParams) {
                    ((ConstraintLayout.LayoutParams) guidelineParams).setMarginStart(dimensionPixelSize);
                    // setLayoutParams makes the guideline request a new layout pass, so the new
                    // margin takes effect.
                    guideline.setLayoutParams(guidelineParams);
                }
                RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.roamingMessageContainer);
                // Equal left and right padding, with zero top and bottom.
                relativeLayout.setPadding(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
            }
        }
    }

    /**
     * Checks the map first, then falls back to findViewById on this layout and stores the result.
     * A null result is stored too but reads back as null, so a missing id is searched again on
     * every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void setRoamingTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView textView = this.headerView;
        if (textView != null) {
            textView.setText(title);
        }
        TextView textView2 = this.headerView;
        if (textView2 != null) {
            // The description is built from the text read back from the view. A title "Roaming
            // Pass" gives "roaming pass". toLowerCase follows the device's default locale.
            String lowerCase = String.valueOf(textView2 != null ? textView2.getText() : null).toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
            textView2.setContentDescription(lowerCase);
        }
    }

    public final void setRoamingSubTitle(String subtitle) {
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        TextView textView = this.subHeaderView;
        if (textView != null) {
            textView.setText(subtitle);
        }
        TextView textView2 = this.subHeaderView;
        if (textView2 != null) {
            // Here the description is lowercased from the argument itself, not read back from the
            // view.
            String lowerCase = subtitle.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
            textView2.setContentDescription(lowerCase);
        }
    }

    public final void setRoamingButtonLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Button button = this.viewDetailsButton;
        if (button != null) {
            button.setText(label);
        }
        Button button2 = this.viewDetailsButton;
        if (button2 != null) {
            // Same pattern for the button: a label "View Details" gets the description "view
            // details".
            String lowerCase = label.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
            button2.setContentDescription(lowerCase);
        }
    }

    public final void setAllowance(ThrottleOveragePlaceholder usage) {
        Intrinsics.checkParameterIsNotNull(usage, "usage");
        if (this.usedLabelView != null) {
            throw null;
        }
        if (this.allowanceView != null) {
            throw null;
        }
        if (this.allowanceUnitView != null) {
            throw null;
        }
        throw null;
    }

    public final void setCharges(ThrottleOveragePlaceholder usage) {
        Intrinsics.checkParameterIsNotNull(usage, "usage");
        throw null;
    }
}
