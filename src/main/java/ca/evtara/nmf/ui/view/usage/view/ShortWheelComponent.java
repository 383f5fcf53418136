/*
 * Custom ConstraintLayout that inflates the short-term usage wheel layout and exposes string
 * setters that reveal and fill its text views. Every setter and the configuration handler find
 * child views through findCachedViewById, whose lazily built map they all share. setPercentageUsed
 * animates a whole-number percentage as a count-up and falls back to plain text otherwise. On
 * tablet configuration changes in the Bell app variant, the start and end guidelines are moved to
 * a fixed inset.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import app.usage.click.ShortWheelClickListener;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ShortWheelComponent extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    /**
     * Map from view id to the child found for it; null until the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Resources resources = getResources();
        // Phones skip everything; on tablets the result depends on the app_type string resource.
        if (resources.getBoolean(R.bool.isTablet)) {
            Context context = getContext();
            String string = context.getResources().getString(R.string.app_type);
            boolean isBellApp = false;
            // True only when app_type differs from the Virgin string and matches the Bell string;
            // any other value leaves the layout untouched.
            if (!Intrinsics.areEqual(string, context.getResources().getString(R.string.virgin_mobile_app)) && Intrinsics.areEqual(string, context.getResources().getString(R.string.bell_mobile_app))) {
                isBellApp = true;
            }
            // Only the Bell app moves its guidelines on tablets.
            if (isBellApp) {
                Context context2 = getContext();
                Resources resources2 = context2.getResources();
                int dimensionPixelSize = resources2.getDimensionPixelSize(R.dimen.margin_side_plus_content_padding_16);
                Guideline guideline2 = (Guideline) findCachedViewById(R.id.guideline11);
                ViewGroup.LayoutParams layoutParams = guideline2.getLayoutParams();
                if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                    layoutParams = null;
                }
                ConstraintLayout.LayoutParams startParams = (ConstraintLayout.LayoutParams) layoutParams;
                if (startParams != null) {
                    // The end guideline below receives this same guideBegin value.
                    startParams.guideBegin = dimensionPixelSize;
                }
                Guideline guideline3 = (Guideline) findCachedViewById(R.id.guideline11);
                // Setting the params back makes the layout re-read the changed guideBegin.
                guideline3.setLayoutParams(startParams);
                Guideline guideline4 = (Guideline) findCachedViewById(R.id.guidelineEnd);
                ViewGroup.LayoutParams layoutParams2 = guideline4.getLayoutParams();
                if (!(layoutParams2 instanceof ConstraintLayout.LayoutParams)) {
                    layoutParams2 = null;
                }
                ConstraintLayout.LayoutParams endParams = (ConstraintLayout.LayoutParams) layoutParams2;
                if (endParams != null) {
                    endParams.guideBegin = dimensionPixelSize;
                }
                Guideline guideline5 = (Guideline) findCachedViewById(R.id.guidelineEnd);
                guideline5.setLayoutParams(endParams);
            }
        }
    }

    /**
     * Returns the cached child for id, or looks it up with findViewById and caches it. A null
     * result is stored too but reads back as a miss, so absent ids are searched again on each
     * call. Cached views are never evicted, so a child replaced later would still be returned from
     * the map.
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

    public ShortWheelComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Inflated with a null root, so the inflated root's own layout_ attributes are not applied
        // before it is added to this component.
        View inflate = LayoutInflater.from(context).inflate(R.layout.short_term_wheel, null);
        // The click listener is attached to the inflated root, not to this component, and receives
        // this component.
        inflate.setOnClickListener(new ShortWheelClickListener(this));
        addView(inflate);
    }

    public final void setUsedDataUnit(String usedUnit) {
        // Visibility 0 is View.VISIBLE; the view is shown before its text is set, and a missing id
        // makes the call a no-op.
        TextView textView = (TextView) findCachedViewById(R.id.usedDataUnit);
        if (textView != null) {
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) findCachedViewById(R.id.usedDataUnit);
        if (textView2 != null) {
            textView2.setText(usedUnit);
        }
    }

    public final void setShortTermData(String shortTermData) {
        TextView textView = (TextView) findCachedViewById(R.id.shortTermDataTV);
        if (textView != null) {
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) findCachedViewById(R.id.shortTermDataTV);
        if (textView2 != null) {
            textView2.setText(shortTermData);
        }
    }

    public final void setActivePartOneTV(String activePartOneString) {
        TextView textView = (TextView) findCachedViewById(R.id.activePartOneTV);
        if (textView != null) {
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) findCachedViewById(R.id.activePartOneTV);
        if (textView2 != null) {
            textView2.setText(activePartOneString);
        }
    }

    public final void setShowIntegerValuesOnly(boolean showIntegerValuesOnly) {
    }

    public final void setActivePartTwoTV(String activePartTwoString) {
        TextView textView = (TextView) findCachedViewById(R.id.activePartTwoTV);
        if (textView != null) {
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) findCachedViewById(R.id.activePartTwoTV);
        if (textView2 != null) {
            textView2.setText(activePartTwoString);
        }
    }

    public final void setAccessibility(String value) {
        // Sets the description on the whole component rather than on any inner text view.
        setContentDescription(value);
    }

    public final void setPercentageUsed(String percentage) {
        TextView textView = (TextView) findCachedViewById(R.id.percentageUsed);
        if (textView != null) {
            textView.setVisibility(0);
        }
        try {
            // Example: "42" counts the label from 0% up to 42% over one second; "42.5", an empty
            // string or null make parseInt throw, which lands in the catch below.
            ValueAnimator animator = ValueAnimator.ofInt(0, Integer.parseInt(percentage));
            animator.setDuration(1000L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    // The view is looked up again on every frame; the cache makes this a map read
                    // after the first.
                    TextView percentageView = (TextView) findCachedViewById(R.id.percentageUsed);
                    if (percentageView != null) {
                        percentageView.setText(animation.getAnimatedValue().toString() + "%");
                    }
                }
            });
            animator.start();
        } catch (Exception unused) {
            // Not a whole number: show the text as it is, without animating.
            TextView textView2 = (TextView) findCachedViewById(R.id.percentageUsed);
            if (textView2 != null) {
                textView2.setText(percentage + "%");
            }
        }
    }
}
