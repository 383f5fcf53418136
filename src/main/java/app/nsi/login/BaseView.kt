/*
 * Base class for screen views that swaps a screen's content for a full-screen error view and back,
 * and shows progress, shimmer placeholders and several alert dialogs. Dialog, retry and confirm
 * actions are forwarded to an attached NsiLoginPresenter. The rootView is treated as a ViewGroup
 * throughout: its children are the content, saved into contentViews before the error view replaces
 * them and added back by setContentLayout. The errorShown flag ties these steps together, so
 * keepContent snapshots only while content is on screen. The lifecycle-aware dialogs walk the
 * context's wrapper chain to find a LifecycleOwner, return without a dialog when none is found or
 * it is destroyed, and dismiss themselves on its onDestroy.
 */
package app.nsi.login

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.CallbackDialogListener
import analytics.model.ErrSource
import analytics.model.ErrorType
import app.ui.utils.deliverResult
import app.ui.utils.isShimmerFill
import app.ui.utils.restoreShimmerVisibility
import app.ui.utils.startShimmer
import app.ui.utils.stopShimmer
import app.ui.dialog.DialogFactory
import app.core.ui.shimmer.ShimmerHolder
import font.style.TextStyleResolver
import app.common.ui.BackKeyDismissListener
import app.common.ui.CallbackClickListener
import app.common.ui.DialogDismissListener
import app.common.ui.DismissCallbackListener
import app.common.ui.DialogManager as ViewContract
import app.analytics.tracking.AnalyticsTracker
import app.analytics.tracking.ServiceErrorCode
import app.analytics.tracking2.DynatraceTracker
import app.bankform.error.ActionCallbacks
import app.bankform.error.ErrorMessageView
import app.bankform.error.GenericErrorView
import app.bankform.error.LoadingDialog
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.splash.SplashActivity
import java.util.ArrayList

