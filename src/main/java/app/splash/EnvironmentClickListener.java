/*
 * Opens the environment switcher from the splash screen after repeated clicks: each click
 * increments the activity's loadAttempts counter, and at two or more the listener detaches itself
 * from the content layout and starts EnvironmentSwitcher. ClickTracer enter and exit wrap every
 * click.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import ca.evtara.nmf.network.environment.ui.EnvironmentSwitcher;
import ca.mellevel.garnerel.mypcmobile.splash.SplashActivity;

import app.http.task.ClickTracer;
import app.http.task.ClickTracer.ClickEvent;

public final class EnvironmentClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public EnvironmentClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickEvent clickEvent = ClickEvent.Clicked;
        ClickTracer.enter(clickEvent, view);
        try {
            this.activity.loadAttempts++;
            if (this.activity.loadAttempts >= 2) {
                // Clearing the listener stops further clicks from starting the switcher again.
                this.activity.getViewBinding().contentLayout.setOnClickListener(null);
                Intent intent = new Intent(this.activity, EnvironmentSwitcher.class);
                intent.addFlags(335544320);
                this.activity.startActivity(intent);
            }
            ClickTracer.exit(clickEvent);
        } catch (Throwable th) {
            ClickTracer.exit(clickEvent);
            throw th;
        }
    }
}
