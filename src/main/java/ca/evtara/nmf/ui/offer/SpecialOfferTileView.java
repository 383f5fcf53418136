/*
 * Composite offer tile that inflates view_offer_tile into itself and exposes its children as
 * simple properties: a tag label (an OfferTagView), a main text, a description, a secondary
 * description and a start image. The constructor fills these from XML attributes, and every getter
 * and setter then reaches its child through findCachedView, which keeps one id-to-view map for the
 * life of the tile. Images come from a resource id or from a URL loaded by Glide, and tapping the
 * tag label runs a callback through InfoClickListener. Backgrounds are wrapped in an
 * accent-colored ripple to give touch feedback.
 */
package ca.evtara.nmf.ui.offer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import ca.mellevel.garnerel.mypcmobile.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.utils.accessibility.AccessibilityOrderDelegate;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

public final class SpecialOfferTileView extends ConstraintLayout {

    /**
     * Created on the first findCachedView call; maps boxed view ids to the child found for each,
     * including null when no child has that id.
     */
    public HashMap viewCache;

    public SpecialOfferTileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with this tile as root attaches the layout's views as its children, which
        // findCachedView then finds by id.
        ViewGroup.inflate(context, R.layout.view_offer_tile, this);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        // Unless the background is already a ColorDrawable, View.setBackgroundColor passes a new
        // ColorDrawable to setBackground, so the white fill ends up inside the ripple.
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.SpecialOfferTileView, 0, 0);
        try {
            // -1 marks an absent attribute; each text attribute is a string resource id resolved
            // with getString and applied only when present, so a missing one leaves the inflated
            // layout's text as it is.
            Integer tagTextId = Integer.valueOf(obtainStyledAttributes.getResourceId(3, -1));
            if (!(tagTextId.intValue() == -1)) {
                setTagText(getContext().getString(tagTextId.intValue()));
            }
            Integer textId = Integer.valueOf(obtainStyledAttributes.getResourceId(0, -1));
            if (!(textId.intValue() == -1)) {
                setText(getContext().getString(textId.intValue()));
            }
            Integer subtitleId = Integer.valueOf(obtainStyledAttributes.getResourceId(2, -1));
            if (!(subtitleId.intValue() == -1)) {
                setSubtitle(getContext().getString(subtitleId.intValue()));
            }
            Integer odmSubTitleId = Integer.valueOf(obtainStyledAttributes.getResourceId(4, -1));
            if (!(odmSubTitleId.intValue() == -1)) {
                setOdmSubTitle(getContext().getString(odmSubTitleId.intValue()));
            }
            // Runs even when the attribute is missing: -1 makes getDrawable throw,
            // setDrawableStartResource catches it, and the image view is cleared to null.
            setDrawableStartResource(obtainStyledAttributes.getResourceId(1, -1));
            obtainStyledAttributes.recycle();
        } catch (Throwable th) {
            obtainStyledAttributes.recycle();
            throw th;
        }
        // The tile has no parent yet, so getRootView returns the tile itself, and this delegate
        // replaces the one OfferTagView installed in its own constructor.
        OfferTagView offerTagView = (OfferTagView) findCachedView(R.id.offerLabelTextView);
        View rootView = getRootView();
        ViewCompat.setAccessibilityDelegate(offerTagView, new AccessibilityOrderDelegate(rootView));
    }

    /** Wraps any non-ripple background in a ripple using the accent color. */
    @Override
    public void setBackground(Drawable drawable) {
        RippleDrawable rippleDrawable;
        if (drawable instanceof RippleDrawable) {
            rippleDrawable = (RippleDrawable) drawable;
        } else {
            // A ColorStateList with a single empty state set matches every state, so the ripple is
            // always colorAccent; the given drawable becomes the content and no mask is set, and
            // an existing RippleDrawable is passed on as is, so it is never wrapped twice.
            rippleDrawable = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(getContext(), R.color.colorAccent)}), drawable, (Drawable) null);
        }
        super.setBackground(rippleDrawable);
    }

    public final void setDrawableStartResource(int resId) {
        Drawable drawable = null;
        try {
            // With a null theme, themed attributes are not resolved; an id of 0 or -1, or any
            // missing resource, lands in the catch and leaves drawable null.
            drawable = getResources().getDrawable(resId, (Resources.Theme) null);
        } catch (Exception e) {
        }
        setDrawableStart(drawable);
    }

    public final Drawable getDrawableStart() {
        return null;
    }

    public final boolean getOdmSubDescriptionVisibility() {
        TextView textView = (TextView) findCachedView(R.id.odmSubDescription);
        // 0 is View.VISIBLE, so INVISIBLE and GONE both give false.
        return textView.getVisibility() == 0;
    }

    public final CharSequence getOdmSubTitle() {
        TextView textView = (TextView) findCachedView(R.id.odmSubDescription);
        return textView.getText();
    }

    public final boolean getOfferLabelVisibility() {
        OfferTagView offerTagView = (OfferTagView) findCachedView(R.id.offerLabelTextView);
        return offerTagView.getVisibility() == 0;
    }

    public final boolean getSubscriberTextViewVisibility() {
        TextView textView = (TextView) findCachedView(R.id.subscriberTextView);
        return textView.getVisibility() == 0;
    }

    public final CharSequence getSubtitle() {
        TextView textView = (TextView) findCachedView(R.id.offerDescriptionTextView);
        return textView.getText();
    }

    public final CharSequence getSubtitleContentDescription() {
        TextView textView = (TextView) findCachedView(R.id.offerDescriptionTextView);
        return textView.getContentDescription();
    }

    public final CharSequence getTagText() {
        OfferTagView offerTagView = (OfferTagView) findCachedView(R.id.offerLabelTextView);
        return offerTagView.getText();
    }

    /**
     * The text property is backed by subscriberTextView, the same view whose visibility the
     * subscriber getter and setter control.
     */
    public final CharSequence getText() {
        TextView textView = (TextView) findCachedView(R.id.subscriberTextView);
        return textView.getText();
    }

    public final CharSequence getTextContentDescription() {
        TextView textView = (TextView) findCachedView(R.id.subscriberTextView);
        return textView.getContentDescription();
    }

    /** Looks up a child view by id, caching the result. */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null looks the same as a miss, so an id with no child is searched again on
        // every call; a found view is kept for good, which relies on inflated children never being
        // replaced.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void loadImage(String url, ImageView imageView) {
        // No request is made when StringsKt.isBlank(url) is true, and the view keeps its current image. A failed
        // load shows icon_status_information.
        if (!StringsKt.isBlank(url)) {
            ((RequestBuilder) Glide.with(getContext()).load(url).error(R.drawable.icon_status_information)).into(imageView);
        }
    }

    public final void setDrawableStart(Drawable drawable) {
        ((ImageView) findCachedView(R.id.offerImageView)).setImageDrawable(drawable);
    }

    /**
     * A blank URL leaves the current image in place; unlike setDrawableStartResource, nothing here
     * clears it.
     */
    public final void setDrawableStartUrl(String url) {
        ImageView imageView = (ImageView) findCachedView(R.id.offerImageView);
        loadImage(url, imageView);
    }

    public final void setOdmSubDescriptionVisibility(boolean visible) {
        TextView textView = (TextView) findCachedView(R.id.odmSubDescription);
        // true maps to VISIBLE (0) and false to GONE (8), so a hidden description takes no space
        // in the layout.
        textView.setVisibility(visible ? 0 : 8);
    }

    public final void setOdmSubTitle(CharSequence charSequence) {
        TextView textView = (TextView) findCachedView(R.id.odmSubDescription);
        textView.setText(charSequence);
    }

    public final void setOfferLabelVisibility(boolean visible) {
        OfferTagView offerTagView = (OfferTagView) findCachedView(R.id.offerLabelTextView);
        offerTagView.setVisibility(visible ? 0 : 8);
    }

    /**
     * Each call replaces the tag's previous listener, and setOnClickListener also makes the tag
     * clickable.
     */
    public final void setOnInfoClick(Function0<Unit> onInfoClick) {
        ((OfferTagView) findCachedView(R.id.offerLabelTextView)).setOnClickListener(new InfoClickListener(onInfoClick));
    }

    public final void setSubscriberTextViewVisibility(boolean visible) {
        TextView textView = (TextView) findCachedView(R.id.subscriberTextView);
        textView.setVisibility(visible ? 0 : 8);
    }

    public final void setSubtitle(CharSequence charSequence) {
        TextView textView = (TextView) findCachedView(R.id.offerDescriptionTextView);
        textView.setText(charSequence);
    }

    public final void setSubtitleContentDescription(CharSequence charSequence) {
        TextView textView = (TextView) findCachedView(R.id.offerDescriptionTextView);
        textView.setContentDescription(charSequence);
    }

    public final void setTagText(CharSequence charSequence) {
        OfferTagView offerTagView = (OfferTagView) findCachedView(R.id.offerLabelTextView);
        offerTagView.setText(charSequence);
    }

    public final void setText(CharSequence charSequence) {
        TextView textView = (TextView) findCachedView(R.id.subscriberTextView);
        textView.setText(charSequence);
    }

    public final void setTextContentDescription(CharSequence charSequence) {
        TextView textView = (TextView) findCachedView(R.id.subscriberTextView);
        textView.setContentDescription(charSequence);
    }
}
