package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats typed text into a mask such as "##/##" or "#### #### #### ####": each mask character
 * marks a slot for one typed character, every other mask character is a separator that is put in
 * between. Input beyond the mask's slots is dropped.
 */
public class MaskTextWatcher implements TextWatcher {
    /** The current mask. */
    public String text;
    public final char maskChar;
    private boolean formatting;

    public MaskTextWatcher(String mask) {
        this(mask, '#', 2);
    }

    /** Bit 1 of {@code defaults} replaces {@code maskChar} with '#'. */
    public MaskTextWatcher(String mask, char maskChar, int defaults) {
        this.text = mask;
        this.maskChar = (defaults & 2) != 0 ? '#' : maskChar;
    }

    public final void setMask(String mask) {
        this.text = mask;
    }

    // The text is formatted once the change is done, in afterTextChanged.
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting || editable == null) {
            return;
        }
        StringBuilder input = new StringBuilder();
        for (int i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            if (text.indexOf(c) < 0 || c == maskChar) {
                input.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        for (int i = 0; i < text.length() && next < input.length(); i++) {
            if (text.charAt(i) == maskChar) {
                formatted.append(input.charAt(next++));
            } else {
                formatted.append(text.charAt(i));
            }
        }
        if (!formatted.toString().contentEquals(editable)) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
    }
}
