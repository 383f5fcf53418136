/*
 * Binds a root ConstraintLayout holding an AppBarLayout, a Toolbar, an EditText, an ImageButton, a
 * RecyclerView and a TextView. bind checks six IDs in order against the given root, keeping in i
 * the ID being tried, and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.R;

import com.google.android.material.appbar.AppBarLayout;

public final class TorlaViaBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView torlaViaRecyclerView;

    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both constructor
     * parameters.
     */
    public final ConstraintLayout torlaViaRootView;

    /**
     * Comes from ID torlaViaSearchQueryClearImageButton, so the field name and the ID differ.
     */
    public final ImageButton clearButton;

    public final TextView torlaViaNoDataTextView;

    public final EditText torlaViaSearchQueryEditText;

    public final Toolbar toolbar;

    public final ConstraintLayout rootLayout;

    public TorlaViaBinding(ConstraintLayout constraintLayout,
            AppBarLayout toolbar, TextView noDataTextView,
            RecyclerView bankRecyclerView,
            ConstraintLayout contentLayout,
            ImageButton clearButton, EditText searchEditText,
            Toolbar toolbar2) {
        this.rootLayout = constraintLayout;
        this.torlaViaNoDataTextView = noDataTextView;
        this.torlaViaRecyclerView = bankRecyclerView;
        this.torlaViaRootView = contentLayout;
        this.clearButton = clearButton;
        this.torlaViaSearchQueryEditText = searchEditText;
        this.toolbar = toolbar2;
    }

    public static TorlaViaBinding bind(View rootView) {
        int i = R.id.app_toolbar;
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_toolbar);
        if (appBarLayout != null) {
            i = R.id.torlaViaNoDataTextView;
            TextView textView = (TextView) rootView.findViewById(R.id.torlaViaNoDataTextView);
            if (textView != null) {
                i = R.id.torlaViaRecyclerView;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.torlaViaRecyclerView);
                if (recyclerView != null) {
                    // The root is cast here, between the RecyclerView and ImageButton lookups, so
                    // a root that is not a ConstraintLayout fails with ClassCastException before
                    // the remaining IDs are checked.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = R.id.torlaViaSearchQueryClearImageButton;
                    ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.torlaViaSearchQueryClearImageButton);
                    if (imageButton != null) {
                        i = R.id.torlaViaSearchQueryEditText;
                        EditText editText = (EditText) rootView.findViewById(R.id.torlaViaSearchQueryEditText);
                        if (editText != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                // app_toolbar must exist for bind to succeed, while the Toolbar
                                // field is filled from the separate lookup under R.id.toolbar.
                                return new TorlaViaBinding(constraintLayout, appBarLayout, textView, recyclerView,
                                        constraintLayout, imageButton, editText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Example: with no view under torlaViaSearchQueryEditText, i was last set to that ID, so
        // the message names it in package:id/name form.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
