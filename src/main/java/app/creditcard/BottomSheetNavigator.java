package app.creditcard;

/**
 * Navigator interface for launching bottom sheets
 */
public interface BottomSheetNavigator {
    /**
     * BottomSheetLauncher implements both with CardInfoBottomSheet and its IsCCVInfo flag.
     */
    void showCardholderInfo();

    void showCcvInfo();
}
