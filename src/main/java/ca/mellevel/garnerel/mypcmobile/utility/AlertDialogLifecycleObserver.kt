package ca.mellevel.garnerel.mypcmobile.utility

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/** Dismisses the dialog when the screen that shows it is destroyed. */
class AlertDialogLifecycleObserver(private val dialog: Dialog) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog.dismiss()
    }
}
