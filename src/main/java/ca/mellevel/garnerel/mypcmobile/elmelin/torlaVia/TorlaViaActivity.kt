/*
 * Lets the user pick a bank and returns it to the fragment that launched it. start opens the
 * screen for a result. onCreate sets the layout and toolbar, then attaches the lazily built
 * presenter to the lazily built view. Both the view's selection callback and the home button end
 * in setResultAndFinish, and the caller reads the bank back with getBankFromIntent.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.torlaVia

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.payment.api.BankDetailsService
import app.ui.utils.base.BaseActivity
import app.ui.utils.createLifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import app.analytics.tracking.AnalyticsTracker
import app.torlavia.view.TorlaViaView
import app.torlavia.presenter.TorlaViaPresenter
import app.torlavia.presenter.TorlaViaContract as TorlaViaViewContract
import app.torlavia.presenter.TorlaViaView as TorlaViaPresenterContract
import app.elmelin.payment.BankItem
import app.ui.binding.TorlaViaBinding

class TorlaViaActivity : BaseActivity() {

    init {
        AnalyticsTracker.initSession()
    }

    val viewBindingLazy = createLifecycleAwareLazy(this) { TorlaViaBinding.bind(layoutInflater.inflate(R.layout.activity_bank_picker_layout, null, false)) }
    val viewBinding: TorlaViaBinding get() = viewBindingLazy.value

    val torlaViaView: TorlaViaViewContract by lazy {
        // Built on first access from the bound root view; a selected bank closes the screen with
        // that bank as the result.
        TorlaViaView(this.viewBinding.torlaViaRootView) { bank -> setResultAndFinish(bank) }
    }
    val presenter: TorlaViaPresenterContract by lazy { TorlaViaPresenter(torlaViaView, BankDetailsService(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.rootLayout)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // First access to both lazies happens here; the cast throws ClassCastException if
        // presenter is ever a different implementation.
        torlaViaView.attachPresenter(this.presenter as TorlaViaPresenter)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Leaving through the home button returns a null bank, which the caller sees as no
                // selection.
                setResultAndFinish(null)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Util method to close itself and return back to callee
     */
    fun setResultAndFinish(bank: BankItem?) {
        // The bank is stored under KEY_BANK, the key getBankFromIntent reads.
        val intent = Intent().putExtra(KEY_BANK, bank)
        setResult(ACTIVITY_REQUEST_CODE, intent)
        finish()
    }

    companion object {
        const val KEY_BANK = "bank"
        const val ACTIVITY_REQUEST_CODE = 1909

        fun start(fragment: Fragment) {
            // When the fragment has no activity, nothing is launched.
            fragment.activity?.run {
                val intent = Intent(this, TorlaViaActivity::class.java)
                fragment.startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
            }
        }

        fun getBankFromIntent(intent: Intent?): BankItem? {
            // The safe cast returns null when the intent is null, the extra is absent or it is not
            // a BankItem.
            return intent?.getSerializableExtra(KEY_BANK) as? BankItem
        }
    }
}
