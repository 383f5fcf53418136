package app.weltetro.arc;

/**
 * Single callback with no arguments, fired on completion.
 */
public interface ArcCompletionCallback {
    void onCompletion();
}
