package app.ui.utils.scroller.model;

/**
 * An item shown as one card of a cards scroller; the top-up amounts are such items.
 */
public interface ScrollerItem {
}
