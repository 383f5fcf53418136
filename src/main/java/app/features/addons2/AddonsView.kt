/*
 * Drives the add-ons screen. It shows features in a RecyclerView backed by the presenter's
 * adapter, keeps the review button and change counter in step with the pending count, and opens
 * blocking dialogs when features clash or the balance is too low. The presenter arrives through
 * setValue and must be in place before setupRecyclerView, showFeatures or refreshView run, since
 * the adapter and every callback are read from it. Each dialog is built, made non-cancelable,
 * shown and then logged to analytics as a lightbox. A review click either opens the low-balance
 * dialog or asks the presenter's callback to hide loading.
 */
package app.features.addons2

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.model.MsgSeverity
import app.analytics.tracking.AnalyticsTracker
import app.http.task.ClickTracer
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.ui.binding.RecyclerListBinding2
import app.ui.utils.deliverResult
import app.ui.utils.sendLightBox
import app.ui.utils.base.BaseActivity
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.model.Feature
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity

class AddonsView(val viewBinding: RecyclerListBinding2) : BaseView(viewBinding.getRoot()), FeatureListView, View.OnClickListener, Mapper<FeaturesPresenter> {
    /**
     * Nullable, and every use below goes through a safe call, so calls made before setValue
     * quietly skip their presenter work.
     */
    var presenter: FeaturesPresenter? = null
    lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Mirrors only the latest list given to showFeatures, because each call clears and refills it
     * rather than adding to it.
     */
    var selectedFeatures: ArrayList<Feature> = ArrayList()

    /**
     * Also disables the review button, so every rebuild leaves it off until updateChangeCount or
     * setContinueEnabled turns it back on.
     */
    fun setupRecyclerView() {
        // A fresh layout manager is made on every rebuild, so the list starts again from the top
        // after refreshView or showFeatures.
        layoutManager = LinearLayoutManager(getContext())
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.setLayoutManager(layoutManager)
        // With no presenter yet, the list is left with no adapter.
        viewBinding.recyclerView.setAdapter(presenter?.orderFormAdapter)
        val adapter = viewBinding.recyclerView.getAdapter() as FeatureListAdapter?
        viewBinding.reviewChangesButton.setEnabled(false)
        // Clicks land in onClick, whose only handled id is this button.
        viewBinding.reviewChangesButton.setOnClickListener(this)
    }


    /**
     * Receives the presenter from BaseView.setPresenter. Null clears it.
     */
    override fun setValue(presenter: FeaturesPresenter?) {
        this.presenter = presenter as FeaturesPresenter?
    }

    override fun updateChangeCount(counter: Int) {
        // Example: a counter of 3 shows the badge with "3", hides the shadow and enables review,
        // while 0 or any negative count hides the badge, shows the shadow and disables review.
        if (counter > 0) {
            viewBinding.counterTextView.setVisibility(View.VISIBLE)
            viewBinding.shadowView.setVisibility(View.GONE)
            viewBinding.reviewChangesButton.setEnabled(true)
        } else {
            viewBinding.counterTextView.setVisibility(View.GONE)
            viewBinding.shadowView.setVisibility(View.VISIBLE)
            viewBinding.reviewChangesButton.setEnabled(false)
        }
        // The text is set in both branches, so a hidden badge still holds the latest count.
        viewBinding.counterTextView.setText(counter.toString())
        // The count also goes into the content description so screen readers announce it.
        viewBinding.reviewChangesButton.setContentDescription(this.context.getString(R.string.accessibility_review_addons_changes, counter))
    }

    override fun onFeatureUpdated(
        addedFeature: Feature,
        incompatibleSelectedFeature: Feature
    ) {
        val builder = AlertDialog.Builder(this.context, R.style.AlertDialogStyle)
        builder.setTitle(getContext().getString(R.string.selection_incompatible))
        builder.setMessage(
            getContext().getString(
                R.string.selected_features_are_incompatibble_remove_one,
                addedFeature.name,
                incompatibleSelectedFeature.name
            )
        )
        // Declared before the listener so the lambda captures this variable and reads it at click
        // time, after create has assigned it.
        var dialog: AlertDialog? = null
        builder.setNegativeButton(
            getContext().getString(R.string.close),
            SelectionIncompatibleDismissListener({ dialog })
        )
        dialog = builder.create()
        // Not cancelable, so back or an outside tap can't close it and only the button does.
        dialog?.setCancelable(false)
        dialog?.show()

        // Logged after the dialog is shown, once per call.
        AnalyticsTracker.initSession().let { sessionId ->
            sendLightBox(
                sessionId, "selection incompatible",
                "The selected features are incompatible with one another. Please remove one of the features before continuing.",
                MsgSeverity.Warning,
                "incompatible features"
            )
        }
    }

