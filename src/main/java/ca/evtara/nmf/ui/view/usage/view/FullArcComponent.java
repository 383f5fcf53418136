/*
 * Builds a usage card view. It inflates one layout into itself and exposes setters that push text,
 * colours, visibility and accessibility descriptions into child views, found through a lazy id
 * cache. Setting any of the three drawLines flags recolours many child texts, changes how the
 * status setters style a matching status string, and makes onDrawForeground hatch rectangles taken
 * from child view bounds. The billed flags and the drawLines flags are read only when later
 * setters run, so set them first. Button clicks reach the listener interfaces at the end of the
 * class through small adapter classes.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.mellevel.garnerel.mypcmobile.R;

import app.throttle.model.ThrottleNotePlaceholder;
import app.throttle.model.ThrottleStatusPlaceholder;
import app.usage.model.UsageBaseModel;

import java.util.HashMap;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public class FullArcComponent extends LinearLayout {

    public BannerClickListener bannerListener;

    /**
     * billedOverage, billedFlex and billedPpu are checked by setDaysLeft and setDayLeftLabel in
     * that order, and the first one that is true decides the styling.
     */
    public boolean billedFlex;

    public boolean billedOverage;

    public boolean billedPpu;

    public ProrationAboutClickListener prorationAboutListener;

    public SharedUsageAboutClickListener sharedUsageAboutListener;

    /**
     * Called by IndexedClickListener for index 0; while null, that click does nothing between its
     * b.e and b.g calls.
     */
    public Listener rerationLearnMoreListener;

    public OldPlanClickListener oldPlanListener;

    /**
     * When true, onDrawForeground hatches the usage header's width down to the shared breakdown or
     * this view's bottom, and its setter also recolours the two description texts.
     */
    public boolean drawLinesOnFullArc;

    /**
     * When true, onDrawForeground hatches the full-arc include's width down to the shared
     * breakdown or this view's bottom.
     */
    public boolean drawLinesForSharedUsage;

    /**
     * When true, onDrawForeground hatches the rerated container's width, starting below the usage
     * header.
     */
    public boolean drawLinesInCenterOnly;

    /**
     * Boxed, so it stays null until setMArcColor or setArcColor stores a value.
     */
    public Integer arcColor;

    /**
     * Configured in the constructor with the over-age colour: a 1px stroke with 30px text, beside
     * overAgePaint's 2px stroke.
     */
    public Paint labelPaint;

    public Paint overAgePaint;

    /**
     * Stroke paint used for every hatching line in drawDashedLine; it is final, so it is created
     * first in the constructor.
     */
    public final Paint reratedPaint;

    /**
     * Raw map from a boxed view id to its View, created on the first findCachedView call.
     */
    public HashMap viewCache;

    /**
     * Constructor FullArcComponent.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public FullArcComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which is also used by the two paints below.
        this.reratedPaint = new Paint(1);
        // The layout is inflated with no parent, so it has no layout params; the next two lines
        // give this view and the child match-parent width (-1) and wrap-content height (-2).
        View view = this.inflateContentView();
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.addView(view);
        Paint paint = this.overAgePaint = new Paint(1);
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.over_age_color));
        // STROKE style means any text drawn with this paint is outlined, not filled.
        paint = this.labelPaint = new Paint(1);
        paint.setStrokeWidth(1.0F);
        paint.setTextSize(30.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.over_age_color));
        // Thin 0.5px stroke in the rerated line colour, so the hatching stays light.
        this.reratedPaint.setColor(ContextCompat.getColor(context, R.color.rerated_lined_color));
        this.reratedPaint.setStyle(Paint.Style.STROKE);
        this.reratedPaint.setStrokeWidth(0.5F);
        // The learn-more button is null-checked, but the two about text views below are
        // dereferenced directly and must exist in the layout.
        Button learnMoreButton = (Button) this.findCachedView(R.id.learnMoreButton);
        if (learnMoreButton != null) {
            learnMoreButton.setOnClickListener(new IndexedClickListener(0, this));
        }

        // A LinearLayout does not draw itself by default, so its draw() and with it
        // onDrawForeground would be skipped; clearing willNotDraw lets the hatching run.
        this.setWillNotDraw(false);
        TextView aboutTextView = (TextView) this.findCachedView(R.id.prorationAboutTextView);
        aboutTextView.setOnClickListener(new IndexedClickListener(1, this));
        aboutTextView = (TextView) this.findCachedView(R.id.sharedDetailsTextView);
        aboutTextView.setOnClickListener(new IndexedClickListener(2, this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets are adjusted, and only on a configuration change; nothing here runs at
        // construction, and padding set here is not undone if the condition later fails.
        if (this.getResources().getBoolean(R.bool.isTablet)) {
            Context context = this.getContext();
            String appType = context.getResources().getString(R.string.app_type);
            // True when the app-type string matches the second app-type resource and not the
            // first.
            boolean applyTabletPadding = !appType.equals(context.getResources().getString(R.string.virgin_mobile_app)) && appType.equals(context.getResources().getString(R.string.bell_mobile_app));
            if (applyTabletPadding) {
                context = this.getContext();
                // This one dimension becomes the left and right padding of every container below;
                // top and bottom padding are zeroed on the two RelativeLayouts but kept on the
                // three includes.
                int marginSize = context.getResources().getDimensionPixelSize(R.dimen.margin_side_0dp);
                RelativeLayout cachedHomeDataContainer = (RelativeLayout) this.findCachedView(R.id.homeDataContainer);
                RelativeLayout homeDataContainer = (RelativeLayout) this.findCachedView(R.id.homeDataContainer);
                homeDataContainer.setPadding(marginSize, 0, marginSize, 0);
                // This container is padded only when a view with that id is found.
                if ((RelativeLayout) this.findCachedView(R.id.overageButtonContainer) != null) {
                    ((RelativeLayout) this.findCachedView(R.id.overageButtonContainer)).setPadding(marginSize, 0, marginSize, 0);
                }

                // These three lookups bypass the cache and have no null check, so all three ids
                // must exist.
                View view = this.findViewById(R.id.includeNotificationHeader);
                view.setPadding(marginSize, view.getPaddingTop(), marginSize, view.getPaddingBottom());
                view = this.findViewById(R.id.includeFullArcView);
                view.setPadding(marginSize, view.getPaddingTop(), marginSize, view.getPaddingBottom());
                view = this.findViewById(R.id.includeUsageHeaderView);
                view.setPadding(marginSize, view.getPaddingTop(), marginSize, view.getPaddingBottom());
            }

        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        // The hatching is drawn after super, so it lands on top of the children and any foreground
        // drawable.
        super.onDrawForeground(canvas);
        // Each enabled flag draws its own rectangle, so the hatching overlaps when several are
        // set; the bounds come from getLeft, getTop, getRight and getBottom, which are relative to
        // each view's own parent.
        if (this.drawLinesInCenterOnly) {
            View view = this.findCachedView(R.id.fullArcLayoutReratedView);
            float leftReratedContainerX = (float) view.getLeft();
            view = this.findCachedView(R.id.fullArcLayoutReratedView);
            float topReratedContainerY = (float) view.getTop();
            view = this.findCachedView(R.id.includeUsageHeaderView);
            // The top edge is the header's bottom plus the rerated container's top; for example, a
            // header bottom of 120 and a container top of 40 give 160.
            float lineTopY = (float) view.getBottom() + topReratedContainerY;
            view = this.findCachedView(R.id.fullArcLayoutReratedView);
            float rightReratedContainerX = (float) view.getRight();
            LinearLayout sharedContainer = (LinearLayout) this.findCachedView(R.id.sharedBreakDownContainer);
            Number lineBottomY;
            // sharedBreakDownContainer must exist. A nonzero top becomes the bottom edge, and a
            // top of exactly 0 selects the fallback.
            if (sharedContainer.getTop() != 0) {
                sharedContainer = (LinearLayout) this.findCachedView(R.id.sharedBreakDownContainer);
                lineBottomY = sharedContainer.getTop();
            } else {
                // The fallback adds three bottoms, for example 300 + 120 + 60 = 480; lineBottomY
                // holds either this float or the int top above until floatValue() unboxes it.
                lineBottomY = (float) this.findCachedView(R.id.fullArcLayoutReratedView).getBottom() + (float) this.findCachedView(R.id.includeUsageHeaderView).getBottom() + (float) this.findCachedView(R.id.includeNotificationHeader).getBottom();
            }
            if (canvas != null) {
                // drawDashedLine draws on the canvas without checking it, so the null check sits
                // here instead.
                this.drawDashedLine(leftReratedContainerX, lineTopY, rightReratedContainerX, lineBottomY.floatValue(), canvas);
            }
        }

        // Spans the usage header's width from its top edge down to the shared breakdown's top or,
        // when that top is 0, this view's bottom.
        if (this.drawLinesOnFullArc) {
            View view = this.findCachedView(R.id.includeUsageHeaderView);
            float left = (float) view.getLeft();
            view = this.findCachedView(R.id.includeUsageHeaderView);
            float top = (float) view.getTop();
            view = this.findCachedView(R.id.includeUsageHeaderView);
            float right = (float) view.getRight();
            LinearLayout sharedContainer = (LinearLayout) this.findCachedView(R.id.sharedBreakDownContainer);
            int bottom;
            if (sharedContainer.getTop() != 0) {
                sharedContainer = (LinearLayout) this.findCachedView(R.id.sharedBreakDownContainer);
                bottom = sharedContainer.getTop();
            } else {
                bottom = this.getBottom();
            }
            if (canvas != null) {
                this.drawDashedLine(left, top, right, (float) bottom, canvas);
            }
        }

        // Same shape as the block above, but it uses the full-arc include's left, top and right
        // edges.
        if (this.drawLinesForSharedUsage) {
            View view = this.findCachedView(R.id.includeFullArcView);
            float left = (float) view.getLeft();
            view = this.findCachedView(R.id.includeFullArcView);
            float top = (float) view.getTop();
            view = this.findCachedView(R.id.includeFullArcView);
            float right = (float) view.getRight();
            LinearLayout sharedContainer = (LinearLayout) this.findCachedView(R.id.sharedBreakDownContainer);
            int bottom;
            if (sharedContainer.getTop() != 0) {
                sharedContainer = (LinearLayout) this.findCachedView(R.id.sharedBreakDownContainer);
                bottom = sharedContainer.getTop();
            } else {
                bottom = this.getBottom();
            }
            if (canvas != null) {
                this.drawDashedLine(left, top, right, (float) bottom, canvas);
            }
        }

    }

    public void setArcColorOnReRation(boolean isRerated) {
        // With false the method returns at once; with true it recolours the middle arc with the
        // rerated arc colour.
        if (!isRerated) {
            return;
        }
        ArcView arcView = (ArcView) this.findCachedView(R.id.arcViewMiddle);
        int color = ContextCompat.getColor(this.getContext(), R.color.rerated_change_arc_color);
        arcView.setArcColor(color);
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usage");
        throw null;
    }

    public View findCachedView(int id) {
        // The map is created on the first call, which is already made from inside the constructor.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key. A cached null counts as a miss, so an id
        // absent from the layout is searched again on every call. Found views are never evicted,
        // so a view that is later removed or replaced is still returned.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void updateReratingColors(boolean descriptions) {
        // Does nothing unless a drawLines flag is set, and nothing here restores the original
        // colours once the flags are cleared.
        if (this.drawLinesInCenterOnly || this.drawLinesOnFullArc || this.drawLinesForSharedUsage) {
            // Every lookup in this method is null-checked, so views missing from the inflated
            // layout are skipped.
            Button button = (Button) this.findCachedView(R.id.manageDataButton);
            if (button != null) {
                button.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            button = (Button) this.findCachedView(R.id.manageDataOverageButtonPricingView);
            if (button != null) {
                button.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            TextView textView;
            // Only setDrawLinesOnFullArc passes true, so only that mode recolours the allowance
            // descriptor and the friendly description.
            if (descriptions) {
                textView = (TextView) this.findCachedView(R.id.allowanceDescriptorTV);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
                }

                textView = (TextView) this.findCachedView(R.id.friendlyDescriptionTV);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
                }
            }

            textView = (TextView) this.findCachedView(R.id.allowanceIdentifierTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.allowanceAndUnitTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.lastUpdateTimeDisclaimerTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.numberOfDaysElapsedTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.elapsedDaysAndPercentageTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.tierIdentifierLeftTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.tierIdentifierRightTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.allowanceStatus2TV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.allowanceStatus1TV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.allowanceUsedTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.unitOfMeasureTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.dataRemainingValueAndUnit);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.leftUsedTextView);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.labelAllowanceUsedTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.percentageOfAllowanceUsedTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.usedLeftArcDataTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.rightArcDataTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.dateRangeTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            button = (Button) this.findCachedView(R.id.viewUsageButton);
            if (button != null) {
                button.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

            textView = (TextView) this.findCachedView(R.id.rightNavigationText);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }

        }
    }

    // Hatches the given rectangle with diagonal lines spaced 13 pixels apart.
    public final void drawDashedLine(float XStart, float YStart, float XEnd, float YEnd, Canvas canvas) {
        // Both ends of each line advance by this step, so every segment slopes at 45 degrees,
        // running down and to the right.
        float pattern = 13.0F;
        // Lines start on the left edge and end on the bottom edge. Once an end passes the right
        // edge, or a start passes the top edge, it is clamped and slides along that edge instead.
        float XdashStart = XStart;
        float Xloc = XStart;
        float YdashEnd = YEnd;
        float Yloc = YEnd;
        // On each axis the first clamp moves by the overshoot and later clamps by the full step,
        // which keeps the 13px spacing along the clamped edge.
        boolean firstXClamp = true;
        boolean firstYClamp = true;

        // Because this is a do-while, at least one line is drawn even for an empty rectangle. For
        // a 30 by 30 box at (0,0), the passes draw (0,17)-(13,30), then (0,4)-(26,30), then
        // (9,0)-(30,21) after a 9px overshoot on both axes, then (22,0)-(30,8).
        do {
            Yloc -= pattern;
            Xloc += pattern;
            float lineEndY;
            if (Xloc >= XEnd) {
                if (firstXClamp) {
                    YdashEnd -= Xloc - XEnd;
                    firstXClamp = false;
                } else {
                    YdashEnd -= pattern;
                }

                Xloc = XEnd;
                lineEndY = YdashEnd;
            } else {
                lineEndY = YEnd;
            }

            float lineStartX;
            if (Yloc <= YStart) {
                if (firstYClamp) {
                    // YStart - Yloc is how far the step went above the top edge, and the start
                    // point moves right by the same amount.
                    XdashStart = YStart - Yloc + XdashStart;
                    firstYClamp = false;
                } else {
                    XdashStart += pattern;
                }

                Yloc = YStart;
                lineStartX = XdashStart;
            } else {
                lineStartX = XStart;
            }

            canvas.drawLine(lineStartX, Yloc, Xloc, lineEndY, this.reratedPaint);
        } while (!(YdashEnd <= YStart) && !(XdashStart >= XEnd));

    }

    /**
     * With a null root the view comes back unattached, and the constructor adds it. An override
     * runs during construction, before a subclass's own fields are initialised.
     */
    public View inflateContentView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View view = inflater.inflate(R.layout.full_arc_with_header, null);
        return view;
    }

    public final ThrottleNotePlaceholder getUsage() {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usage");
        throw null;
    }

    public final void setUsage(ThrottleNotePlaceholder usage) {
    }

    public void setOnProrationAboutClick(ProrationAboutClickListener onProrationAboutClick) {
        this.prorationAboutListener = onProrationAboutClick;
    }

    public void setOnSharedUsageAboutClick(SharedUsageAboutClickListener onSharedAboutClick) {
        this.sharedUsageAboutListener = onSharedAboutClick;
    }

    public void setOnDataLeftClickListener(DataLeftClickListener onDataLeftClickListener) {
    }

    public void setOnFlexInfoClick(FlexInfoClickListener onFlexInfoClick) {
    }

    public final void setActivityClick(ActivityClickListener activityClick) {
    }

    public final UsageBaseModel getUsageCardPresenter() {
        return null;
    }

    public final void setUsageCardPresenter(UsageBaseModel usageCardPresenter) {
    }

    public void setShowIntegerValuesOnly(boolean showIntegerValuesOnly) {
    }

    public void setLeftButtonText(String leftButtonText) {
        Button button = (Button) this.findCachedView(R.id.viewUsageButton);
        if (button != null) {
            button.setText(leftButtonText);
        }

        button = (Button) this.findCachedView(R.id.viewUsageButton);
        if (button != null) {
            // The content description is the text lowercased in the default locale; leftButtonText
            // must be non-null whenever the button exists.
            String description = leftButtonText.toLowerCase();
            button.setContentDescription(description);
        }

    }

    public void setButtonTextBold(Button button) {
        CharSequence text = button != null ? button.getText() : null;
        SpannableString boldText = new SpannableString(text);
        // Style 1 is Typeface.BOLD, and the span covers the whole string with flags 0.
        boldText.setSpan(new StyleSpan(1), 0, boldText.length(), 0);
        if (button != null) {
            button.setText(boldText);
        }
    }

    public void setDateRange(String dateRange) {
        TextView dateRangeView = (TextView) this.findCachedView(R.id.dateRangeTV);
        if (dateRangeView != null) {
            dateRangeView.setText(dateRange);
        }

        dateRangeView = (TextView) this.findCachedView(R.id.dateRangeTV);
        if (dateRangeView != null) {
            // Visibility 0 is View.VISIBLE.
            dateRangeView.setVisibility(0);
        }

        dateRangeView = (TextView) this.findCachedView(R.id.dateRangeTV);
        if (dateRangeView != null) {
            TextView textSource = (TextView) this.findCachedView(R.id.dateRangeTV);
            // The description is read back from the text just set and then lowercased; for
            // example, "Billing Period" becomes "billing period".
            String description = String.valueOf(textSource != null ? textSource.getText() : null).toLowerCase();
            dateRangeView.setContentDescription(description);
        }
    }

    public void setOnMultipleAllowanceInt(MultipleAllowanceClickListener listener) {
    }

    public void setBannerDetails(ThrottleStatusPlaceholder banner) {
    }

    public void setAllowanceIdentifier(String allowanceIdentifier) {
        TextView textView = (TextView) this.findCachedView(R.id.allowanceIdentifierTV);
        if (textView != null) {
            textView.setText(allowanceIdentifier);
        }

    }

    public void setLeftArcTierHeader(String leftTierHeader) {
        TextView textView = (TextView) this.findCachedView(R.id.tierIdentifierLeftTV);
        if (textView != null) {
            textView.setText(leftTierHeader);
        }
    }

    public void setAllowanceUsedPlusUnitOfMeasure(String allowanceUsedAndUnitOfMeasure) {
        TextView textView = (TextView) this.findCachedView(R.id.allowanceAndUnitTV);
        if (textView != null) {
            textView.setText(allowanceUsedAndUnitOfMeasure);
        }

        textView = (TextView) this.findCachedView(R.id.allowanceAndUnitTV);
        if (textView != null) {
            // Every period is removed before lowercasing, so "2.5 GB" is described as "25 gb".
            String description = allowanceUsedAndUnitOfMeasure.replace(".", "").toLowerCase();
            textView.setContentDescription(description);
        }

    }

    public void setOnBanner(BannerClickListener onBannerClick) {
        this.bannerListener = onBannerClick;
    }

    public void setOnRerationLearnMore(Listener onRerationLearnMore) {
        this.rerationLearnMoreListener = onRerationLearnMore;
    }

    public void setAllowanceStatus2(String allowanceStatus2) {
        TextView textView = (TextView) this.findCachedView(R.id.allowanceStatus2TV);
        if (textView != null) {
            textView.setVisibility(0);
        }

        textView = (TextView) this.findCachedView(R.id.allowanceStatus2TV);
        if (textView != null) {
            textView.setText(allowanceStatus2);
        }

        textView = (TextView) this.findCachedView(R.id.allowanceStatus2TV);
        if (textView != null) {
            // Newlines are dropped with no space put in their place, so "Data\nleft" is described
            // as "dataleft".
            String description = allowanceStatus2.replace("\n", "").toLowerCase();
            textView.setContentDescription(description);
        }

        // The warning colour and bold apply only when a drawLines flag is already set and the
        // status equals the being-rerated string, ignoring case. Nothing here resets an earlier
        // warning style when the status changes.
        if ((this.drawLinesOnFullArc || this.drawLinesInCenterOnly || this.drawLinesForSharedUsage) && allowanceStatus2.equalsIgnoreCase(this.getResources().getString(R.string.usage_label_being_rerated))) {
            TextView statusView = (TextView) this.findCachedView(R.id.allowanceStatus2TV);
            if (statusView != null) {
                statusView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_warning_title));
            }

            statusView = (TextView) this.findCachedView(R.id.allowanceStatus2TV);
            if (statusView != null) {
                // Style 1 is Typeface.BOLD, and a null typeface keeps the default family.
                statusView.setTypeface(null, 1);
            }
        }

    }

    public void setAllowanceStatus1(String allowanceStatus1) {
        TextView textView = (TextView) this.findCachedView(R.id.allowanceStatus1TV);
        if (textView != null) {
            textView.setVisibility(0);
        }

        textView = (TextView) this.findCachedView(R.id.allowanceStatus1TV);
        if (textView != null) {
            textView.setText(allowanceStatus1);
        }

        // Unlike in setAllowanceStatus2, this comparison is case-sensitive, and no content
        // description is set.
        if ((this.drawLinesInCenterOnly || this.drawLinesOnFullArc || this.drawLinesForSharedUsage) && this.getResources().getString(R.string.usage_label_being_rerated).equals(allowanceStatus1)) {
            TextView statusView = (TextView) this.findCachedView(R.id.allowanceStatus1TV);
            if (statusView != null) {
                statusView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_warning_title));
            }

            statusView = (TextView) this.findCachedView(R.id.allowanceStatus1TV);
            if (statusView != null) {
                statusView.setTypeface(null, 1);
            }
        }

    }

    public void setDaysLeft(String daysLeft) {
        // billedOverage wins over billedFlex, which wins over billedPpu. All three use the caption
        // style and the over-age colour, but only billedPpu also sets a pixel text size.
        if (this.billedOverage) {
            // The appearance is applied before the colour, so the colour set next wins over any
            // colour the style carries.
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV), R.style.NMF_Styles_Text_Caption2);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.over_age_color));
            }
        } else if (this.billedFlex) {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV), R.style.NMF_Styles_Text_Caption2);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.over_age_color));
            }
        } else if (this.billedPpu) {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV), R.style.NMF_Styles_Text_Caption2);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.over_age_color));
            }

            TextView sizedView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            Context context = this.getContext();
            // getDimension returns pixels, hence COMPLEX_UNIT_PX.
            sizedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_smallest));
        } else {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV), R.style.NMF_Styles_Text_BigBody_SemiBold);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.dark_grey_text_color));
            }
        }

        TextView daysLeftView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
        if (daysLeftView != null) {
            daysLeftView.setText(daysLeft);
        }

        // This runs last, so in rerating mode its colour replaces whichever billing colour was
        // chosen above.
        if (this.drawLinesInCenterOnly || this.drawLinesOnFullArc || this.drawLinesForSharedUsage) {
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }
        }

    }

    public void setDayLeftLabel(String daysLeftLabel) {
        // Same precedence as setDaysLeft, but with the styles swapped: the billing modes use the
        // big semibold style here and the default uses the caption style.
        if (this.billedOverage) {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftTextTV), R.style.NMF_Styles_Text_BigBody_SemiBold);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.over_age_color));
            }
        } else if (this.billedFlex) {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftTextTV), R.style.NMF_Styles_Text_BigBody_SemiBold);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.over_age_color));
            }
        } else if (this.billedPpu) {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftTextTV), R.style.NMF_Styles_Text_BigBody_SemiBold);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.over_age_color));
            }

            TextView sizedView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
            Context context = this.getContext();
            // This is the medium text size, where setDaysLeft uses the smallest.
            sizedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_medium));
        } else {
            TextViewCompat.setTextAppearance((TextView) this.findCachedView(R.id.daysLeftTextTV), R.style.NMF_Styles_Text_Caption2);
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.default_text_color));
            }
        }

        TextView labelView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
        // labelView has no null check here, so daysLeftTextTV must exist.
        labelView.setText(daysLeftLabel);
        if (this.drawLinesInCenterOnly || this.drawLinesOnFullArc || this.drawLinesForSharedUsage) {
            TextView textView = (TextView) this.findCachedView(R.id.daysLeftTextTV);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.rerating_text_color));
            }
        }

        // Joins the days-left value already on screen with this label, so call setDaysLeft first;
        // "12" and "Days left" give "12", a space, newline and space, then "Days left", and only
        // the value is lowercased.
        RelativeLayout daysLeftContainer = (RelativeLayout) this.findCachedView(R.id.daysLeftContainer);
        if (daysLeftContainer != null) {
            StringBuilder builder = new StringBuilder();
            TextView daysLeftView = (TextView) this.findCachedView(R.id.daysLeftInBillingCycleTV);
            CharSequence daysLeftText = daysLeftView != null ? daysLeftView.getText() : null;
            String daysLeft = String.valueOf(daysLeftText).toLowerCase();
            daysLeftContainer.setContentDescription(builder.append(daysLeft).append(" \n ").append(daysLeftLabel).toString());
        }

        ImageView infoIcon = (ImageView) this.findCachedView(R.id.dataLeftInfoIcon);
        // The icon gets its description only while it is visible (0 is View.VISIBLE); a hidden
        // icon keeps whatever description it had.
        if (infoIcon != null && infoIcon.getVisibility() == 0) {
            infoIcon = (ImageView) this.findCachedView(R.id.dataLeftInfoIcon);
            if (infoIcon != null) {
                infoIcon.setContentDescription(this.getResources().getString(R.string.more_information));
            }
        }

    }

    public void setUnitOfUsedData(String allowanceUsedWithUOMLabel) {
        TextView textView = (TextView) this.findCachedView(R.id.unitOfMeasureTV);
        if (textView != null) {
            textView.setVisibility(0);
        }

        textView = (TextView) this.findCachedView(R.id.unitOfMeasureTV);
        if (textView != null) {
            textView.setText(allowanceUsedWithUOMLabel);
        }

    }

    public void setDrawLinesForSharedUsage(boolean drawLinesForSharedUsage) {
        // onDrawForeground reads this flag on the next draw pass; this setter does not call
        // invalidate itself.
        this.drawLinesForSharedUsage = drawLinesForSharedUsage;
        // Passing false leaves the colours as they are whenever all three flags end up false,
        // because updateReratingColors then returns early.
        this.updateReratingColors(false);
    }

    public void setDrawLinesInCenterOnly(boolean drawLinesInCenterOnly) {
        this.drawLinesInCenterOnly = drawLinesInCenterOnly;
        this.updateReratingColors(false);
    }

    public void setDrawLinesOnFullArc(boolean drawLinesOnFullArc) {
        this.drawLinesOnFullArc = drawLinesOnFullArc;
        // true also recolours the two description texts, which the other two modes leave alone.
        this.updateReratingColors(true);
    }

    public final void setOnOldPlanClick(OldPlanClickListener oldPlanClick) {
        this.oldPlanListener = oldPlanClick;
    }

    public void setOnOveragePricingTableClick(OveragePricingTableClickListener pricingTableAboutClick) {
    }

    public void setFlexOverageWarningInfoZoneListener(OnClickListener listener) {
    }

    /**
     * The three billed flags are read only inside setDaysLeft and setDayLeftLabel, so set them
     * before calling those.
     */
    public void setBilledOverage(boolean flag) {
        this.billedOverage = flag;
    }

    public void setBilledFlex(boolean flag) {
        this.billedFlex = flag;
    }

    public void setBilledPpu(boolean flag) {
        this.billedPpu = flag;
    }

    /**
     * This and setOnOverageButtonClick both install on eraseMyOverageButton; a view holds one
     * click listener, so the later call replaces the earlier one.
     */
    public final void setEraseOrRiskOverageButtonClick(EraseOverageListener click) {
        Button button = (Button) this.findCachedView(R.id.eraseMyOverageButton);
        if (button != null) {
            button.setOnClickListener(new EraseOverageClickAdapter(click));
        }

    }

    public void setOnOverageButtonClick(OverageListener listener) {
        Button button = (Button) this.findCachedView(R.id.eraseMyOverageButton);
        if (button != null) {
            button.setOnClickListener(new OverageClickAdapter(listener));
        }

    }

    /**
     * Both manage-data buttons get the same listener; the index 0 or 1 only has to pass the
     * adapter's range check.
     */
    public final void setManageDataClick(ManageDataListener listener) {
        Button button = (Button) this.findCachedView(R.id.manageDataButton);
        if (button != null) {
            button.setOnClickListener(new ManageDataClickAdapter(0, listener));
        }
        button = (Button) this.findCachedView(R.id.manageDataOverageButtonPricingView);
        if (button != null) {
            button.setOnClickListener(new ManageDataClickAdapter(1, listener));
        }
    }

    public final void setRoamingClick(HomeRoamingViewComponent.Listener click) {
    }

    public final Integer getMArcColor() {
        return arcColor;
    }

    public final void setMArcColor(Integer mArcColor) {
        this.arcColor = mArcColor;
    }

    /**
     * Boxes the int into the same arcColor field that setMArcColor writes.
     */
    public final void setArcColor(int mArcColor) {
        this.arcColor = mArcColor;
    }

    public final void setOnActivityInfoClick(ActivityInfoClickListener activityClick) {
    }

    /**
     * Writes the same field as setOnOldPlanClick, so getOldPlanClick returns whichever was set
     * last.
     */
    public final void setOldPlanClick(OldPlanClickListener listener) {
        this.oldPlanListener = listener;
    }

    public final OldPlanClickListener getOldPlanClick() {
        return this.oldPlanListener;
    }

    /**
     * This and the nine interfaces that follow it declare no methods.
     */
    public interface ActivityClickListener {
    }

    public interface ActivityInfoClickListener {
    }

    public interface BannerClickListener {
    }

    public interface DataLeftClickListener {
    }

    public interface FlexInfoClickListener {
    }

    public interface MultipleAllowanceClickListener {
    }

    public interface OldPlanClickListener {
    }

    public interface OveragePricingTableClickListener {
    }

    public interface ProrationAboutClickListener {
    }

    public interface SharedUsageAboutClickListener {
    }

    /**
     * Called by OverageClickAdapter.
     */
    public interface OverageListener {
        void onOverageClick();
    }

    /**
     * Called by EraseOverageClickAdapter.
     */
    public interface EraseOverageListener {
        void onEraseOverageClick();
    }

    /**
     * Called by ManageDataClickAdapter for either manage-data button.
     */
    public interface ManageDataListener {
        void onManageDataClick();
    }

    /**
     * Called by IndexedClickListener for index 0.
     */
    public interface Listener {
        void onRerationLearnMore();
    }
}
