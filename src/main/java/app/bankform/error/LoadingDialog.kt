/*
 * Builds a full-screen loading dialog whose content comes from an inflated layout and which the
 * user cannot dismiss. A tap on the content area sends a spoken loading announcement through the
 * accessibility service. Each tap is bracketed by ClickTracer enter and exit calls.
 */
package app.bankform.error

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.http.task.ClickTracer
import app.ui.binding.DialogBackendValidationLoadingLayoutBinding
import ca.mellevel.garnerel.mypcmobile.R

class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

	val binding: DialogBackendValidationLoadingLayoutBinding

	companion object {

		/**
		 * Sends only when accessibility is enabled. The event is an announcement typed with this
		 * class name, the app package and the localized loading string, so a screen reader speaks
		 * the text without any focus change.
		 */
		fun announceLoading(dialog: LoadingDialog) {
			val accessibilityService = dialog.context.getSystemService(Context.ACCESSIBILITY_SERVICE)
			val accessibilityManager = accessibilityService as AccessibilityManager
			if (accessibilityManager.isEnabled) {
				val event = AccessibilityEvent.obtain()
				event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
				event.className = LoadingDialog::class.java.name
				event.packageName = dialog.context.packageName
				event.text.add(dialog.context.getString(R.string.accessibility_dialog_loading))
				accessibilityManager.sendAccessibilityEvent(event)
			}
		}
	}

	init {

		val inflater = LayoutInflater.from(context)
		val rootView = inflater.inflate(R.layout.dialog_backend_validation_loading_layout,
						null, false) as ConstraintLayout
		binding = DialogBackendValidationLoadingLayoutBinding(rootView, rootView)
		setContentView(binding.root)
		// Back presses and outside touches do not close the dialog, so code that shows it must
		// also dismiss it.
		setCancelable(false)
        binding.contentLayout.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val clickEvent = ClickTracer.ClickEvent.Clicked
                    ClickTracer.onClickEnter(clickEvent, view)
                    // The finally block pairs every onClickEnter with onClickExit, even when the
                    // announcement throws.
                    try {
                        LoadingDialog.announceLoading(this@LoadingDialog)
                    } finally {
                        ClickTracer.onClickExit(clickEvent)
                    }

                }
            })
	}

}
