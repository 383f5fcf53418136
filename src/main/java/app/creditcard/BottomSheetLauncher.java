/*
 * Launches the card form's info bottom sheet through the fragment manager given at construction,
 * in one of two modes. Both methods build a new CardInfoBottomSheet, put an "IsCCVInfo" flag in
 * its arguments and show it tagged with its simple class name, and the sheet reads that flag when
 * its view is created.
 */
package app.creditcard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Implementation of the {@link BottomSheetNavigator} interface, which is used to launch
 * bottom sheets used in the credit card form.
 */
public final class BottomSheetLauncher implements BottomSheetNavigator {
    public final FragmentManager fragmentManager;

    public BottomSheetLauncher(FragmentManager supportFragmentManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
    }

    @Override
    public void showCardholderInfo() {
        CardInfoBottomSheet cardInfoBottomSheet = new CardInfoBottomSheet();
        Bundle bundle = new Bundle();
        // False makes the sheet show the cardholder title and description and hide the CCV layout.
        bundle.putBoolean("IsCCVInfo", false);
        cardInfoBottomSheet.setArguments(bundle);
        cardInfoBottomSheet.show(this.fragmentManager, CardInfoBottomSheet.class.getSimpleName());
    }

    @Override
    public void showCcvInfo() {
        CardInfoBottomSheet cardInfoBottomSheet = new CardInfoBottomSheet();
        Bundle bundle = new Bundle();
        // True makes the sheet show the CCV title and description and the CCV layout.
        bundle.putBoolean("IsCCVInfo", true);
        cardInfoBottomSheet.setArguments(bundle);
        cardInfoBottomSheet.show(this.fragmentManager, CardInfoBottomSheet.class.getSimpleName());
    }
}
