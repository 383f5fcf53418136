package app.creditcard;

import android.os.Bundle;

import p.k.b.r_2;

/**
 * Implementation of the {@link BottomSheetNavigator} interface, which is used to launch
 * bottom sheets used in the credit card form.
 */
public final class BottomSheetLauncher implements BottomSheetNavigator {
    public final r_2 fragmentManager;

    public BottomSheetLauncher(r_2 supportFragmentManager) {
        r.o.c.i.e(supportFragmentManager, "supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
    }

    /**
     * The "IsCCVInfo" key must match the one CardInfoBottomSheet reads; false selects the
     * cardholder text.
     */
    @Override
    public void showCardholderInfo() {
        CardInfoBottomSheet cardInfoBottomSheet = new CardInfoBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsCCVInfo", false);
        cardInfoBottomSheet.W0(bundle);
        // Both sheets use the class's simple name as their tag, so they share one tag.
        cardInfoBottomSheet.h1(this.fragmentManager, CardInfoBottomSheet.class.getSimpleName());
    }

    @Override
    public void showCcvInfo() {
        CardInfoBottomSheet cardInfoBottomSheet = new CardInfoBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsCCVInfo", true);
        cardInfoBottomSheet.W0(bundle);
        cardInfoBottomSheet.h1(this.fragmentManager, CardInfoBottomSheet.class.getSimpleName());
    }
}
