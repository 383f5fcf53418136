/*
 * Binds the review layout for pending add-on changes: a list of added and removed features plus a
 * submit button. hideKeyboard builds the list and wires the submit button. It must run before
 * showFeatureChanges, which writes into the adapter it creates. Clicks go back to the host: submit
 * goes through the presenter's callback, and edit goes through the activity's back press.
 */
package app.featurechange.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.ui.binding.FragmentFeaturesChangeReviewLayoutBinding
import app.features.review.FeatureReviewAdapter
import app.featurechange.model.FeatureTypeWrapper
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity

class FeaturesChangeReviewView(
    private val viewBinding: FragmentFeaturesChangeReviewLayoutBinding,
) : BaseView(viewBinding.root), ReviewView, View.OnClickListener, FeatureReviewAdapter.EditClickListener, Mapper<ReviewPresenter> {
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var featuresAdapter: FeatureReviewAdapter

    private var presenter: ReviewPresenter? = null

    override fun setValue(presenter: ReviewPresenter?) {
        this.presenter = presenter
    }

    override fun hideShimmer() {
        super.hideShimmer()
        viewBinding.shimmerView.apply {
            visibility = View.GONE
        }
    }

    override fun onEditClick() {
        val activity = (context as ManagePlansAndFeaturesActivity)
        // Editing is handled by the host's back navigation, not by the presenter.
        activity.onBackPressed()
    }

    override fun initViews() {
        // Does nothing until setValue has set presenter.
        presenter?.loadChanges()
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // The list starts empty, and this view is passed as the edit listener so that item edit
        // taps reach onEditClick.
        val myDataset: FeatureReviewAdapter = FeatureReviewAdapter(context, this, ArrayList())
        viewManager = LinearLayoutManager(context)
        var recyclerView = viewBinding.addedAndRemovedFeaturesRecyclerView
        recyclerView.setHasFixedSize(false)
        // Keeps up to 20 off-screen item views without rebinding them.
        recyclerView.setItemViewCacheSize(20)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = viewManager
        recyclerView.adapter = myDataset
        featuresAdapter = recyclerView.adapter as FeatureReviewAdapter
        viewBinding.submitReviewChangesButton.setOnClickListener(this)
    }

    override fun showFeatureChanges(featuresAdded: ArrayList<FeatureTypeWrapper>) {
        featuresAdapter.updateFeatures(featuresAdded)
    }

    override fun onClick(v: View?) {
        // A null view returns at once, and the submit action does nothing while presenter is null.
        when (v?.id ?: return) {
            R.id.submitReviewChangesButton -> {
                presenter?.apply {
                    callback.showFeatures()
                }
            }
        }
    }
}
