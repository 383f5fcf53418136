package ca.mellevel.garnerel.mypcmobile.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwner;

import app.common.ui.DialogDismissListener;

/**
 * Ties a dialog to the screen that shows it: the first LifecycleOwner in the context's wrapper
 * chain dismisses it when destroyed, and dismissing the dialog stops that observation.
 */
public final class AlertDialogUtility {

    private AlertDialogUtility() {
    }

    public static void subscribeToOnDestroy(Context context, Dialog dialog) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof LifecycleOwner) {
                LifecycleOwner owner = (LifecycleOwner) current;
                AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1 observer =
                        new AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1(dialog);
                owner.getLifecycle().addObserver(observer);
                dialog.setOnDismissListener(new DialogDismissListener(owner, observer));
                return;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
    }
}
