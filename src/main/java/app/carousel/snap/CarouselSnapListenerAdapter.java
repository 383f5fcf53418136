/*
 * Relays carousel position changes to the snap listener the carousel holds at the moment each
 * change arrives; with no listener, the change is dropped.
 */
package app.carousel.snap;

import ca.evtara.nmf.ui.view.personalizedContent.carousel.PersonalizedCardsCarousel;

import font.style.CarouselPositionCallback;

public final class CarouselSnapListenerAdapter implements CarouselPositionCallback {
    public final PersonalizedCardsCarousel carousel;

    public CarouselSnapListenerAdapter(PersonalizedCardsCarousel mCardCarousel) {
        this.carousel = mCardCarousel;
    }

    @Override // font.style.CarouselPositionCallback
    public void onPositionChanged(int i) {
        // The listener is read on every call, so one set or cleared after construction takes
        // effect.
        CarouselSnapPositionListener carouselSnapPositionListener = this.carousel.getCarouselSnapPositionListener();
        if (carouselSnapPositionListener != null) {
            carouselSnapPositionListener.onSnapPositionChanged(i);
        }
    }
}
