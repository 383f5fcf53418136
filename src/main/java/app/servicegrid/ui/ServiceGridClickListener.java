package app.servicegrid.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.network.util.SettingsStore;

import ca.evtara.nmf.network.environment.ui.EnvironmentSwitcher;
import ca.mellevel.garnerel.mypcmobile.R;

import app.compat.ui.g;

import app.http.task.b;

import r.o.c.i;
import r.o.c.p_2;

/**
 * Opens a single-choice dialog of service grids. A pick saves the environment type and the
 * prefixed grid name, then closes the switcher.
 */
public final class ServiceGridClickListener implements View.OnClickListener {
    public final EnvironmentSwitcher environmentSwitcher;
    public final p_2 callback;
    public final String[] serviceNames;
    public final String serviceType;
    public final String prefix;

    /**
     * serviceNames is both the dialog item list and the array the pick indexes into, so it must
     * not be null.
     */
    public ServiceGridClickListener(EnvironmentSwitcher environmentSwitcher2, String[] serviceNames3, p_2 callback2, String serviceType2, String prefix2) {
        this.environmentSwitcher = environmentSwitcher2;
        this.serviceNames = serviceNames3;
        this.callback = callback2;
        this.serviceType = serviceType2;
        this.prefix = prefix2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        b.c clickEvent = b.c.Clicked;
        // b.e and b.g bracket the handler. b.g runs on both the normal and the throwing path, and
        // the throwable is then rethrown.
        b.e(clickEvent, view);
        try {
            g.a builder = new g.a(this.environmentSwitcher);
            String string = this.environmentSwitcher.getString(R.string.select_service_grid);
            AlertController.b params = builder.a;
            params.d = string;
            String[] items = this.serviceNames;
            // index of the item shown as selected
            int checkedItem = this.callback.e;
            // Stores the chosen environment and service grid, then closes the switcher
            DialogInterface.OnClickListener choiceListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    SettingsStore store = ServiceGridClickListener.this.environmentSwitcher.settingsStore;
                    i.c(store);
                    ServiceGridClickListener outer = ServiceGridClickListener.this;
                    // The environment type is saved first, and both saves happen before finish().
                    store.save(outer.environmentSwitcher.environmentKey, outer.serviceType);
                    SettingsStore gridStore;
                    String key;
                    StringBuilder valueBuilder;
                    String serviceName;
                    // Only the exact type "DIT" writes under ditServiceGridKey; any other value
                    // writes under serviceGridKey. The value is prefix plus the name, so "a-" and
                    // "x" give "a-x".
                    if (i.a(ServiceGridClickListener.this.serviceType, "DIT")) {
                        gridStore = ServiceGridClickListener.this.environmentSwitcher.settingsStore;
                        i.c(gridStore);
                        key = ServiceGridClickListener.this.environmentSwitcher.ditServiceGridKey;
                        valueBuilder = new StringBuilder();
                        valueBuilder.append(ServiceGridClickListener.this.prefix);
                        // which comes from the same array passed as dialog items, so it indexes
                        // within serviceNames.
                        serviceName = ServiceGridClickListener.this.serviceNames[which];
                    } else {
                        gridStore = ServiceGridClickListener.this.environmentSwitcher.settingsStore;
                        i.c(gridStore);
                        key = ServiceGridClickListener.this.environmentSwitcher.serviceGridKey;
                        valueBuilder = new StringBuilder();
                        valueBuilder.append(ServiceGridClickListener.this.prefix);
                        serviceName = ServiceGridClickListener.this.serviceNames[which];
                    }
                    gridStore.save(key, valueBuilder.append(serviceName).toString());
                    // Closing runs after both saves, so the switcher never closes with only the
                    // environment stored.
                    ServiceGridClickListener.this.environmentSwitcher.finish();
                }
            };
            params.o = items;
            params.q = choiceListener;
            params.u = checkedItem;
            params.t = true;
            builder.a().show();
            b.g(clickEvent);
        } catch (Throwable throwable) {
            b.g(clickEvent);
            throw throwable;
        }
    }
}