    override fun onFeatureReplaced(addedFeature: Feature, comparedFeature: Feature) {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this.context, R.style.AlertDialogStyle)
        builder.setTitle(getContext().getString(R.string.incompatible_features))
        builder.setMessage(getContext().getString(R.string.features_incompatible_one_with_another, addedFeature.name, comparedFeature.name))
        builder.setNegativeButton(R.string.cancel,
            IncompatibleDismissListener({dialog})
        )
        // Yes needs no explicit dismiss, because an AlertDialog closes on its own when one of its
        // buttons is clicked.
        builder.setPositiveButton(getContext().getString(R.string.yes), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Swap: the compared feature is added in place of the added one
                presenter?.let {
                    // Both fields are set before addFeature is called, so they are already on the
                    // presenter during that call.
                    it.reloadPending = true
                    it.pendingFeature = addedFeature
                    it.addFeature(comparedFeature)
                }
                AnalyticsTracker.initSession().let { sessionId ->
                    sessionId.sendButtonClick(
                        "Yes",
                        title = "incompatible feature",
                        content = "Addon is incompatible with the following feature(s) already on your account. Do you want to continue or replace your current features with the one(s) you just selected?"
                    )
                }
            }
        })
        dialog = builder.create()
        dialog?.setCancelable(false)
        dialog?.show()
        AnalyticsTracker.initSession().let { sessionId ->
            sendLightBox(
                sessionId, "incompatible feature",
                "Addon is incompatible with the following feature(s) already on your account. Do you want to continue or replace your current features with the one(s) you just selected?",
                MsgSeverity.Warning,
                "incompatible add-ons"
            )
        }
    }

    override fun showFeatures(features: ArrayList<Feature>) {
        setupRecyclerView()
        selectedFeatures.clear()
        // Kept as its own list, so later changes to the caller's list don't reach it.
        selectedFeatures.addAll(features)
        presenter?.orderFormAdapter?.let { adapter ->
            adapter.features.clear()
            adapter.notifyDataSetChanged()
            adapter.features.addAll(selectedFeatures)
            adapter.notifyDataSetChanged()
        }
    }

    override fun showInsufficientBalance() {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this.context, R.style.AlertDialogStyle)
        builder.setTitle(getContext().getString(R.string.insufficient_funds))
        builder.setMessage(getContext().getString(R.string.insufficeint_funds_for_add_ons))
        builder.setNegativeButton(getContext().getString(R.string.close),
            InsufficientFundsDismissListener({dialog})
        )
        builder.setPositiveButton(getContext().getString(R.string.top_up), object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                // Closed explicitly before leaving for the top-up screen.
                dialog?.dismiss()
                val i = Intent(this@AddonsView.getContext(), TopUpActivity::class.java)
                i.putExtra("manageFeatures", true)
                (this@AddonsView.getContext() as BaseActivity).startActivityForResult(i, 222)
                AnalyticsTracker.initSession().let { sessionId ->
                    sessionId.sendButtonClick(
                        "Top-Up",
                        title = "Insufficient funds",
                        content = "You have insufficient funds on your account to add this feature. Please top-up your account and try again."
                    )
                }
            }
        })
        dialog = builder.create()
        dialog?.setCancelable(false)
        dialog?.show()
        // Severity and category are left out here, so sendLightBox's defaults apply.
        AnalyticsTracker.initSession().let {  sessionId ->
            sendLightBox(
                sessionId, "Insufficient funds",
                "You have insufficient funds on your account to add this feature. Please top-up your account and try again."
            )
        }
    }

    override fun onClick(v: View?) {
        // beginClick and endClick are paired through finally, so endClick runs even if handling
        // throws.
        ClickTracer.beginClick(ClickTracer.ClickEvent.Clicked, v)
        try {
            when (v?.id) {
                R.id.reviewChangesButton -> {
                    // Both conditions must hold: the balance flag is true and at least one feature
                    // is added, and a missing form or list counts as zero added. Example: flag
                    // true with 2 added shows the dialog, while flag true with 0 added, or flag
                    // false, goes to hideLoading.
                    if (presenter?.orderForm?.orderForm?.isInsufficientBalance == true && presenter?.orderForm?.orderForm?.features?.added?.size ?: 0 > 0) {
                        showInsufficientBalance()
                    } else {
                        // Nothing else happens in this branch, and any follow-up is left to the
                        // callback.
                        presenter?.manageFeaturesCallback?.hideLoading()
                    }
                }
            }
        }
        finally {
            ClickTracer.endClick(ClickTracer.ClickEvent.Clicked)
        }
    }

    /**
     * Clickable is set alongside enabled, so a disabled button also takes no clicks.
     */
    override fun setContinueEnabled(enabled: Boolean) {
        viewBinding.reviewChangesButton.setEnabled(enabled)
        viewBinding.reviewChangesButton.setClickable(enabled)
    }

    override fun <T : Any?> setPresenter(event: T) {
        // The event is passed to deliverResult unchanged, and this view stores nothing from it.
        deliverResult(event)
    }

    override fun hideShimmer() {
        super.hideShimmer()
        // The list's own shimmer placeholder goes with the base shimmer.
        viewBinding.shimmerView.setVisibility(View.GONE)
    }

    override fun refreshView() {
        // The shimmer is shown first, and the rebuild then disables review until a later count
        // update or setContinueEnabled call.
        showShimmer()
        setupRecyclerView()
    }
}
