package app.elmelin.terms;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity;

/**
 * The "manage" link at the end of the auto top-up banner: opens the auto top-up flow in manage
 * mode.
 */
public final class TermsLinkSpan extends ClickableSpan {
    public final Context context;

    public TermsLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        ElmeLinActivity.companion.start(context, true, null);
    }
}
