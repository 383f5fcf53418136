/*
 * Inflates a home-data roaming layout into this ConstraintLayout and keeps references to its
 * title, subtitle and details button. It offers setters for the subtitle and the button text. The
 * constructor attaches a click listener, built with this component, to the button.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;

import app.usage.click.HomeRoamingClickListener;

import app.throttle.model.ThrottleOveragePlaceholder;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRoamingViewComponent extends ConstraintLayout {
    public static final int DEFAULT_STATE;
    public final Context context;
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public Button viewDetailsButton;

    static {
        DEFAULT_STATE = 0;
    }

    public HomeRoamingViewComponent(Context context, AttributeSet attributeSet) {
        // The context and attribute set are passed up, so XML attributes given to this view are
        // applied to the ConstraintLayout itself.
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent drops the layout_ attributes of the root element; addView then applies
        // this layout's default parameters.
        View view = inflater.inflate(R.layout.usage_roaming_view_home_data, null);
        this.rootView = view;

        addView(view);
        View view2 = this.rootView;
        // Any id missing from the layout leaves its field null, and the setters then skip that
        // view.
        this.titleView = view2 != null ? (TextView) view2.findViewById(R.id.homeDataTitleTv) : null;
        View view3 = this.rootView;
        this.subtitleView = view3 != null ? (TextView) view3.findViewById(R.id.homeDataSubtitleTv) : null;
        View view4 = this.rootView;
        this.viewDetailsButton = view4 != null ? (Button) view4.findViewById(R.id.homeDataViewDetailsButton) : null;
        Button button = this.viewDetailsButton;
        if (button != null) {
            button.setOnClickListener(new HomeRoamingClickListener(this));
        }
    }

    public final void setRoamingTitle(ThrottleOveragePlaceholder roamingUsageModel) {
        Intrinsics.checkParameterIsNotNull(roamingUsageModel, "roamingUsageModel");
        throw null;
    }

    /**
     * Throws through the Intrinsics check on a null subtitle. Otherwise it sets the subtitle as
     * the view's text when that view exists.
     */
    public final void setRoamingSubTitle(String subtitle) {
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        TextView textView = this.subtitleView;
        if (textView != null) {
            textView.setText(subtitle);
        }
    }

    /**
     * Sets only the visible button text. Unlike RoamingViewComponent, no content description is
     * derived.
     */
    public final void setRoamingButtonLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Button button = this.viewDetailsButton;
        if (button != null) {
            button.setText(label);
        }
    }

    public interface Listener {
    }
}
