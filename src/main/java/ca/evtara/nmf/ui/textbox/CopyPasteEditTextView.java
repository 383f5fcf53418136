/*
 * Edit text that lets callers register listeners to be told about pastes made through the text
 * context menu, handing each of them the field's content once the paste is done.
 */
package ca.evtara.nmf.ui.textbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;

public final class CopyPasteEditTextView extends AppCompatEditText {

    public ArrayList<PasteListener> pasteListeners = new ArrayList<>();

    public interface PasteListener {
        void onTextPasted(String str);
    }

    public CopyPasteEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final PasteListener getCopyPasteListener() {
        return null;
    }

    /** Notifies all paste listeners with the full text after a paste. */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass performs the paste first, so getText already holds the pasted content;
        // its return value is passed back unchanged, and any other menu id notifies no one.
        boolean onTextContextMenuItem = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste) {
            Iterator<PasteListener> iterator = this.pasteListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onTextPasted(String.valueOf(getText()));
            }
        }
        return onTextContextMenuItem;
    }

    public final void setCopyPasteListener(PasteListener pasteListener) {
        if (pasteListener != null) {
            // Null is ignored, and adding the same listener twice makes it fire twice per paste.
            this.pasteListeners.add(pasteListener);
        }
    }
}
