/*
 * Shows the summary of added add-ons on a confirmation screen, and its action button is the
 * closing step of the transaction. hideKeyboard must run before showSummary, because it creates
 * the adapter that showSummary fills and wires the confirmation view's button. A click sets global
 * flags for the rating prompt and for a refresh after the transaction, then hands off to the
 * presenter's callback.
 */
package app.features.review.added

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.ui.binding.ConfirmationListBinding
import app.features.review.FeatureReviewAdapter
import app.featurechange.model.FeatureTypeWrapper
import app.common.ui.RateAppState
import app.session.SessionStore
import ca.mellevel.garnerel.mypcmobile.R

/**
 * Shows the added features with a confirmation action. The list and button are built in
 * hideKeyboard, and the presenter is set only through setValue.
 */
class AddedFeaturesReviewView(
    private val viewBinding: ConfirmationListBinding,
) : BaseView(viewBinding.root), ReviewConfirmationView, View.OnClickListener, Mapper<ReviewConfirmationPresenter> {
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var featuresAdapter: FeatureReviewAdapter
    private var presenter: ReviewConfirmationPresenter? = null

    override fun setValue(presenter: ReviewConfirmationPresenter?) {
        this.presenter = presenter
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        val data = ArrayList<FeatureTypeWrapper>()
        // Passes a null edit listener, so this list offers no edit action, unlike the change
        // review list.
        val myDataset: FeatureReviewAdapter = FeatureReviewAdapter(context, null, data)
        viewManager = LinearLayoutManager(context)
        val recyclerView = viewBinding.recyclerView
        recyclerView.setHasFixedSize(false)
        recyclerView.setItemViewCacheSize(20)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = viewManager
        recyclerView.adapter = myDataset
        featuresAdapter = recyclerView.adapter as FeatureReviewAdapter
        viewBinding.confirmationView.apply {
            setDescriptionAmountAdded(this@AddedFeaturesReviewView.context.getString(R.string.review_confirmation_subtitle))
            setTitleActionButton(this@AddedFeaturesReviewView.context.getString(R.string.review_confirmation_button_title))
            // showSummary calls hideExtraText again, so the extra text stays hidden whichever of
            // the two methods ran last.
            hideExtraText()
            // ConfirmationView's own binding, not this view's
            viewBinding.smsConfirmationTextView?.visibility = View.GONE
            actionButton?.setOnClickListener(this@AddedFeaturesReviewView)
        }
    }

    fun initViews() {
        // Does nothing until setValue has set presenter.
        presenter?.loadSummary()
    }

    override fun showSummary(featuresAdded: ArrayList<FeatureTypeWrapper>, timestamp: Long?) {
        viewBinding.confirmationView.visibility = View.VISIBLE
        viewBinding.confirmationView.hideExtraText()
        featuresAdapter.updateFeatures(featuresAdded)
    }

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            ca.mellevel.garnerel.mypcmobile.R.id.actionButton -> {
                // This block runs only once setValue has set a presenter. Without one, the click
                // sets no flags either.
                presenter?.apply {
                    RateAppState.ratePromptPending = true
                    // The session flag is stored as the string form of true, not as a boolean.
                    SessionStore.getInstance().setShouldRefreshAfterTransaction(true.toString())
                    // Both flags are set before the callback, so they are already in place for
                    // whatever screen it leads to.
                    callback.showError()
                }
            }
        }
    }

    override fun hideShimmer() {
        super.hideShimmer()
        viewBinding.shimmerView.apply {
            visibility = View.GONE
        }
    }
}
