/*
 * Filters the bank list as the user types: after each edit it shows the clear button only for a
 * non-empty query and passes the query to the adapter's filter.
 */
package app.torlavia.view

import android.text.Editable
import android.text.TextWatcher
import app.torlavia.presenter.BankListAdapter
import app.ui.utils.setVisibleOrInvisible

class BankSearchWatcher(val view: TorlaViaView) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        val query = s.toString()
        view.viewBinding.clearButton.setVisibleOrInvisible(query.isNotEmpty())
        (view.viewBinding.torlaViaRecyclerView.adapter as BankListAdapter).filter(query)
    }

    /**
     * Only the finished text is used, so the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
