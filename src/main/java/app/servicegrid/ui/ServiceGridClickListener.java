package app.servicegrid.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.network.util.NetworkInternalData;

import ca.evtara.nmf.network.environment.ui.EnvironmentSwitcher;
import ca.mellevel.garnerel.mypcmobile.R;

import app.http.task.b;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click handler for the environment switcher screen that opens a single-choice dialog of service
 * grid names, with the entry at callback.element shown as checked. Picking entry which stores
 * serviceType under the switcher's selectedEnvironmentKey, then stores prefix plus
 * serviceNames[which] under ditGridKey or sftGridKey, both through the switcher's
 * networkInternalData, and finally finishes the switcher. The calls to b.e and b.g bracket only
 * building and showing the dialog; the later choice runs outside that try.
 */
public final class ServiceGridClickListener implements View.OnClickListener {
    public final EnvironmentSwitcher environmentSwitcher;
    /**
     * Its element is read on each click, not at construction, so a value changed after this
     * listener is built is seen by the next dialog.
     */
    public final Ref.IntRef callback;
    /**
     * Both the dialog labels and the stored grid name come from this array, indexed by the
     * position the user taps.
     */
    public final String[] serviceNames;
    public final String serviceType;
    public final String prefix;

    public ServiceGridClickListener(EnvironmentSwitcher environmentSwitcher2, String[] serviceNames3, Ref.IntRef callback2, String serviceType2, String prefix2) {
        this.environmentSwitcher = environmentSwitcher2;
        this.serviceNames = serviceNames3;
        this.callback = callback2;
        this.serviceType = serviceType2;
        this.prefix = prefix2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        b.c clickEvent = b.c.Clicked;
        b.e(clickEvent, view);
        try {
            // The switcher serves as the dialog's Context and string source, and is also the
            // activity finished after a choice.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.environmentSwitcher);
            String string = this.environmentSwitcher.getString(R.string.select_service_grid);
            builder.setTitle(string);
            // If checkedItem is -1, AlertDialog shows the list with no entry checked.
            String[] items = this.serviceNames;
            // index of the item shown as selected
            int checkedItem = this.callback.element;
            // Stores the chosen environment and service grid, then closes the switcher
            DialogInterface.OnClickListener choiceListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // checkNotNull throws if the switcher has no networkInternalData yet; at that
                    // point nothing has been written.
                    NetworkInternalData store = ServiceGridClickListener.this.environmentSwitcher.networkInternalData;
                    Intrinsics.checkNotNull(store);
                    ServiceGridClickListener outer = ServiceGridClickListener.this;
                    // The type is written first, so if a later step throws, the type is stored but
                    // no grid name is.
                    store.setValue(outer.environmentSwitcher.selectedEnvironmentKey, outer.serviceType);
                    NetworkInternalData gridStore;
                    String key;
                    StringBuilder valueBuilder;
                    String serviceName;
                    // Only the exact type "DIT" writes under ditGridKey; any other value
                    // writes under sftGridKey. The value is prefix plus the name, so "a-" and
                    // "x" give "a-x".
                    if (Intrinsics.areEqual(ServiceGridClickListener.this.serviceType, "DIT")) {
                        gridStore = ServiceGridClickListener.this.environmentSwitcher.networkInternalData;
                        Intrinsics.checkNotNull(gridStore);
                        key = ServiceGridClickListener.this.environmentSwitcher.ditGridKey;
                        valueBuilder = new StringBuilder();
                        valueBuilder.append(ServiceGridClickListener.this.prefix);
                        serviceName = ServiceGridClickListener.this.serviceNames[which];
                    } else {
                        gridStore = ServiceGridClickListener.this.environmentSwitcher.networkInternalData;
                        Intrinsics.checkNotNull(gridStore);
                        key = ServiceGridClickListener.this.environmentSwitcher.sftGridKey;
                        valueBuilder = new StringBuilder();
                        valueBuilder.append(ServiceGridClickListener.this.prefix);
                        serviceName = ServiceGridClickListener.this.serviceNames[which];
                    }
                    // Both branches build the value the same way and differ only in the key; with
                    // prefix "a-" and entry "x" the value is "a-x".
                    gridStore.setValue(key, valueBuilder.append(serviceName).toString());
                    // The switcher closes only after both values are stored.
                    ServiceGridClickListener.this.environmentSwitcher.finish();
                }
            };
            // No confirm button is set, so this listener runs directly on a tap of an entry.
            builder.setSingleChoiceItems(items, checkedItem, choiceListener);
            builder.create().show();
            // Runs once the dialog is shown, before any choice is made.
            b.g(clickEvent);
        } catch (Throwable throwable) {
            b.g(clickEvent);
            throw throwable;
        }
    }
}
