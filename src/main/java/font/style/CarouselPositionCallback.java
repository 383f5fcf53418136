package font.style;

/**
 * Told the carousel's new snapped position (SnapOnScrollListener calls it).
 */
public interface CarouselPositionCallback {
    void onPositionChanged(int position);
}
