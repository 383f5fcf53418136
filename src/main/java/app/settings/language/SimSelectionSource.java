package app.settings.language;

/**
 * Interface that abstracts away where sim selection information is stored
 */
public interface SimSelectionSource {
	Boolean isBypassingSim();

	/**
	 * Implementations may return null when no subscription applies.
	 */
	String getSelectedSubId();
}
