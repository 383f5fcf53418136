package app.nsi.login;

import ca.mellevel.garnerel.mypcmobile.R;

/**
 * These public static arrays are shared and mutable; writing an element changes it for every
 * reader. The entries that their views read are this app's attributes (res/values/attrs.xml):
 * Debian's aapt numbers attributes 0x7f01...., so the recorded 0x7f04.... ids cannot be kept.
 */
public final class StyleAttributes {
    public static final int[] DetailsItemView = {R.attr.detailsItemType, R.attr.detailsItemTitle, 2130969093, 2130969094, 2130969095, 2130969096};
    public static final int[] featureOverviewViewAttrs = {R.attr.featureDisplayType};
    public static final int[] multilineRadioButtonAttrs = {16843014, 16843087, R.attr.multilineChecked, 2130969250, 2130969468, R.attr.multilineSubtitle, R.attr.multilineTitle};
    public static final int[] SECTION_HEADER_VIEW = {16843087, 16843660, 2130968720, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, R.attr.sectionButtonText, R.attr.sectionButtonVisible, R.attr.sectionText,
            R.attr.sectionTextAppearance, R.attr.sectionTopDividerVisible};
    public static final int[] attrsGroupE = {2130968957, 2130969034, 2130969218, 2130969559, 2130969570, 2130969597};
    public static final int[] attrsGroupF = {2130969660, 2130969661, 2130969662, R.attr.warningStyle};
}
