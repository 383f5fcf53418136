/*
 * Shows a usage arc component that inflates its own header layout and finds its child views
 * through an id-to-view cache created on first use. Its methods set the date range text and its
 * content description, turn the middle arc to the rerated color, set the plan title, and attach
 * click handlers to the info icon and the overage button. Each click handler is wrapped in
 * ClickTracer enter and exit calls.
 */
package ca.evtara.nmf.ui.view.usage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ca.evtara.nmf.ui.view.usage.view.ArcView;
import ca.evtara.nmf.ui.view.usage.view.FullArcComponent;
import ca.mellevel.garnerel.mypcmobile.R;

import app.http.task.ClickTracer;

import app.throttle.model.ThrottleStatusPlaceholder;

import java.util.HashMap;

public final class ModifiedFullArcComponent extends FullArcComponent {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps view ids, stored as Integer keys, to the views found for them. A null result is stored
     * too, but it is searched for again on the next call, because a null entry looks the same as a
     * missing one.
     */
    public HashMap viewCache;

    @Override
    public void setAllowanceStatus1(String str) {
        super.setAllowanceStatus1(str);
        getUsage();
        throw null;
    }

    @Override
    public void setAllowanceStatus2(String str) {
        super.setAllowanceStatus2(str);
        getUsage();
        throw null;
    }

    @Override
    public void setArcColorOnReRation(boolean z) {
        if (z) {
            // The arc is recolored only when the flag is true. When it is false, the arc keeps
            // whatever color it already has.
            ArcView arcView = (ArcView) findCachedView(R.id.arcViewMiddle);
            int a1 = ContextCompat.getColor(getContext(), R.color.rerated_change_arc_color);
            arcView.setArcColor(a1);
        }
    }

    @Override
    public void setBannerDetails(ThrottleStatusPlaceholder banner) {
        throw null;
    }

    @Override
    public void setShowIntegerValuesOnly(boolean z) {
        getUsage();
        throw null;
    }

    public ModifiedFullArcComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((ImageView) findCachedView(R.id.infoIconIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.enterEvent(clickEvent, view);
                try {
                    // The listener field is read at click time, so a listener set after
                    // construction is still called. When none is set, the click is only traced.
                    FullArcComponent.Listener rerationLearnMoreListener = ModifiedFullArcComponent.this.rerationLearnMoreListener;
                    if (rerationLearnMoreListener != null) {
                        rerationLearnMoreListener.onRerationLearnMore();
                    }
                } finally {
                    // exitEvent sits in finally so every enterEvent has a matching exit, even when
                    // the listener throws.
                    ClickTracer.exitEvent(clickEvent);
                }
            }
        });
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View inflateContentView() {
        // The layout is inflated with a null parent, so the view returned is detached and not yet
        // part of this component.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.modified_full_arc_with_header, null);
        return inflate;
    }

    @Override
    public void setDateRange(String str) {
        // Each lookup is null-checked, so a layout without dateRangeTV leaves the date unset
        // instead of failing.
        TextView textView = (TextView) findCachedView(R.id.dateRangeTV);
        if (textView != null) {
            textView.setText(str);
        }
        TextView textView2 = (TextView) findCachedView(R.id.dateRangeTV);
        if (textView2 != null) {
            textView2.setVisibility(0);
        }
        TextView textView3 = (TextView) findCachedView(R.id.dateRangeTV);
        if (textView3 != null) {
            TextView textView4 = (TextView) findCachedView(R.id.dateRangeTV);
            // The content description is the lowercase form of the text just set, using the
            // default locale, so "Billing Period" becomes "billing period". String.valueOf turns
            // null text into "null".
            String lowerCase = String.valueOf(textView4 != null ? textView4.getText() : null).toLowerCase();
            textView3.setContentDescription(lowerCase);
        }
    }

    @Override
    public void setOnOverageButtonClick(FullArcComponent.OverageListener listener) {
        // Nothing is attached when the layout has no overage button.
        Button button = (Button) findCachedView(R.id.overageButton);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                    ClickTracer.enterEvent(clickEvent, view);
                    try {
                        FullArcComponent component = ModifiedFullArcComponent.this;
                        int defaultValue = ModifiedFullArcComponent.DEFAULT_VALUE;
                        component.getUsage();
                        throw null;
                    } finally {
                        ClickTracer.exitEvent(clickEvent);
                    }
                }
            });
        }
    }

    @Override
    public void setFlexOverageWarningInfoZoneListener(View.OnClickListener onClickListener) {
    }

    public final void setWhiBannerTitle(String title) {
        // There is no null check here, unlike in setDateRange, so the layout must contain
        // planTitleTV or a NullPointerException is thrown.
        TextView textView = (TextView) findCachedView(R.id.planTitleTV);
        textView.setText(title);
    }
}
