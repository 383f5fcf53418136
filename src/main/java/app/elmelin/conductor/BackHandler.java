package app.elmelin.conductor;

/**
 * What the auto top-up activity runs on system back before it moves between pages.
 */
public interface BackHandler {

    void handleBack();

}
