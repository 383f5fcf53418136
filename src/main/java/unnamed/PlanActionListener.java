/*
 * Forwards button clicks on an ElmeLin confirmation screen to the ConfirmEmailPresenterContract
 * exposed by the ElmeLinConfirmationView held in presenter. Every branch first calls
 * refreshSubmitButton on that view and then calls one presenter method. Both steps sit inside
 * ClickTracer.begin and ClickTracer.end, so the end call runs even if a step throws. The view's
 * presenter may be null, and then only the button refresh happens.
 */
package unnamed;

import android.view.View;
import app.elmelin.confirm.ElmeLinConfirmationView;
import app.elmelin.confirm.ConfirmEmailPresenterContract;
import elmelin.review.ElmeLinReviewView;
import app.http.task.ClickTracer;

/**
 * Variant 0 goes back, 1 changes the payment info, 2 completes (back to service), and any other value shows the terms
 * dialog.
 */
public final class PlanActionListener implements View.OnClickListener {
    // Selects which presenter action is triggered on click.
    public final int variant;
    /**
     * Must be an ElmeLinConfirmationView. Every branch casts it before using it.
     */
    public final Object presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Object target = this.presenter;
        switch (variant) {
            // The submit button is refreshed before the presenter is called, so the button is
            // updated even when the view has no presenter yet.
            case 0:
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent, view);
                try {
                    ElmeLinConfirmationView elmeLinConfirmationView = (ElmeLinConfirmationView) target;
                    elmeLinConfirmationView.refreshSubmitButton();
                    ConfirmEmailPresenterContract confirmEmailPresenterContract = ((ElmeLinConfirmationView) target).presenter;
                    if (confirmEmailPresenterContract != null) {
                        confirmEmailPresenterContract.onBackClicked();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent);
                }
            // Variant 1 calls onCancelClicked on the presenter.
            case 1:
                ClickTracer.ClickEvent clickEvent2 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent2, view);
                try {
                    ElmeLinConfirmationView elmeLinConfirmationView2 = (ElmeLinConfirmationView) target;
                    elmeLinConfirmationView2.refreshSubmitButton();
                    ConfirmEmailPresenterContract confirmEmailPresenterContract2 = ((ElmeLinConfirmationView) target).presenter;
                    if (confirmEmailPresenterContract2 != null) {
                        confirmEmailPresenterContract2.onCancelClicked();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent2);
                }
            case 2:
                ClickTracer.ClickEvent clickEvent3 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent3, view);
                try {
                    ElmeLinConfirmationView elmeLinConfirmationView3 = (ElmeLinConfirmationView) target;
                    elmeLinConfirmationView3.refreshSubmitButton();
                    ConfirmEmailPresenterContract confirmEmailPresenterContract3 = ((ElmeLinConfirmationView) target).presenter;
                    if (confirmEmailPresenterContract3 != null) {
                        confirmEmailPresenterContract3.onComplete();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent3);
                }
            // The default branch shows the terms dialog only when a presenter exists and its
            // isValid returns true, and otherwise the screen is left as it is apart from the
            // button refresh.
            default:
                ClickTracer.ClickEvent clickEvent4 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent4, view);
                try {
                    ElmeLinConfirmationView elmeLinConfirmationView4 = (ElmeLinConfirmationView) target;
                    elmeLinConfirmationView4.refreshSubmitButton();
                    ConfirmEmailPresenterContract confirmEmailPresenterContract4 = ((ElmeLinConfirmationView) target).presenter;
                    if (confirmEmailPresenterContract4 != null && confirmEmailPresenterContract4.isValid()) {
                        ((ElmeLinReviewView) target).showTermsDialog();
                    }
                    return;
                } finally {
                    // Runs whether or not the terms dialog was shown.
                    ClickTracer.end(clickEvent4);
                }
        }
    }

    /**
     * Nothing is checked here, so a wrong type in presenter fails only at the first click.
     */
    public PlanActionListener(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }
}
