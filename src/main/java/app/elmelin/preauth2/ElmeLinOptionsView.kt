/*
 * Binds the top-up options layout to its root and wires two radio buttons and a continue button to
 * the presenter. Each radio gets a CheckedOptionListener, which unchecks the other radio and calls
 * selectOption with its own TopUpType. Each radio also gets a ContinueClickListener, which enables
 * continue and calls showLoading. The presenter arrives through setValue and is cast to
 * PreAuthOptionsContract on each click, so it must implement that contract or the click throws
 * ClassCastException.
 */
package app.elmelin.preauth2

import android.view.ViewGroup
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.nsi.login.NsiLoginPresenter
import ca.mellevel.garnerel.mypcmobile.R
import app.elmelin.payment.TopUpType
import app.ui.binding.ElmeLinOptionsBinding as FragmentElmeLinOptionsLayoutBinding
import app.ui.utils.hideSoftKeyboard
import app.ui.utils.deliverResult
import app.ui.utils.setButtonEnabledState

/**
 * Renders the pre-authorized top-up options step and passes the user's choice to the presenter.
 */
class ElmeLinOptionsView(var root: ViewGroup) : BaseView(root), PreAuthOptionsView, Mapper<NsiLoginPresenter> {
    val binding = FragmentElmeLinOptionsLayoutBinding.bind(root)

    override fun hideKeyboard() {
        root.hideSoftKeyboard()
        // Hiding the keyboard also disables continue; a later radio click, or displayOption with a
        // known option, enables it again.
        binding.elmeLinOptionsContinueButton.setButtonEnabledState(false)
    }

    override fun <T> setPresenter(result: T) {
        deliverResult(result)
    }

    /** The presenter's setPresenter(this) hands itself over here (AppUtils.deliverResult). */
    override fun setValue(value: NsiLoginPresenter) {
        basePresenter = value
    }

    override fun getRootView(): ViewGroup = root

    override fun displayOption(option: TopUpType) {
        when (option) {
            TopUpType.AUTOMATIC -> binding.automaticTopUpOptionsAutomaticRadio.setChecked(true)
            TopUpType.ALLOWANCE -> binding.automaticTopUpOptionsAllowanceRadio.setChecked(true)
            else -> {
                // no prior option set
            }
        }
        // Example: UNKNOWN checks no radio and leaves continue disabled, while AUTOMATIC or
        // ALLOWANCE checks that radio and enables continue.
        binding.elmeLinOptionsContinueButton.setButtonEnabledState(option != TopUpType.UNKNOWN)
    }

    init {
        binding.elmeLinOptionsContinueButton.setOnClickListener {
            (basePresenter as PreAuthOptionsContract).showNextPage()
        }
        binding.automaticTopUpOptionsTitle.contentDescription = context.getString(R.string.automatic_top_up_options_title_desc)
        // Inside with, this is the TopUpType, so the view has to be named as
        // this@ElmeLinOptionsView; each radio is paired with the other radio, so checking one
        // clears the other.
        with(TopUpType.ALLOWANCE) {
            binding.automaticTopUpOptionsAllowanceRadio.setCheckedListener(CheckedOptionListener(this@ElmeLinOptionsView, binding.automaticTopUpOptionsAutomaticRadio, this))
            binding.automaticTopUpOptionsAllowanceRadio.setClickListener(ContinueClickListener(this@ElmeLinOptionsView))
        }
        with(TopUpType.AUTOMATIC) {
            binding.automaticTopUpOptionsAutomaticRadio.setCheckedListener(CheckedOptionListener(this@ElmeLinOptionsView, binding.automaticTopUpOptionsAllowanceRadio, this))
            binding.automaticTopUpOptionsAutomaticRadio.setClickListener(ContinueClickListener(this@ElmeLinOptionsView))
        }
    }
}
