/*
 * Holds three TextViews from a confirmation details layout plus its NestedScrollView root, filled
 * by position in the constructor; the class does no lookups, so its caller must find and
 * null-check each view first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the views of the confirmation details layout, which is built from inside
 * ElmeLinConfirmationBinding.bind.
 */
public final class ElmeLinConfirmationDetailsBinding implements androidx.viewbinding.ViewBinding {

    public final TextView amountTextView;

    public final TextView confirmationNumberTextView;

    public final NestedScrollView root;

    public final TextView emailTextView;

    /**
     * The first TextView becomes confirmationNumberTextView, the second amountTextView and the
     * third emailTextView; swapping same-typed arguments still compiles.
     */
    public ElmeLinConfirmationDetailsBinding(NestedScrollView nestedScrollView,
            TextView textView, TextView textView2, TextView textView3,
            Button button, ConstraintLayout constraintLayout,
            ImageView imageView, TextView textView4, View view,
            Guideline guideline,
            NestedScrollView nestedScrollView2,
            Guideline guideline2) {
        this.root = nestedScrollView;
        this.confirmationNumberTextView = textView;
        this.amountTextView = textView2;
        this.emailTextView = textView3;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
