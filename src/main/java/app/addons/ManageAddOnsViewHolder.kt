/*
 * Sets up the activity's action bar from a short-header layout, titling its toolbar, installing it
 * as support action bar, then enabling up and home display.
 */
package app.addons

import app.nsi.login.BaseView
import app.ui.binding.ShortHeaderBinding2
import app.ui.utils.base.BaseActivity
import ca.mellevel.garnerel.mypcmobile.R

class ManageAddOnsViewHolder(val baseActivity: BaseActivity, val viewBinding: ShortHeaderBinding2
) : BaseView(viewBinding.root) {

    fun onBind() {
        val topBar =viewBinding.topbar
        topBar.title = context.getString(R.string.manage_add_ons)
        // Must run before the two supportActionBar calls below, which otherwise act on whatever
        // action bar was set before, or none.
        baseActivity.delegate.setSupportActionBar(topBar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }



}
