/*
 * RelativeLayout that inflates the travel pass usage item and fills its allowance labels through a
 * lazily built id-to-view cache. ActionListener is the callback type that ButtonClickListener
 * invokes when the travel pass button is clicked. On tablet configuration changes in the Bell app
 * variant, the header and inner ConstraintLayout get equal side padding from a dimension resource.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TravelPassComponent extends RelativeLayout {
    public final Context context;
    /**
     * Root of the inflated layout, kept in addition to being added as a child.
     */
    public View contentView;
    public HashMap viewCache;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Resources resources = getResources();
        if (resources.getBoolean(R.bool.isTablet)) {
            Context context = getContext();
            String string = context.getResources().getString(R.string.app_type);
            boolean notBellApp = false;
            // notBellApp is false only when app_type differs from the Virgin string and equals the
            // Bell string.
            if (Intrinsics.areEqual(string, context.getResources().getString(R.string.virgin_mobile_app)) || !Intrinsics.areEqual(string, context.getResources().getString(R.string.bell_mobile_app))) {
                notBellApp = true;
            }
            // Only the Bell app changes its side padding on tablets.
            if (!notBellApp) {
                Context context2 = getContext();
                Resources resources2 = context2.getResources();
                int dimensionPixelSize = resources2.getDimensionPixelSize(R.dimen.margin_side_0dp);
                View findViewById = findViewById(R.id.travelUsageHeaderView);
                View view = findViewById;
                // Only left and right padding change here; the header keeps its current top and
                // bottom padding, while the ConstraintLayout below has its top and bottom forced
                // to 0.
                view.setPadding(dimensionPixelSize, view.getPaddingTop(), dimensionPixelSize, view.getPaddingBottom());
                ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.constrainLayoutTravelPass);
                constraintLayout.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
            }
        }
    }

    private final void setManageDataClick(ActionListener actionListener) {
        Button button = (Button) findCachedViewById(R.id.travelPassButton);
        if (button != null) {
            // Each call replaces the button's previous listener; a missing button makes it a
            // no-op.
            button.setOnClickListener(new ButtonClickListener(actionListener));
        }
    }

    /**
     * Same cache as in the usage wheel: null lookups are stored but re-searched, and entries are
     * never removed.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public TravelPassComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // With a null root the inflated layout's root layout_ attributes are ignored and
        // RelativeLayout defaults apply.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.travel_pass_usage_item, null);
        this.contentView = inflate;
        addView(inflate);
    }

    public final void setAllowanceUsedLabel(String label) {
        TextView textView = (TextView) findCachedViewById(R.id.travelUnitOfMeasureTV);
        if (textView != null) {
            textView.setText(label);
        }
    }

    public final void setAllowanceUsed(String value) {
        TextView textView = (TextView) findCachedViewById(R.id.travelAllowanceUsedTV);
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * Single no-argument callback; ButtonClickListener calls it inside its click trace.
     */
    public interface ActionListener {
        void onAction();
    }
}
