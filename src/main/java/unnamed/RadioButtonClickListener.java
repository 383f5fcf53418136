/*
 * Handles clicks for a MultilineRadioButton, with behaviour chosen by mode. Mode 0 checks the
 * button and fires a click on its inner optionRadioButton. Mode 1 forwards the click to the
 * listener from getClickListener. Both run between ClickTracer.begin and end.
 */
package unnamed;

import android.view.View;

import app.http.task.ClickTracer;
import ca.mellevel.garnerel.mypcmobile.view.MultilineRadioButton;

public final class RadioButtonClickListener implements View.OnClickListener {
    public final Object button;
    public final int mode;

    public RadioButtonClickListener (int mode, Object button) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Only modes 0 and 1 are handled; anything else fails before tracing starts
        if (mode != 0 && mode != 1) {
            throw null;
        }
        ClickTracer.ClickEvent aCTE = ClickTracer.ClickEvent.Clicked;
        ClickTracer.begin(aCTE,v);
        try {
            switch(mode) {
                case 0:
                    // Clicking an option that is already checked does nothing, so the inner click
                    // is not fired again.
                    if (!((MultilineRadioButton) button).isChecked()) {
                        ((MultilineRadioButton) button).setChecked(true);
                        ((MultilineRadioButton) button).viewBinding.optionRadioButton.callOnClick();
                    }
                    break;
                case 1:
                    View.OnClickListener clickListener = ((MultilineRadioButton) button).getClickListener();
                    // If no listener is set, the click is ignored.
                    if (clickListener != null) {
                        // The wrapper is passed as the source view, not the clicked view v.
                        clickListener.onClick(((MultilineRadioButton) button));
                    }
                    break;
            }
        } finally {
            // This runs even if the forwarded listener throws.
            ClickTracer.end(aCTE);
        }
    }
}
