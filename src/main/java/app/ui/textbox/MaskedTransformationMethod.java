/*
 * Masks text as a PasswordTransformationMethod by replacing each character whose index holds '#'
 * in mask with '*'. Characters at any other index are left as they are.
 */
package app.ui.textbox;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows a formatted card number with each mask slot ('#') starred, keeping the separators. With
 * unmaskLastFour the last four slots stay readable, e.g. "**** **** **** 1111".
 */
public final class MaskedTransformationMethod extends PasswordTransformationMethod {
    public final boolean unmaskLastFour;
    public final String mask;

    public MaskedTransformationMethod(boolean unmaskLastFour, String mask) {
        this.unmaskLastFour = unmaskLastFour;
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        StringBuilder shown = new StringBuilder(source);
        // The first pass counts how many '#' slots the text reaches. Indexes past the end of mask
        // are never slots.
        int slotsLeft = 0;
        for (int i = 0; i < source.length(); i++) {
            if (i < mask.length() && mask.charAt(i) == '#') {
                slotsLeft++;
            }
        }
        for (int i = 0; i < source.length(); i++) {
            if (i < mask.length() && mask.charAt(i) == '#') {
                // slotsLeft counts down from the total, so the last four slots see the values 4 to
                // 1 and stay readable. For example, with 16 slots, slots 1 to 12 are starred and
                // 13 to 16 are kept.
                if (!unmaskLastFour || slotsLeft > 4) {
                    shown.setCharAt(i, '*');
                }
                slotsLeft--;
            }
        }
        return shown.toString();
    }
}
