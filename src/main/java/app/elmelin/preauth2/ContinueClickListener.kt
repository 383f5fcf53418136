package app.elmelin.preauth2

import android.view.View
import app.ui.utils.setButtonEnabledState

/**
 * Enables the continue button once either option is clicked.
 */
class ContinueClickListener(private val view: ElmeLinOptionsView) : View.OnClickListener {

    /**
     * A click on either radio enables continue, whichever option it was, and then asks the
     * presenter to show loading.
     */
    override fun onClick(v: View) {
        view.binding.elmeLinOptionsContinueButton.setButtonEnabledState(true)
        (view.basePresenter as PreAuthOptionsContract).showLoading()
    }
}
