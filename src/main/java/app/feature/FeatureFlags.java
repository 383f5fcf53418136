/*
 * Answers whether a feature flag is on, letting a runtime value in the flags map override the
 * default letter that each enum constant carries.
 */
package app.feature;

import androidx.annotation.NonNull;

import java.util.EnumMap;

import app.util.StringUtils2;

@SuppressWarnings("WeakerAccess")
public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public static final EnumMap<FeatureFlag, Boolean> flags = new EnumMap<FeatureFlag, Boolean>(FeatureFlag.class);
    public static final EnumMap<FeatureFlag, String> labels = new EnumMap<FeatureFlag, String>(FeatureFlag.class);


    // A value stored in flags wins; otherwise the flag is on when its key is 'Y', ignoring case.
    public static boolean isEnabled(@NonNull FeatureFlag featureFlag) {
        // For example, AUTOMATIC_TOPUP has key 'N', so with no map entry it is off; after
        // flags.put(AUTOMATIC_TOPUP, true) it reads as on.
        Boolean valueFromMap = flags.get(featureFlag);
        return valueFromMap != null
                ? valueFromMap
                : StringUtils2.charEquals('Y'
                        , featureFlag.key
                        , true
            );
    }


    public enum FeatureFlag {

        AUTOMATIC_TOPUP('N');

        public final char key;

        FeatureFlag(char key) {
            this.key = key;
        }

    }


}
