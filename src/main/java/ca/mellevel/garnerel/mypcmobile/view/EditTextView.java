package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

/**
 * Edit TextBox with paste listener
 */
public final class EditTextView extends AppCompatEditText {

    /**
     * Interface definition for a callback to be invoked when paste occurs.
     */
    public interface OnPasteListener {
        /**
         * Called after text has been pasted
         *
         * @param message Paste content
         */
        void onPaste(String message);
    }

    /**
     * Listeners are called in insertion order. A listener added twice is called twice.
     */
    public ArrayList<OnPasteListener> pasteListeners = new ArrayList<>();

    /**
     *  paste event captured here
     *
     * @param id Menu ID
     * @return true if the given menu item is handled
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so by the time listeners fire, getText() already includes the pasted
        // content. Listeners receive the whole field text, not just the clipboard text.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.paste:
                for (OnPasteListener mOnPasteListener : pasteListeners) {
                    mOnPasteListener.onPaste(String.valueOf(this.getText()));
                }
                break;
        }
        // The result of the base handling is returned unchanged, whether or not listeners ran.
        return consumed;
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
