/*
 * Formats a card number as it is typed and reports the detected card type to cardTypeListener, if
 * one is set. After the base watcher runs, the first digit picks a mask, an icon and a length. A
 * leading 3 switches to 4-6-5 grouping with length 4, and a leading 4 or 5 uses 4x4 grouping with
 * length 3. Any other input, including empty input, reports maxCardLength and the reverse-card
 * icon.
 */
package app.creditcard;

import android.text.Editable;

import app.text.MaskTextWatcher;
import ca.mellevel.garnerel.mypcmobile.R;

public final class CardNumberFormatter extends MaskTextWatcher {
    public CardTypeListener cardTypeListener;
    public final int maxCardLength;

    /** Bit 0 of {@code defaults} replaces {@code i} with 3. */
    public CardNumberFormatter(int i, int defaults) {
        super("#### #### #### ####", (char) 0, 2);
        // For example, defaults 1 gives a maxCardLength of 3 whatever i is, while defaults 0 keeps
        // i.
        this.maxCardLength = (defaults & 1) != 0 ? 3 : i;
    }

    public CardNumberFormatter(int i) {
        super("#### #### #### ####", (char) 0, 2);
        this.maxCardLength = i;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (editable != null) {
            int length = 3;
            int i = R.drawable.icon_payment_card_visa;
            if (editable.length() > 0 && editable.charAt(0) == '3') {
                setMask("#### ###### #####");
                length = 4;
                i = R.drawable.icon_payment_card_amex;
            } else if (editable.length() > 0 && editable.charAt(0) == '4') {
                setMask("#### #### #### ####");
            } else if (editable.length() > 0 && editable.charAt(0) == '5') {
                setMask("#### #### #### ####");
                i = R.drawable.icon_payment_card_master_card;
                length = 3;
            } else {
                // The mask is left unchanged here, so after "3" is typed and then deleted, the
                // 4-6-5 mask is still set.
                length = this.maxCardLength;
                i = R.drawable.icon_payment_card_reverse;
            }
            CardTypeListener cardTypeListener = this.cardTypeListener;
            if (cardTypeListener != null) {
                // The lengths 4 and 3 match the CCV digit counts that the presenter's validateAll
                // requires for numbers starting with 3 and for all other numbers.
                cardTypeListener.onCardTypeChanged(i, length, text);
            }
        }
    }

    public interface CardTypeListener {
        void onCardTypeChanged(int iconResId, int length, String text);
    }

}
