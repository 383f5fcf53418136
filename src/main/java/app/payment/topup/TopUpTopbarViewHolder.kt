/*
 * Finds the toolbar inside the root view and installs it as the host activity's support action
 * bar, titled top up, with an up arrow and the activity itself handling navigation clicks.
 */
package app.payment.topup

import android.view.View
import app.nsi.login.BaseView
import app.ui.utils.base.BaseActivity
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.mellevel.garnerel.mypcmobile.R

class TopUpTopbarViewHolder(val baseActivity: BaseActivity, rootView: View) : BaseView(rootView),
    TopUpHostView {

    var topbar: ShortHeaderTopbar? = null

    override fun hideKeyboard() {
        topbar = rootView.findViewById(R.id.topbar)
        topbar?.apply {

            setTitle(rootView.context.getString(R.string.top_up))
            baseActivity.delegate.setSupportActionBar(this)
            baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
            // The cast throws ClassCastException unless the BaseActivity passed in also implements
            // View.OnClickListener.
            setNavigationOnClickListener(baseActivity as View.OnClickListener)
        }
    }
}
