/*
 * Empties the bank search field when the clear button is clicked; the clear sits between b.e and
 * b.g with b.c.Clicked, and the finally block makes b.g run even if clearing throws.
 */
package app.torlavia.view;

import android.text.Editable;
import android.view.View;

import app.http.task.b;

/**
 * Click listener to clear the search
 */
public final class ClearSearchClickListener implements View.OnClickListener {

    public final TorlaViaView pickerView;

    public ClearSearchClickListener(TorlaViaView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public final void onClick(View view) {
        b.c clicked = b.c.Clicked;
        b.e(clicked, view);
        try {
            Editable editable = pickerView.viewBinding.torlaViaSearchQueryEditText.getText();
            editable.clear();
        } finally {
            b.g(clicked);
        }
    }
}
