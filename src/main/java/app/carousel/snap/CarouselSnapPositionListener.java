/*
 * Callback told the new snap position each time it changes.
 */
package app.carousel.snap;

public interface CarouselSnapPositionListener {
    void onSnapPositionChanged(int i);
}
