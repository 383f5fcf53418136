/*
 * Click callback given the clicked view and its integer position.
 */
package app.bankform.error;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
