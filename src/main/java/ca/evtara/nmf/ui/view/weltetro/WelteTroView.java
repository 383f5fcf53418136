package ca.evtara.nmf.ui.view.weltetro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;
import app.ui.shared.base.text.FontStyleUtils;
import app.weltetro.arc.UsageArcLayout;
import app.weltetro.arc.WelteTroLayoutChangeListener;

import java.util.HashMap;

/**
 * Shows plan usage on an arc: used amount, unit, percentage, and a remaining amount with a "left"
 * or "over" label. The accessibility descriptions are built from the text views' current text, not
 * from the fields, so each setter writes its text view before rebuilding a description.
 */
public final class WelteTroView extends UsageArcLayout {
    public final AttributeSet attrs;
    public boolean masculine;
    public boolean hasUsage;
    public int daysLeft;
    public String prorationPeriod;
    public String usagePlanUnitOfMeasurement;
    public String planUsageAmount;
    public String remainingUsage;
    public String remainingUsageUnitOfMeasurement;
    public float usagePercentage;
    public String accessibilityContentDescription;
    public HashMap viewCache;
    public ArcProgressView arcView;


    public WelteTroView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.attrs = attrs;
        prorationPeriod = "";
        planUsageAmount = "";
        // These defaults are stored in the fields only; the constructor does not write them to the
        // unit text views.
        usagePlanUnitOfMeasurement = "GB";
        remainingUsage = "";
        remainingUsageUnitOfMeasurement = "MB";
        accessibilityContentDescription = "";

