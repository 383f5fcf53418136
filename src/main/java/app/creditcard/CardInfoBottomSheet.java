/*
 * Shows a bottom sheet explaining either the security code or the cardholder name, chosen by the
 * boolean "IsCCVInfo" argument. onCreateView inflates the layout. onViewCreated then reads the
 * flag, shows or hides the CCV layout, sets the matching title and description strings and wires
 * the close button to dismiss the sheet. Child views are fetched through findCachedView, which
 * stores findViewById results in viewCache. onDestroyView empties that cache so that a recreated
 * view is not served references to the old one.
 */
package app.creditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.utils.AppUtils;
import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;

/**
 * Bottom sheet fragment for displaying credit card information details.
 * Shows different content based on whether it's CCV info or cardholder info.
 */
public final class CardInfoBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public boolean isCcvInfo;
    /**
     * Created on first lookup; maps a view id, boxed as Integer, to the view found for it.
     */
    public HashMap viewCache;

    /** Creates the bottom sheet view from {@code bottom_sheet_fragment_card_info}. */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.bottom_sheet_fragment_card_info, viewGroup, false);
    }

    /** Configures the bottom sheet to show the correct title, description and close action. */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RelativeLayout layoutCcvInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // When there are no arguments, or the key is missing, the flag stays false and the sheet
        // shows cardholder info.
        boolean z = false;
        if (getArguments() != null) {
            z = getArguments().getBoolean("IsCCVInfo", false);
        }
        this.isCcvInfo = z;
        layoutCcvInfo = (RelativeLayout) findCachedView(R.id.layoutCCVInfo);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutCcvInfo, "layoutCCVInfo");
        // The CCV layout is visible only in CCV mode; otherwise it is set to gone, not just
        // hidden.
        AppUtils.setVisibleOrGone(layoutCcvInfo, this.isCcvInfo);
        // Both strings are picked by the same flag, so title and description always belong to the
        // same mode.
        int i = this.isCcvInfo
                ? R.string.credit_card_bottomsheet_ccv_title
                : R.string.credit_card_bottomsheet_cardholder_title;
        int descriptionStringResId =
                this.isCcvInfo
                        ? R.string.credit_card_bottomsheet_ccv_description
                        : R.string.credit_card_bottomsheet_cardholder_description;
        TextView titleTextView = (TextView) findCachedView(R.id.cardInfoBottomSheetTitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleTextView, "cardInfoBottomSheetTitle");
        titleTextView.setText(getString(i));
        ((TextView) findCachedView(R.id.cardInfoBottomSheetDescriptionTextView)).setText(getString(descriptionStringResId));
        ((ImageButton) findCachedView(R.id.closeButton)).setOnClickListener(
                new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view2) {
                        // The same event value is passed to both calls around dismiss; the finally
                        // block makes the second call run even if dismiss throws.
                        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
                        q.b.a.c.b.e(clickEvent, view2);
                        try {
                            CardInfoBottomSheet.this.dismiss();
                        } finally {
                            q.b.a.c.b.g(clickEvent);
                        }
                    }
                });
    }

    /** Clears the cached views. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The map is cleared rather than dropped, so the next lookup reuses it.
            hashMap.clear();
        }
    }

    /** Returns an inflated child view, using a cache to avoid repeated {@code findViewById} calls. */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // getView is null before the view is created or after it is destroyed; null is then
        // returned and nothing is cached, so a later call tries again.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result is stored too, but it is looked up again next time because only non-null
        // cache entries are returned directly.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
