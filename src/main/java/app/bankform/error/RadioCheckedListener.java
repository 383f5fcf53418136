/*
 * Turns a radio button becoming checked into a call to the button's own checked listener's
 * onClick, passing the button itself.
 */
package app.bankform.error;

import android.view.View;
import android.widget.CompoundButton;

import ca.mellevel.garnerel.mypcmobile.view.MultilineRadioButton;

public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MultilineRadioButton radioButton;

    public RadioCheckedListener(MultilineRadioButton multilineRadioButton) {
        this.radioButton = multilineRadioButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View.OnClickListener checkedListener;
        // Unchecking does nothing, and a null listener is skipped. The listener is read afresh on
        // each change.
        if (isChecked && (checkedListener = this.radioButton.getCheckedListener()) != null) {
            checkedListener.onClick(this.radioButton);
        }
    }
}
