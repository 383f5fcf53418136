package app.elmelin.preauth2

import android.view.View
import ca.mellevel.garnerel.mypcmobile.view.MultilineRadioButton
import app.elmelin.payment.TopUpType

/**
 * Unchecks the other option's radio button and reports the selected option to the presenter.
 */
class CheckedOptionListener(
    private val parentView: ElmeLinOptionsView,
    private val optionButton: MultilineRadioButton,
    private val option: TopUpType
) : View.OnClickListener {
    /**
     * optionButton is the other radio, not the clicked one. Clearing it keeps only one of the pair
     * checked before the choice is reported.
     */
    override fun onClick(view: View) {
        optionButton.setChecked(false)
        (parentView.basePresenter as PreAuthOptionsContract).selectOption(option)
    }
}
