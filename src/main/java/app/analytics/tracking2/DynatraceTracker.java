/*
 * Records Dynatrace actions through the application's composite analytics service. createAction
 * turns a name into an ENTER_ACTION payload and gets an ActionInfo back from onEnter. Open actions
 * are held in the actions map, keyed by action type. The public methods add, look up or remove map
 * entries and hand the ActionInfo to beginAction or endAction. These start or end it on a new
 * ActionRecorder, then also start or end any action held under relatedKey in ActionRecorder's
 * static actionsByKey map, removing that entry.
 */
package app.analytics.tracking2;

import ca.mellevel.garnerel.mypcmobile.MelleVelApplication;

import app.analytics.CompositeAnalyticsService;
import app.analytics.dynatrace.ActionInfo;
import app.analytics.dynatrace.ActionRecorder;
import analytics.model.AnalyticsEvent;
import analytics.model.Payload;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import q.b.a.a.m;

import java.util.HashMap;

// Keeps open Dynatrace actions keyed by their action type
public final class DynatraceTracker implements TrackerContract {

    public final String         initialAction;
    public       String         currentFlow;
    public final HashMap<String, ActionInfo> actions;
    public m sdkHandle;

    public final ActionInfo createAction(String flow) {
        Payload payload = new Payload(null, null, null, null, null, null, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -1, 16383);
        // The title carries the whole name passed in; for example, createAction("Network error:
        // Login") titles the payload with that full string.
        payload.setEventType(AnalyticsEvent.ENTER_ACTION);
        payload.setTitle(flow);
        return MelleVelApplication.getInstance().getAnalyticsService().onEnter(payload);
    }

    public final void beginAction(ActionInfo actionInfo, String relatedKey) {
        CompositeAnalyticsService analyticsService = MelleVelApplication.getInstance().getAnalyticsService();
        // A fresh recorder is made on each call. Its action field is set before each start, so it
        // ends up holding the last action started.
        ActionRecorder actionRec = new ActionRecorder(analyticsService, null);
        actionRec.action = actionInfo;
        actionRec.start(actionInfo,"");
        if (relatedKey != null) {
            // actionsByKey is static on ActionRecorder, so pending actions are shared with every
            // other user of that map. A hit is started once and then removed, so a second call
            // with the same key starts nothing extra.
            HashMap<String, ActionInfo> actionsByKey = ActionRecorder.actionsByKey;
            ActionInfo pendingAction = actionsByKey.get(relatedKey);
            if (pendingAction != null) {
                actionRec.action = pendingAction;
                actionRec.start(pendingAction, "");
                ActionInfo removedAction = actionsByKey.remove(relatedKey);
            }
        }

    }

    public final void endAction(ActionInfo actionInfo, String relatedKey) {
        if (actionInfo != null) {
            CompositeAnalyticsService analyticsService = MelleVelApplication.getInstance().getAnalyticsService();
            ActionRecorder actionRec = new ActionRecorder(analyticsService, null);
            // Unlike beginAction, the recorder's action field is not set; end receives the
            // ActionInfo directly. A null actionInfo skips everything, including the relatedKey
            // lookup.
            actionRec.end(actionInfo,"");
            if (relatedKey != null) {
                HashMap<String, ActionInfo> actionsByKey = ActionRecorder.actionsByKey;
                ActionInfo pendingAction = actionsByKey.get(relatedKey);
                if (pendingAction != null) {
                    actionRec.end(pendingAction,"");
                    ActionInfo removedAction = actionsByKey.remove(relatedKey);
                }
            }
        }

    }

    public DynatraceTracker(String initialAction) {
        this.initialAction = initialAction;
        this.actions = new HashMap<>();
        if (this.initialAction != null) {
            this.actions.put(this.initialAction, createAction(this.initialAction));
        }
    }


    /** With no initial action: the map starts empty. */
    public DynatraceTracker() {
        this((String) null);
    }