// Base view providing shared dialogs, shimmer, progress and error-view handling.
abstract class BaseView(@JvmField val rootView: View) :
    TopUpHost {

    /**
     * Same object as rootView, cast to ViewGroup in init. getRootView returns it, and the lazy
     * GenericErrorView is built inside it. The cast throws if rootView is not a ViewGroup.
     */
    private var contentContainer: ViewGroup
    /**
     * A single LoadingDialog created in init and reused by every showProgress and hideProgress
     * call.
     */
    private var progressDialog: LoadingDialog
    /**
     * Set true by showErrorView and false by setContentLayout. keepContent reads it to decide
     * whether rootView's current children are the content that must be saved.
     */
    private var errorShown = false

    /** True while the content layout, not the error view, is shown. */
    val isDataReady: Boolean get() = !errorShown

    /**
     * Taken from rootView once at construction. getContext and every dialog method use this same
     * value.
     */
    @JvmField val context: Context = rootView.context

    // Shimmer coordinator.
    private val shimmerHolder: ShimmerHolder

    // Presenter associated with this view.
    var basePresenter: NsiLoginPresenter? = null

    /**
     * Built only on the first getLoader call. Its action button looks up basePresenter at click
     * time, so it retries on whatever presenter is attached then, not at creation.
     */
    protected val lazyLoader: Lazy<GenericErrorView> = lazy {
        GenericErrorView(contentContainer).apply {
            actionClickListener = View.OnClickListener {
                basePresenter?.retry()
            }
        }
    }

    /**
     * Passes data straight to deliverResult and does not assign basePresenter; attachPresenter
     * does that.
     */
    override fun <T> setPresenter(data: T) {
        deliverResult(data)
    }

    // Attaches the presenter and notifies it.
    override fun attachPresenter(presenter: NsiLoginPresenter) {
        // Assigned before onAttach, so basePresenter is already non-null for anything onAttach
        // triggers on this view.
        this.basePresenter = presenter
        presenter.onAttach()
    }

    // The screen's own views, kept while the error view stands in their place: the screen's
    // bindings hold these views, so they come back rather than an inflated copy of the layout.
    private val contentViews = ArrayList<View>()

    /**
     * Replaces any earlier snapshot with rootView's current children, in child order. It returns
     * early while the error view is up, because rootView then no longer holds the content and the
     * saved views must survive until setContentLayout.
     */
    private fun keepContent() {
        if (errorShown) return
        contentViews.clear()
        val root = rootView as ViewGroup
        for (i in 0 until root.childCount) contentViews.add(root.getChildAt(i))
    }

    /**
     * Example: rootView holds three children, so all three are snapshotted, removed and added
     * back, and layoutId is not inflated. Only when rootView had no children, so the snapshot is
     * empty, is layoutId inflated into rootView. After an error, the skipped snapshot still holds
     * the earlier content, which replaces the error view.
     */
    override fun setContentLayout(layoutId: Int) {
        keepContent()
        // Cleared only after keepContent, so the snapshot decision above still sees whether an
        // error view was showing.
        errorShown = false
        (rootView as ViewGroup).removeAllViews()
        // Old children are removed first so only the content stays under rootView: the kept views,
        // or the layout inflated directly into rootView when there were none.
        if (contentViews.isEmpty()) View.inflate(context, layoutId, rootView as ViewGroup)
        // Views are added back in their saved order. Each one was detached by removeAllViews, here
        // or in showErrorView, so none still has a parent when addView runs.
        for (view in contentViews) (rootView as ViewGroup).addView(view)
    }

    /**
     * The content is saved first, and then errorShown is set so later keepContent calls leave that
     * snapshot alone. A second call while an error is showing clears the old error view and builds
     * a new one, with the saved content untouched.
     */
    override fun showErrorView(
        errorType: ErrorMessageView.ErrorType,
        retryCallback: ActionCallback?,
        actionElement: String,
        applicationId: String,
        flowTracking: String
    ) {
        keepContent()
        errorShown = true
        (rootView as ViewGroup).removeAllViews()
        val view = ErrorMessageView(rootView, null, 0, 0, 14)
        view.showError(errorType, actionElement, applicationId, flowTracking)
        // The error view's action button calls onSecondaryAction on retryCallback; with a null
        // callback the click does nothing.
        view.setOnActionCallbackButtonClicked(RetryActionListener(retryCallback))
    }

    override fun getLoader(): ActionCallbacks? {
        // The first call creates the GenericErrorView, and later calls return that same instance.
        return lazyLoader.value
    }

    override fun showProgress() {
        // Shows the shared LoadingDialog created in init.
        progressDialog.show()
    }

    override fun hideProgress() {
        try {
            // Any exception from cancel is swallowed, so callers such as hideLoading go on even
            // when the dialog's window can no longer be touched.
            progressDialog.cancel()
        } catch (ignored: Exception) {
        }
    }

    // Shows the technical-issue dialog, appending the error code when present.
    override fun showErrorDialog(code: String) {
        // Both buttons are wired to the same confirm listener, which ends in
        // invokePresenterAction. The dialog is not shown at all unless a live LifecycleOwner wraps
        // the context.
        context?.let { ctx ->
            val dialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)

            val tracking = DynatraceTracker()

            // Passed to both buttons' CallbackDialogListener, with indexes 0 and 1.
            val itemActionPlaceholder = ViewContract.ConfirmListener {
                invokePresenterAction()
            }

            // Skip the dialog when there is no live lifecycle owner.
            var lifecycleOwner: LifecycleOwner? = null
            var testContext: Context = ctx
            // Stops at the first context in the chain that is a LifecycleOwner. Otherwise it
            // unwraps baseContext until it reaches a context that is not a ContextWrapper, leaving
            // lifecycleOwner null.
            while (testContext is ContextWrapper) {
                if (testContext is LifecycleOwner) {
                    lifecycleOwner = testContext
                    break
                }
                testContext = testContext.baseContext
            }
            val currentState = lifecycleOwner?.lifecycle?.currentState
            // A null state means no owner was found. Both that case and DESTROYED return from the
            // whole method, because let is inline, before any dialog is created.
            if (currentState == null || currentState == Lifecycle.State.DESTROYED) {
                return
            }

            val dialog = DialogFactory().createDialog(
                ctx,
                ctx.getString(R.string.technical_issue_server_error),
                run {
                    val msgText = ctx.getString(R.string.technical_issue_server_error_msg)
                    val errorText = ctx.getString(R.string.error_code, code)
                    // Example: code "E12" gives the message text, a blank line, then error_code
                    // formatted with "E12". A blank code such as "  " gives the message text
                    // alone.
                    if (code.isNotBlank()) msgText + " \n\n" + errorText else msgText
                },
                ctx.getString(R.string.retry_connection),
                CallbackDialogListener(0, itemActionPlaceholder),
                ctx.getString(R.string.close),
                CallbackDialogListener(1, itemActionPlaceholder),
                null,
                null,
                false
            )
            dialog.setOnKeyListener(BackKeyDismissListener(dialog))

            // Repeats the walk above over the same ctx, so it finds the same owner that just
            // passed the lifecycle check.
            var ownerActivity: LifecycleOwner? = null
            var rootContext = ctx
            while (rootContext is ContextWrapper) {
                if (rootContext is LifecycleOwner) {
                    ownerActivity = rootContext
                    break
                }
                rootContext = rootContext.baseContext
            }

            if (ownerActivity != null) {
                // Dismisses the dialog when the owner is destroyed.
                val observer = object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        dialog.dismiss()
                    }
                }
                // Registering on the owner's lifecycle makes onDestroy dismiss the dialog with its
                // screen.
                ownerActivity.lifecycle.addObserver(observer)
                // The dismiss listener receives both the owner and the observer registered just
                // above.
                dialog.setOnDismissListener(DialogDismissListener(ownerActivity, observer))
            }
        }
    }

    // Shows the session-expired dialog; confirming asks the presenter to fetch the profile.
    override fun showSessionExpiredWithLogout() {
        context?.let { ctx ->
            val dialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)

            val tracking = DynatraceTracker()

            val itemActionPlaceholder = ViewContract.ConfirmListener {
                // Confirming asks the presenter to fetch the profile; if no presenter is attached,
                // the click does nothing.
                basePresenter?.fetchProfile()
            }

            // Skip the dialog when there is no live lifecycle owner.
            var lifecycleOwner: LifecycleOwner? = null
            var testContext: Context = ctx
            while (testContext is ContextWrapper) {
                if (testContext is LifecycleOwner) {
                    lifecycleOwner = testContext
                    break
                }
                testContext = testContext.baseContext
            }
            val currentState = lifecycleOwner?.lifecycle?.currentState
            if (currentState == null || currentState == Lifecycle.State.DESTROYED) {
                return
            }

            val dialog = DialogFactory().createSingleActionDialog(
                ctx,
                ctx.getString(R.string.session_expired_title),
                ctx.getString(R.string.session_expired_message),
                ctx.getString(R.string.ok),
                CallbackClickListener(itemActionPlaceholder)
            )

            // Sent only after the dialog has been created, so it is skipped whenever the lifecycle
            // check returned early.
            AnalyticsTracker.getInstance().sendFailureEvent(
                ctx.getString(R.string.session_expired_title),
                ctx.getString(R.string.session_expired_message),
                ServiceErrorCode.ErrorSessionTimout,
                ErrorType.Business,
                ErrSource.FrontEnd
            )

            var ownerActivity: LifecycleOwner? = null
            var rootContext = ctx
            while (rootContext is ContextWrapper) {
                if (rootContext is LifecycleOwner) {
                    ownerActivity = rootContext
                    break
                }
                rootContext = rootContext.baseContext
            }

            if (ownerActivity != null) {
                // Dismisses the dialog when the owner is destroyed.
                val observer = object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        dialog.dismiss()
                    }
                }
                ownerActivity.lifecycle.addObserver(observer)
                dialog.setOnDismissListener(DialogDismissListener(ownerActivity, observer))
            }
        }
    }

    /**
     * Same as showProgress and uses the same shared LoadingDialog.
     */
    override fun showLoading() = showProgress()

    // Shows the session-expired dialog; confirming restarts the splash screen.
    override fun showSessionExpired() {
        context?.let { ctx ->
            val dialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)

            val tracking = DynatraceTracker()

            // Keeps ctx so that confirming can start SplashActivity from it.
            val itemActionPlaceholder = RestartSplashListener(ctx)

            // Skip the dialog when there is no live lifecycle owner.
            var lifecycleOwner: LifecycleOwner? = null
            var testContext: Context = ctx
            while (testContext is ContextWrapper) {
                if (testContext is LifecycleOwner) {
                    lifecycleOwner = testContext
                    break
                }
                testContext = testContext.baseContext
            }
            val currentState = lifecycleOwner?.lifecycle?.currentState
            if (currentState == null || currentState == Lifecycle.State.DESTROYED) {
                return
            }

            val dialog = DialogFactory().createSingleActionDialog(
                ctx,
                ctx.getString(R.string.session_expired_title),
                ctx.getString(R.string.session_expired_message),
                ctx.getString(R.string.ok),
                DismissCallbackListener(itemActionPlaceholder)
            )

            // Sent only when the lifecycle check passed and the dialog was created.
            AnalyticsTracker.getInstance().sendFailureEvent(
                ctx.getString(R.string.session_expired_title),
                ctx.getString(R.string.session_expired_message),
                ServiceErrorCode.ErrorSessionTimout,
                ErrorType.Business,
                ErrSource.FrontEnd
            )

            var ownerActivity: LifecycleOwner? = null
            var rootContext = ctx
            while (rootContext is ContextWrapper) {
                if (rootContext is LifecycleOwner) {
                    ownerActivity = rootContext
                    break
                }
                rootContext = rootContext.baseContext
            }

            if (ownerActivity != null) {
                // Dismisses the dialog when the owner is destroyed.
                val observer = object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        dialog.dismiss()
                    }
                }
                ownerActivity.lifecycle.addObserver(observer)
                dialog.setOnDismissListener(DialogDismissListener(ownerActivity, observer))
            }
        }
    }

    // Shows a simple alert dialog whose button dismisses it.
    public override fun showErrorDialog(
        titleResId: Int,
        messageResId: Int,
        buttonResId: Int
    ) {
        // Unlike the dialogs above, there is no lifecycle check here. Its one button dismisses the
        // dialog, and any exception from show is swallowed.
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            builder.setTitle(ctx.getText(titleResId))
            builder.setMessage(ctx.getText(messageResId))
            builder.setNegativeButton(
                ctx.getText(buttonResId),
                NegativeDismissListener()
            )

            val dialog: AlertDialog?
            dialog = builder.create()

            if (dialog != null) {
                try {
                    dialog.show()
                } catch (exception: Exception) {
                }
            }
        }
    }

    // Invokes any pending presenter action after dialog confirm.
    fun invokePresenterAction() {
        // Runs only when both basePresenter and its profileLoadedCallback are non-null; otherwise
        // nothing happens.
        basePresenter?.profileLoadedCallback?.invoke()
    }

    // Displays server error dialog with callback-driven actions.
    public override fun showError(callback: ActionCallback?) {
        // Close only dismisses the dialog, while retry calls onSecondaryAction on callback, or
        // does nothing if callback is null.
        context?.let { ctx ->
            val dialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            dialogBuilder.setTitle(R.string.internal_server_error_title)
            dialogBuilder.setMessage(R.string.internal_server_error_msg)
            dialogBuilder.setNegativeButton(
                ctx.getText(R.string.close_cta),
                CloseDismissListener()
            )
            dialogBuilder.setPositiveButton(
                ctx.getText(R.string.retry_cta),
                RetryClickListener(callback)
            )
            val dialog = dialogBuilder.create()
            dialog?.let {
                // Not cancelable, so the back key or a touch outside the dialog cannot close it;
                // one of its two buttons must be pressed.
                it.setCancelable(false)
            }
            dialog?.let {
                try {
                    it.show()
                } catch (exception: Exception) {
                }
            }
        }
    }

    // Displays an alert dialog that runs the callback on its button, then tracks a session timeout.
    public override fun showDialog(
        titleResId: Int,
        messageResId: Int,
        secondaryActionResId: Int,
        secondaryActionCallback: ActionCallback?
    ) {
        // The button calls onSecondaryAction, and as an AlertDialog button it also closes the
        // dialog. The session-timeout failure event is sent after the show attempt even when show
        // throws.
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            builder.setTitle(ctx.getText(titleResId))
            builder.setMessage(ctx.getText(messageResId))
            builder.setNegativeButton(ctx.getText(secondaryActionResId)) { _, _ ->
                secondaryActionCallback?.onSecondaryAction()
            }

            val dlg: AlertDialog?
            dlg = builder.create()

            if (dlg != null) {
                try {
                    dlg.show()
                } catch (exception: Exception) {
                }
            }
            AnalyticsTracker.getInstance().sendFailureEvent(
                ctx.getString(R.string.session_expired_title),
                ctx.getString(R.string.session_expired_message),
                ServiceErrorCode.ErrorSessionTimout,
                ErrorType.Business,
                ErrSource.FrontEnd
            )
        }
    }

    // Shows the shimmer placeholder state.
    public override fun showShimmer() {
        // Gated by the enable_shimmer boolean resource. A shimmering tag on the root stops a
        // second call from hiding or shimmering views twice.
        val context = shimmerHolder.rootView.context
        val isShimmerEnabled: Boolean
        isShimmerEnabled = context.resources.getBoolean(R.bool.enable_shimmer)

        if (!isShimmerEnabled) return

        // A missing tag means shimmer never started on this root, which counts as not shimmering.
        if (shimmerHolder.rootView.getTag(R.id.shimmering) != null && shimmerHolder.rootView.getTag(
                R.id.shimmering
            ) as Boolean
        ) {
            return
        }
        // Set before any view changes, so a repeat call returns at the check above.
        shimmerHolder.rootView.setTag(R.id.shimmering, true)

        shimmerHolder.rootView.let { target ->
            if (isShimmerFill(target)) {
                if (target is ViewGroup) {
                    for (i in 0 until target.childCount) {
                        val child = target.getChildAt(i)
                        // Only VISIBLE children get the shimmerVisibility tag, so children that
                        // were already hidden or gone are not recorded as visible.
                        if (child.visibility == View.VISIBLE) {
                            child.setTag(R.id.shimmerVisibility, true)
                            child.visibility = View.INVISIBLE
                        }
                    }
                }
                target.startShimmer(shimmerHolder.rootView, null, null)
            } else {
                // Per-view mode checks each collected view's resolved style. "shimmer_hide" hides
                // and tags the view, "shimmer_off" leaves it alone, and any other value, including
                // no style, starts a shimmer on it.
                val views = ArrayList<View>()
                shimmerHolder.collector.collectViews(target, views)

                for (v in views) {
                    // Keep specific views hidden during shimmer.
                    if ("shimmer_hide" == TextStyleResolver.getInstance().resolveStyle(
                            v,
                            TextStyleResolver.TagType.SHIMMER
                        )
                    ) {
                        if (v.visibility == View.VISIBLE) {
                            v.setTag(R.id.shimmerVisibility, true)
                            v.visibility = View.INVISIBLE
                        }
                    } else if ("shimmer_off" != TextStyleResolver.getInstance().resolveStyle(
                            v,
                            TextStyleResolver.TagType.SHIMMER
                        )
                    ) {
                        v.startShimmer(shimmerHolder.rootView, null, null)
                    }
                }
            }
        }
    }

    // Hides the shimmer placeholder and restores view states.
    public override fun hideShimmer() {
        // Mirrors showShimmer and returns unless the shimmering tag is true.
        val context = shimmerHolder.rootView.context
        val isShimmerEnabled: Boolean
        isShimmerEnabled = context.resources.getBoolean(R.bool.enable_shimmer)

        if (!isShimmerEnabled) return

        if (shimmerHolder.rootView.getTag(R.id.shimmering) == null || !(shimmerHolder.rootView.getTag(
                R.id.shimmering
            ) as Boolean)
        ) {
            return
        }

        // Cleared before views are restored, so a repeat call returns at the check above.
        shimmerHolder.rootView.setTag(R.id.shimmering, false)

        shimmerHolder.rootView.let { target ->
            if (isShimmerFill(target)) {
                // Stops the root's shimmer before restoring each direct child that showShimmer
                // tagged.
                target.stopShimmer()
                if (target is ViewGroup) {
                    for (i in 0 until target.childCount) {
                        val child = target.getChildAt(i)
                        restoreShimmerVisibility(child)
                    }
                }
            } else {
                val views = ArrayList<View>()
                shimmerHolder.collector.collectViews(target, views)

                // Uses the same style split as showShimmer, so each view is restored or stopped
                // the way it was hidden or started.
                for (v in views) {
                    // Restore original visibility for hidden shimmer views.
                    if ("shimmer_hide" == TextStyleResolver.getInstance().resolveStyle(
                            v,
                            TextStyleResolver.TagType.SHIMMER
                        )
                    ) {
                        restoreShimmerVisibility(v)
                    } else if ("shimmer_off" != TextStyleResolver.getInstance().resolveStyle(
                            v,
                            TextStyleResolver.TagType.SHIMMER
                        )
                    ) {
                        v.stopShimmer()
                    }
                }
            }
        }
    }

    /**
     * Returns the context taken from rootView at construction.
     */
    override fun getContext(): Context {
        return context
    }

    /**
     * Returns contentContainer, which is the same object as rootView.
     */
    override fun getRootView(): ViewGroup = contentContainer

    /**
     * Does nothing when the screen resumes.
     */
    override fun onResumed() {
    }

    override fun hideKeyboard() {
        // Starts the shimmer through showShimmer.
        showShimmer()
    }

    override fun hideLoading() {
        // The shimmer is stopped first, then the progress dialog. Each does nothing when its state
        // is not active: hideShimmer returns early, and hideProgress swallows errors.
        hideShimmer()
        hideProgress()
    }

    /**
     * Ignores the clicked view and error type and only calls onSecondaryAction when a callback was
     * given.
     */
    protected class RetryActionListener(private val retryCallback: ActionCallback?) :
        ErrorMessageView.OnActionCallbackButtonClickListener {
        public override fun onActionCallbackButtonClicked(view: View?, type: ErrorMessageView.ErrorType) {
            retryCallback?.onSecondaryAction()
        }
    }

    /**
     * Only dismisses the dialog; a null dialog is ignored.
     */
    protected class NegativeDismissListener : DialogInterface.OnClickListener {
        public override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    // Retry listener for dialogs.
    protected class RetryClickListener(private val retryCallback: ActionCallback?) :
        DialogInterface.OnClickListener {
        /**
         * Calls onSecondaryAction on the callback; a null callback makes the click do nothing.
         */
        public override fun onClick(dialog: DialogInterface?, which: Int) {
            retryCallback?.onSecondaryAction()
        }
    }

    // Restart splash on confirm.
    protected class RestartSplashListener(private val context: Context) :
        ViewContract.ConfirmListener {
        /**
         * Starts SplashActivity from the context kept when the listener was built.
         */
        public override fun onConfirm() {
            val intent = Intent(context, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the current task's activities and makes
            // the splash screen the new root. NEW_TASK also allows starting from a context that is
            // not an activity.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    // Close server error dialog.
    private class CloseDismissListener : DialogInterface.OnClickListener {
        /**
         * Closes the server-error dialog without touching the callback.
         */
        public override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Runs after the property initializers above, so context is set before LoadingDialog is built.
     * contentContainer is assigned here, before lazyLoader's first use reads it.
     */
    init {
        this.progressDialog =
            LoadingDialog(
                context,
                ca.mellevel.garnerel.mypcmobile.R.style.ProgressDialogStyle
            )
        this.shimmerHolder = ShimmerHolder(rootView)
        this.contentContainer = rootView as ViewGroup
    }
}
