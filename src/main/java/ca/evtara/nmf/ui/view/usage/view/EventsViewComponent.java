/*
 * Wraps an inflated events layout inside a ConstraintLayout and exposes setters that put text into
 * its label, counter and value views and show or hide its dial container. The constructor inflates
 * the layout, adds it as a child, and looks up each inner view once into a field. It also attaches
 * a click listener, built with this component, to the details container. On tablets, a
 * configuration change may replace the details container's side padding, depending on the app_type
 * string resource.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;

import app.usage.click.EventsViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EventsViewComponent extends ConstraintLayout {
    public static final int DEFAULT_STATE;
    public final Context context;
    public View rootView;
    public TextView eventValueView;
    public TextView eventCounterView;
    public TextView eventLabelView;
    public RelativeLayout detailsContainer;
    public RelativeLayout dialContainer;

    static {
        DEFAULT_STATE = 0;
    }

    public EventsViewComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout_ attributes on the layout's root element are not applied.
        // addView then gives the root this layout's default parameters.
        View view = inflater.inflate(R.layout.view_usage_events_layout, null);
        this.rootView = view;
        addView(view);
        View view2 = this.rootView;
        // Each lookup gives null when its id is absent from the inflated layout. The setters below
        // check their field and silently do nothing in that case.
        this.eventValueView = view2 != null ? (TextView) view2.findViewById(R.id.eventValueTv) : null;
        View view3 = this.rootView;
        this.eventCounterView = view3 != null ? (TextView) view3.findViewById(R.id.eventsCounter) : null;
        View view4 = this.rootView;
        this.eventLabelView = view4 != null ? (TextView) view4.findViewById(R.id.eventLabelTv) : null;
        View view5 = this.rootView;
        this.detailsContainer = view5 != null ? (RelativeLayout) view5.findViewById(R.id.eventsDetailCL) : null;
        View view6 = this.rootView;
        this.dialContainer = view6 != null ? (RelativeLayout) view6.findViewById(R.id.eventsDialContainer) : null;
        RelativeLayout relativeLayout = this.detailsContainer;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(new EventsViewClickListener(this));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only devices whose isTablet boolean resource is true change their padding; phones keep
        // the layout's own values.
        if (getResources().getBoolean(R.bool.isTablet)) {
            boolean isBellApp;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getResources().getString(R.string.app_type);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getString(R.string.app_type)");
            // The padding applies only when the app type is the bell app and not the virgin one
            isBellApp = !Intrinsics.areEqual(string, context.getResources().getString(R.string.virgin_mobile_app));

            // The flag ends true only when app_type equals the resource checked here and differs
            // from the one checked above. If both resources held the same text, the flag would
            // stay false.
            if (!Intrinsics.areEqual(string, context.getResources().getString(R.string.bell_mobile_app))) {
                isBellApp = false;
            }

            if (isBellApp) {
                Context context1 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context1, "context");
                // Both side paddings take the margin_side_0dp dimension, and top and bottom are
                // set to 0. Nothing here restores the earlier padding if the condition fails on a
                // later change.
                int dimensionPixelSize = context1.getResources().getDimensionPixelSize(R.dimen.margin_side_0dp);
                RelativeLayout relativeLayout = this.detailsContainer;
                if (relativeLayout != null) {
                    relativeLayout.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
                }
            }
        }
    }

    /**
     * Each text setter throws through the Intrinsics check when passed null, before it touches any
     * view.
     */
    public final void setEventTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView textView = this.eventLabelView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Passes the container and the flag to AppUtils.setVisibleOrGone. If the container was not
     * found, the call is skipped.
     */
    public final void setEventDialContainerVisibility(boolean visible) {
        RelativeLayout relativeLayout = this.dialContainer;
        if (relativeLayout != null) {
            AppUtils.setVisibleOrGone(relativeLayout, visible);
        }
    }

    public final void setEventCounter(String eventCount) {
        Intrinsics.checkParameterIsNotNull(eventCount, "eventCount");
        TextView textView = this.eventCounterView;
        if (textView != null) {
            textView.setText(eventCount);
        }
    }

    public final void setEventMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        TextView textView = this.eventValueView;
        if (textView != null) {
            textView.setText(message);
        }
    }
}