    /**
     * Bit 1 of mask drops initialAction: ("Login", 1) starts with an empty map, while ("Login", 0)
     * or ("Login", 2) creates a Login entry.
     */
    public DynatraceTracker(String initialAction, int mask){
        this((mask & 1) != 0 ? null : initialAction);
    }

    public void recordAction(String actionType, String relatedKey) {
        if (actionType != null) {
            // Any existing entry for the type is replaced by a new action without being ended. The
            // new action is begun and then removed, so none of it stays in the map.
            this.actions.put(actionType, createAction(actionType));
            ActionInfo emptyActionInfo = (ActionInfo) this.actions.get(actionType);
            if (emptyActionInfo != null) {
                beginAction(emptyActionInfo, relatedKey);
                ActionInfo emptyActionInfo1 = (ActionInfo) this.actions.remove(actionType);
            }
        }

    }

    /**
     * apiError must be non-null. Details read "ErrorCode " plus response.statusCode, then a second
     * "ErrorCode " and the body text appended with no separator. No response gives null details.
     */
    public void recordNetworkError(String dynatraceActionType, VolleyError apiError) {
        String errorDetails;
        NetworkResponse response = apiError.networkResponse;
        if (response != null) {
            errorDetails = "ErrorCode " + response.statusCode;
            if (response.data != null) {
                byte[] data = response.data;
                errorDetails = errorDetails + ("ErrorCode " + new String(data, kotlin.text.Charsets.UTF_8));
            }
        } else {
            errorDetails = null;
        }
        // The details string doubles as relatedKey. The open action is ended and removed, then a
        // separate "Network error: " action is created and ended at once. With null details,
        // neither end looks up actionsByKey.
        stopAction(dynatraceActionType, errorDetails);
        endAction(createAction("Network error: " + dynatraceActionType), errorDetails);
    }

    public void stopAction(String dynatraceActionType, String relatedKey) {
        ActionInfo emptyActionInfo = (ActionInfo) this.actions.get(dynatraceActionType);
        if (emptyActionInfo != null) {
            endAction(emptyActionInfo, relatedKey);
            ActionInfo emptyActionInfo1 = (ActionInfo) this.actions.remove(dynatraceActionType);
        }

    }

    /**
     * Passes the stored action to beginAction, then removes it; a null or unknown type does
     * nothing.
     */
    public void completeAction(String actionType, String relatedKey) {
        if (actionType != null) {
            ActionInfo emptyActionInfo = (ActionInfo) this.actions.get(actionType);
            if (emptyActionInfo != null) {
                beginAction(emptyActionInfo, relatedKey);
                ActionInfo emptyActionInfo1 = (ActionInfo) this.actions.remove(actionType);
            }
        }

    }

    /**
     * Overwrites any entry for the same type without ending it first.
     */
    public void startAction(String dynatraceActionType) {
        this.actions.put(dynatraceActionType, createAction(dynatraceActionType));
    }

    public void reportActionEnd(String actionType) {
        reportActionEnd(actionType, null);
    }

    /**
     * Ends the action but keeps its entry, so a later stopAction on the same type passes it to
     * endAction a second time.
     */
    public void reportActionEnd(String actionType, String relatedKey) {
        if (actionType != null) {
            ActionInfo emptyActionInfo = (ActionInfo) this.actions.get(actionType);
            if (emptyActionInfo != null) {
                endAction(emptyActionInfo, relatedKey);

            }
        }

    }

    /**
     * Same steps as completeAction but with no null check on the type. HashMap accepts a null key,
     * so a null type looks up an entry stored under null.
     */
    public void completeTrackedAction(String dynatraceActionType, String relatedKey) {
        ActionInfo emptyActionInfo = (ActionInfo) this.actions.get(dynatraceActionType);
        if (emptyActionInfo != null) {
            beginAction(emptyActionInfo, relatedKey);

            ActionInfo emptyActionInfo1 = (ActionInfo) this.actions.remove(dynatraceActionType);
        }

    }
}
