package app.nsi.login;

/**
 * View-side controls for back button visibility, the title, a progress display and a loading flag.
 */
public interface TopUpView {
    String getTitle();

    void hideBackButton();

    boolean isLoading();

    void setBackButtonVisible(boolean visible);

    void showBackButton();

    void showProgress();

    void showTitle(int titleRes, Integer contentDescriptionRes);
}
