package app.analytics.dynatrace;

import java.util.HashMap;

import analytics.model.Payload;
import analytics.model.ResultStatus;
import app.analytics.AnalyticsService;

/**
 * Hands the start and the end of a tracked action to an analytics service, each as a payload
 * carrying the action.
 */
public final class ActionRecorder {

    /** Actions kept to be started or ended together with another one, by that one's key. */
    public static final HashMap<String, ActionInfo> actionsByKey = new HashMap<>();

    public final AnalyticsService analyticsService;
    /** The payload sent for each call; a fresh one when null. */
    public final Payload basePayload;
    public ActionInfo action;

    public ActionRecorder(AnalyticsService analyticsService, Payload basePayload) {
        this.analyticsService = analyticsService;
        this.basePayload = basePayload;
    }

    public void start(ActionInfo action, String title) {
        this.analyticsService.onStart(payloadFor(action, title));
    }

    /** Ends the action as completed. */
    public void end(ActionInfo action, String title) {
        Payload payload = payloadFor(action, title);
        payload.resultFlag = ResultStatus.Success;
        this.analyticsService.onLeave(payload);
    }

    private Payload payloadFor(ActionInfo action, String title) {
        Payload payload = this.basePayload != null ? this.basePayload : new Payload();
        payload.action = action;
        payload.title = title;
        return payload;
    }
}
