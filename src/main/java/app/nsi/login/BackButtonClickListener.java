package app.nsi.login;

import android.view.View;

import app.elmelin.termsdialog.ExitFlowPresenter;

import app.http.task.b;

/**
 * Toolbar navigation click handler that casts its BaseTopUpView to ExitFlowPresenter and sends a
 * back press to that presenter's activity.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    /**
     * Must also be an ExitFlowPresenter when a click arrives, or the cast in onClick throws
     * ClassCastException.
     */
    public final BaseTopUpView baseTopUpView;

    public BackButtonClickListener(BaseTopUpView baseTopUpView2) {
        this.baseTopUpView = baseTopUpView2;
    }

    @Override
    public final void onClick(View view) {
        b.c clickEvent = b.c.Clicked;
        b.e(clickEvent, view);
        try {
            ((ExitFlowPresenter) this.baseTopUpView).activity.onBackPressed();
            b.g(clickEvent);
        } catch (Throwable throwable) {
            // b.g runs here before the throwable is rethrown, so the b.e call above is matched by
            // b.g on failure as well as on success.
            b.g(clickEvent);
            throw throwable;
        }
    }
}
