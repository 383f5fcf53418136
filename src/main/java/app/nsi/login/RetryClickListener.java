package app.nsi.login;

import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;

import app.http.task.b;

/**
 * Click handler that hides the error and then reloads, in that order, through its owner's outer
 * object, and does so only for the view whose id is errorActionButton. A null view or any other id
 * does nothing. b.e and b.g bracket the work, and b.g also runs before a failure is rethrown.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final RetryOwner owner;

    public RetryClickListener(RetryOwner retryOwner) {
        this.owner = retryOwner;
    }

    @Override
    public final void onClick(View view) {
        b.c clickEvent = b.c.Clicked;
        b.e(clickEvent, view);
        try {
            // num stays null for a null view, which skips the id check below.
            Integer num = null;
            if (view != null) {
                num = Integer.valueOf(view.getId());
            }
            if (num != null) {
                if (num.intValue() == R.id.errorActionButton) {
                    this.owner.outer.hideError();
                    this.owner.outer.reload();
                }
            }
            b.g(clickEvent);
        } catch (Throwable throwable) {
            b.g(clickEvent);
            throw throwable;
        }
    }
}
