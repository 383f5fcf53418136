/*
 * Sets up a horizontal card carousel with snapping, card spacing and touch handling, all done in
 * the constructor. A CarouselSnapHelper is attached to this view and also given to a
 * SnapOnScrollListener. That listener is set to notify only once scrolling goes idle, and it
 * passes snap events to a CarouselSnapListenerAdapter built around this view. The position
 * listener field is exposed through a getter and a setter so callers can supply it after
 * construction.
 */
package ca.evtara.nmf.ui.view.personalizedContent.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.common.core.recycler.SnapOnScrollListener;
import app.ui.common.core.widget.SpacingItemDecoration;
import app.carousel.snap.CarouselSnapHelper;
import app.carousel.snap.CarouselSnapListenerAdapter;
import app.carousel.snap.CarouselSnapPositionListener;
import app.carousel.snap.CarouselTouchInterceptor;

public final class PersonalizedCardsCarousel extends RecyclerView {
    public CarouselSnapPositionListener carouselSnapPositionListener;
    public final int itemSpacing;

    public PersonalizedCardsCarousel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // 0 gives a horizontal layout, and false keeps the items in normal order rather than
        // reversed.
        setLayoutManager(new LinearLayoutManager(context, 0, false));
        CarouselSnapHelper carouselSnapHelper = new CarouselSnapHelper();
        CarouselSnapListenerAdapter snapListener = new CarouselSnapListenerAdapter(this);
        SnapOnScrollListener.Behavior behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE;
        // The helper attached here is the same instance passed to the scroll listener below.
        carouselSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new SnapOnScrollListener(carouselSnapHelper, behavior, snapListener));
        addOnItemTouchListener(new CarouselTouchInterceptor());
        // getDimensionPixelSize rounds the dimension to whole pixels, so the value can be given
        // straight to the decoration as item spacing.
        this.itemSpacing = getResources().getDimensionPixelSize(R.dimen.personalized_cards_item_spacing);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration();
        itemDecoration.edgeSpacing = 0;
        itemDecoration.itemSpacing = this.itemSpacing;
        // The decoration's fields are set before it is added, so it already uses these values in
        // its first layout pass.
        addItemDecoration(itemDecoration);
    }

    public final CarouselSnapPositionListener getCarouselSnapPositionListener() {
        return this.carouselSnapPositionListener;
    }

    public final int getItemSpacing() {
        return this.itemSpacing;
    }

    public final void setCarouselSnapPositionListener(CarouselSnapPositionListener carouselSnapPositionListener2) {
        this.carouselSnapPositionListener = carouselSnapPositionListener2;
    }
}
