package plan.features.ui;

import app.overview.OverviewContract;

/**
 * Callbacks from the plan features screen for the caller-ID toggle, voicemail pin generation and
 * refresh.
 */
public interface PlanFeaturesListener extends OverviewContract.View2 {
    void setDisplayMyIdEnabled(boolean enabled);

    void onEnableSelected();

    /**
     * Callback when voicemail pin was generated successfully
     *
     * @param pin Generated pin
     */
    void onVoicemailPinGenerated(String pin);

    void onVoicemailPinRequested();

    void onRefresh();
}
