/*
 * Picks each color from the focus flag and applies it through ContextCompat with the picker view's
 * context.
 */
package app.torlavia.view;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ca.mellevel.garnerel.mypcmobile.R;

/**
 * View focus listener that recolors the bank search input, the toolbar and the back button
 * when the search input gains or loses focus.
 */
public final class TorlaViaFocusListener implements View.OnFocusChangeListener {

    public final TorlaViaView pickerView;

    public TorlaViaFocusListener(TorlaViaView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // Focused gives a white field with dark hint text, unfocused the primary color with white
        // hint text; view is the field this listener is set on.
        int background = focused ? R.color.colorWhite : R.color.colorPrimary;
        view.setBackgroundColor(ContextCompat.getColor(pickerView.context, background));

        int hintText = focused ? R.color.dark_text_color : R.color.colorWhite;
        pickerView.viewBinding.torlaViaSearchQueryEditText.setHintTextColor(
                ContextCompat.getColor(pickerView.context, hintText));

        // The same rule is applied to the toolbar so it matches the field in both states.
        background = focused ? R.color.colorWhite : R.color.colorPrimary;
        pickerView.viewBinding.toolbar.setBackgroundColor(ContextCompat
                .getColor(pickerView.context, background));
        Toolbar toolbar = pickerView.viewBinding.toolbar;
        Drawable navigationIcon = toolbar.getNavigationIcon();
        // A toolbar without a navigation icon skips tinting; SRC_ATOP tints only the icon's drawn
        // pixels, and BlendModeColorFilter needs Android API level 29 or later.
        if (navigationIcon != null) {
            int iconColor = focused ? R.color.dark_text_color : R.color.colorWhite;
            navigationIcon.setColorFilter(new BlendModeColorFilter(
                    ContextCompat.getColor(pickerView.context, iconColor), BlendMode.SRC_ATOP));
        }
    }

}