        arcView = (ArcProgressView) findViewById(R.id.usageArcView);
        ArcProgressView arcProgressView = arcView;
        // The arc is looked up by id, so it may be null; every use of it is null-checked.
        if (arcProgressView != null) {
            arcProgressView.initAttributes(attrs, 0);
        }
        // Runs after the arc is initialised so that setUsageUnlimited also reaches the arc.
        initFromStyle();
        addOnLayoutChangeListener(new WelteTroLayoutChangeListener(this));
        TextView textView = (TextView) findCachedView(R.id.usageUsedTextView);
        textView.setText(getUsedText());
    }

    @Override
    public String getAccessibilityContentDescription() {
        return accessibilityContentDescription;
    }

    /**
     * Stores the accessibility content description associated with the view.
     *
     * @param accessibilityContentDescription [String] that describes the content of the view for the accessibility framework.
     */
    @Override
    public void setAccessibilityContentDescription(String accessibilityContentDescription) {
        this.accessibilityContentDescription = accessibilityContentDescription;
    }
    /**
     * attrs parameter property of type [AttributeSet].
     */
    public final AttributeSet getAttrs() {
        return attrs;
    }
    /**
     * daysLeft parameter property of type [Int].
     */
    public int getDaysLeft() {
        return daysLeft;
    }

    @Override
    public boolean getHasUsage() {
        return hasUsage;
    }
    /**
     * Returns the layout resource ID identifying the layout to use for the usage wheel.  This
     * determines the appearance of the view.
     *
     * @return Usage wheel layout resource ID.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.view_usage_wheel;
    }
    /**
     * planUsageAmount parameter property of type [String].
     */
    public String getPlanUsageAmount() {
        return planUsageAmount;
    }

    /**
     * prorationPeriod parameter property of type [String].
     */
    public String getProrationPeriod() {
        return prorationPeriod;
    }
    /**
     * remainingUsage parameter property of type [String].
     */
    public String getRemainingUsage() {
        return remainingUsage;
    }
    /**
     * Gets the text content of the remaining usage description, which is a label that indicates
     * the remaining status of the usage.
     *
     * @return Text content of the remaining usage description.
     */
    public String getRemainingUsageDescription() {
        TextView textView = (TextView) findCachedView(R.id.usageLeftTextView);
        return textView.getText().toString();
    }
    /**
     * remainingUsageUnitOfMeasurement parameter property of type [String].
     */
    public String getRemainingUsageUnitOfMeasurement() {
        return remainingUsageUnitOfMeasurement;
    }

    /**
     * Gets the visibility mode of the remaining usage elements.
     *
     * @return Visibility mode of the remaining usage elements.
     */
    public int getRemainingUsageVisibility() {
        TextView textView = (TextView) findCachedView(R.id.usageLeftTextView);
        return textView.getVisibility();
    }
    /**
     * usagePercentage parameter property of type [Float].
     */
    public float getUsagePercentage() {
        return usagePercentage;
    }
    /**
     * usagePlanUnitOfMeasurement parameter property of type [String].
     */
    public String getUsagePlanUnitOfMeasurement() {
        return usagePlanUnitOfMeasurement;
    }

    /**
     * masculine parameter property of type [Boolean].
     *
     * @param masculine
     */
    public void setMasculine(boolean masculine) {
        this.masculine = masculine;
    }

    /******************************
     * Arc delegate methods
     *****************************/

    @Override
    public void onAnimationStarted() {
        // empty
    }

    /**
     * Rewrites the percentage, left/over label and used label on each progress step, then rebuilds
     * the remaining and used descriptions so they match the new text.
     */
    @Override
    public void onProgressUpdated(float progress, float limitDifference) {
        // Float division truncated toward zero: progress 45 with limit 60 gives 4500 / 60 = 75. A
        // limit of 0 gives Infinity (cast to Integer.MAX_VALUE) or NaN (cast to 0).
        int percentage = (int) (((progress * 100) / ((float) getProgressLimit())));
        TextView textView = (TextView) findCachedView(R.id.usagePercentageTextView);
        textView.setText(getContext().getString(R.string.usage_percentage_format, new Object[]{Integer.valueOf(percentage)}));
        // A difference of exactly 0 still counts as "left"; only a negative value switches to the
        // overage text.
        boolean isOver = limitDifference < 0;
        TextView textView2 = (TextView) findCachedView(R.id.usageLeftTextView);
        textView2.setText(isOver ? getOverText() : getLeftText());
        Group remainingGroup = (Group) findCachedView(R.id.usageRemainingAccessibilityGroup);
        remainingGroup.setContentDescription(getRemainingAccessibilityDescription());
        TextView textView3 = (TextView) findCachedView(R.id.usageUsedTextView);
        textView3.setText(getUsedText());
        Group group = (Group) findCachedView(R.id.usageUsedAccessibilityGroup);
        group.setContentDescription(getUsedAccessibilityDescription());
    }

    @Override
    public void onOverageReached() {
        // empty
    }


    private String getUsedText() {
        if (masculine) {
            String string = getContext().getString(R.string.used_masculine);
            return string;
        }
        String string2 = getContext().getString(R.string.used_default);
        return string2;
    }

    private String getLeftText() {
        if (masculine) {
            String string = getContext().getString(R.string.left_masculine);
            return string;
        }
        String string2 = getContext().getString(R.string.left);
        return string2;
    }

    /**
     * Returns the same string whether or not masculine is set.
     */
    private String getOverText() {
        {
            boolean isMasculine = masculine;
            String string = getContext().getString(R.string.usage_wheel_view_overage);
            return string;
        }
    }

    public void setNewAllowance(boolean value) {
        // empty

    }

    public void setProrated(boolean value) {
        // empty
    }

    public void setOldAllowance(boolean value) {
        // empty
    }

    public void setProratedWithNoOldPlan(boolean value) {
        // empty
    }
    /**
     * Sets whether the usage allowance is unlimited.  Takes a [Boolean] and updates the
     * internal [ArcProgressView] and visibility of the usage content elements.
     *
     * @param unlimited <code>true</code> if the usage allowance is unlimited; <code>false</code>
     *              otherwise.
     */
    @Override
    public void setUsageUnlimited(boolean unlimited) {
        // The arc is updated before the content views, including when unlimited is false.
        ArcProgressView arcProgressView = arcView;
        if (arcProgressView != null) {
            arcProgressView.setUsageUnlimited(unlimited);
        }
        // Only the unlimited case goes through applyUnlimitedState; the limited case just shows
        // the progress content and hides the unlimited image.
        if (unlimited) {
            applyUnlimitedState(unlimited);
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.usageProgressContentConstraintLayout);
        constraintLayout.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findCachedView(R.id.unlimitedUsageImageView);
        imageView.setVisibility(View.GONE);
    }


    /**
     * daysLeft parameter property of type [Int].
     *
     * @param value
     */
    public void setDaysLeft(int value) {
        daysLeft = value;
    }

    @Override
    public void setHasUsage(boolean value) {
        hasUsage = value;
    }

    /**
     * prorationPeriod parameter property of type [String].
     *
     * @param value
     */

    public void setProrationPeriod(String value) {
        prorationPeriod = value;
    }

    /**
     * Sets the amount of usage allowance that is utilized in the plan.  Takes a [String] parameter.
     *
     * @param value Amount of usage allowance that is utilized in the plan.
     */

    public void setPlanUsageAmount(String value) {
        TextView textView = (TextView) findCachedView(R.id.usagePlanTextView);
        // The trailing space separates the amount from the unit text view. The description below
        // reads this text back through AppUtils.removeWhitespace.
        textView.setText(value + ' ');
        planUsageAmount = value;
        Group group = (Group) findCachedView(R.id.usageUsedAccessibilityGroup);
        group.setContentDescription(getUsedAccessibilityDescription());
    }

    /**
     * Sets the remaining amount left of the usage allowance.  Takes a [String] parameter.
     *
     * @param value Remaining amount left of the usage allowance.
     */

    public void setRemainingUsage(String value) {
        // Text is written before the description is rebuilt, because
        // getRemainingAccessibilityDescription reads this view.
        TextView textView = (TextView) findCachedView(R.id.usageRemainingTextView);
        textView.setText(value + ' ');
        remainingUsage = value;
        Group group = (Group) findCachedView(R.id.usageRemainingAccessibilityGroup);
        group.setContentDescription(getRemainingAccessibilityDescription());
    }
    /**
     * Sets the text content of the remaining usage description, which is a label that indicates
     * the remaining status of the usage. Ex. "over", "left", etc.  Takes a [String] parameter.
     *
     * @param value Text content for the remaining usage description.
     */
    public void setRemainingUsageDescription(String value) {
        TextView textView = (TextView) findCachedView(R.id.usageLeftTextView);
        textView.setText(value);
    }

    /**
     * remainingUsageUnitOfMeasurement parameter property of type [String].
     *
     * @param value
     */

    public void setRemainingUsageUnitOfMeasurement(String value) {
        TextView textView = (TextView) findCachedView(R.id.usageRemainingUnitTextView);
        textView.setText(value);
        remainingUsageUnitOfMeasurement = value;
        Group group = (Group) findCachedView(R.id.usageRemainingAccessibilityGroup);
        group.setContentDescription(getRemainingAccessibilityDescription());
    }



    /**
     * Given the mode of visibility, will set all of the various remaining usage elements they
     * should assume this visibility.
     *
     * @param visibility Visibility mode.
     */
    public void setRemainingUsageVisibility(int visibility) {
        TextView textView = (TextView) findCachedView(R.id.usageLeftTextView);
        textView.setVisibility(visibility);
        TextView textView2 = (TextView) findCachedView(R.id.usageRemainingTextView);
        textView2.setVisibility(visibility);
        TextView textView3 = (TextView) findCachedView(R.id.usageRemainingUnitTextView);
        textView3.setVisibility(visibility);
        // The Group carries the accessibility description for the remaining elements, so hiding
        // the text views alone would leave it exposed.
        Group group = (Group) findCachedView(R.id.usageRemainingAccessibilityGroup);
        group.setVisibility(visibility);
    }

    /**
     * Sets the percentage of usage of the total usage allowance.  Takes a [Float] parameter.
     *
     * @param percentage Usage of the total usage allowance, represented as a percentage.
     */

    public void setUsagePercentage(float percentage) {
        TextView textView = (TextView) findCachedView(R.id.usagePercentageTextView);
        Context context = getContext();
        // Truncates toward zero, so 74.9 displays as 74; the field keeps the full float.
        textView.setText(context.getResources().getString(R.string.usage_percentage_format, new Object[]{Integer.valueOf((int) percentage)}));
        usagePercentage = percentage;
        Group group = (Group) findCachedView(R.id.usageUsedAccessibilityGroup);
        group.setContentDescription(getUsedAccessibilityDescription());
    }

    /**
     * Sets the unit of measurement for the usage allowance.  Takes a [String] parameter.
     *
     * @param value Unit of measurement for the usage allowance.
     */

    public void setUsagePlanUnitOfMeasurement(String value) {
        TextView textView = (TextView) findCachedView(R.id.usageUnitTextView);
        textView.setText(value);
        usagePlanUnitOfMeasurement = value;
        Group group = (Group) findCachedView(R.id.usageUsedAccessibilityGroup);
        group.setContentDescription(getUsedAccessibilityDescription());
    }



    /**
     * Creates the map on first use. A null result from findViewById is stored, but null is treated
     * as a miss, so that id is looked up again on every call. Found views stay referenced for the
     * life of this view.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Format: "<remaining> <unit> <left label>", using the texts as currently shown.
     */
    public final String getRemainingAccessibilityDescription() {
        TextView textView = (TextView) findCachedView(R.id.usageRemainingTextView);
        String removeWhitespace = AppUtils.removeWhitespace(textView.getText().toString());
        TextView textView2 = (TextView) findCachedView(R.id.usageRemainingUnitTextView);
        String removeWhitespace2 = AppUtils.removeWhitespace(textView2.getText().toString());
        Context context = getContext();
        // Amount and unit are joined with one space after their own whitespace is removed, so the
        // trailing space set by the setters is not doubled.
        String applyFontStyle = FontStyleUtils.applyFontStyle(context, removeWhitespace + ' ' + removeWhitespace2);
        StringBuilder append = new StringBuilder().append(applyFontStyle).append(' ');
        TextView textView3 = (TextView) findCachedView(R.id.usageLeftTextView);
        return append.append(textView3.getText()).toString();
    }

    /**
     * Format: "<plan amount> <unit>. <used label>, <percentage>", using the texts as currently
     * shown.
     */
    public final String getUsedAccessibilityDescription() {
        TextView textView = (TextView) findCachedView(R.id.usagePlanTextView);
        String removeWhitespace = AppUtils.removeWhitespace(textView.getText().toString());
        TextView textView2 = (TextView) findCachedView(R.id.usageUnitTextView);
        String removeWhitespace2 = AppUtils.removeWhitespace(textView2.getText().toString());
        Context context = getContext();
        String applyFontStyle = FontStyleUtils.applyFontStyle(context, removeWhitespace + ' ' + removeWhitespace2);
        StringBuilder append = new StringBuilder().append(applyFontStyle).append(". ");
        TextView textView3 = (TextView) findCachedView(R.id.usageUsedTextView);
        StringBuilder append2 = append.append(textView3.getText()).append(", ");
        TextView textView4 = (TextView) findCachedView(R.id.usagePercentageTextView);
        return append2.append(textView4.getText()).toString();
    }

    public final void initFromStyle() {
        Context context = getContext();
        // The styled attributes come from the constructor's attrs with no default style. Only this
        // one boolean is read.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UsageView, 0, 0);
        setUsageUnlimited(obtainStyledAttributes.getBoolean(9, false));
        obtainStyledAttributes.recycle();
    }


    /**
     * Fills the arc to its limit in both branches.
     */
    public void applyUnlimitedState(boolean unlimited) {
        setProgress(getProgressLimit());
        if (unlimited) {
            ImageView imageView = (ImageView) findCachedView(R.id.unlimitedUsageImageView);
            imageView.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.usageProgressContentConstraintLayout);
            // 8 is View.GONE.
            constraintLayout.setVisibility(8);
            return;
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.unlimitedUsageImageView);
        imageView2.setVisibility(View.GONE);
        TextView textView = (TextView) findCachedView(R.id.usagePercentageTextView);
        textView.setVisibility(View.GONE);
        // 8 is View.GONE; the remaining label, amount, unit and their accessibility group are
        // hidden together.
        setRemainingUsageVisibility(8);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedView(R.id.usageProgressContentConstraintLayout);
        constraintLayout2.setVisibility(View.VISIBLE);
    }
}
