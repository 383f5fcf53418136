package app.elmelin.cancel;

import app.nsi.login.TopUpHost;

/**
 * Adds no members; CancelPresenter also casts it to BaseView and ManageElmeLinView.
 */
public interface CancelScreen extends TopUpHost {
}
