/*
 * Reports analytics lifecycle events through the Dynatrace library. The constructor reads the
 * environment config from resources and passes it to p_2.b. onEnter builds an ActionInfo whose
 * dynatraceAction comes from n.k. onLeave takes the ActionInfo in payload.action, gives it a
 * success or failure message through r and then calls a. initialize, onStart and onUpdate do
 * nothing, and the service keeps no per-action state of its own.
 */
package app.analytics.dynatrace;

import android.content.Context;
import android.content.res.Resources;

import ca.mellevel.garnerel.mypcmobile.R;

import app.analytics.AnalyticsService;
import analytics.model.DefaultPayload;
import analytics.model.Payload;
import analytics.model.ResultStatus;

import q.b.a.a.m;
import q.b.a.a.n;
import q.b.a.a.p_2;
import q.b.a.a.z.e;

/**
 * Dynatrace Service implementation
 */

public final class DynatraceAnalyticsService implements AnalyticsService {

    public final Context context;
    public final Resources resources;

    public DynatraceAnalyticsService(Context mContext) {
        super();

        try {
            this.context = mContext;
            this.resources = this.context.getResources();
            // The array needs at least two entries, used as the two arguments of e. An empty array
            // aborts with the localized not-available message, and a one-entry array fails at
            // index 1.
            String[] dtEnvironmentInfo = this.resources.getStringArray(R.array.dynatrace_config);
            final boolean isDtConfigAvailable = dtEnvironmentInfo.length != 0;
            if (!isDtConfigAvailable) {
                String dynatraceNotAvailable = this.resources.getString(R.string.dynatrace_config_not_available);
                throw new Exception(dynatraceNotAvailable);
            }

            e dtConfig = new e(dtEnvironmentInfo[0], dtEnvironmentInfo[1]);
            dtConfig.j = true;
            p_2.b(this.context, dtConfig.a());
        
        } catch (Throwable ex1) {
            // The checked Exception thrown above leaves the constructor as is, without being
            // declared. So does any failure from the resources or from p_2.b.
            throw rethrow(ex1);
        }
    }

    @Override
    public void initialize(DefaultPayload defaultPayload) {
    }

    @Override
    public ActionInfo onEnter(Payload payload) {
        String enterMessage = "Enter " + payload;

        // In both branches the new name is payload.title, with null or empty becoming the empty
        // string; only the second argument given to n.k differs.
        if (payload.action != null) {
            // Case :- When Action info is not empty
            ActionInfo result = new ActionInfo(payload.title);
            ActionInfo action = payload.action;
            String obj = p_2.a_3;
            result.dynatraceAction = n.k(result.name, action.dynatraceAction);;
            return result;
        }

        // Case :- When Action info is empty
        ActionInfo result = new ActionInfo(payload.title);
        String obj = p_2.a_3;
        result.dynatraceAction = n.k(result.name, null);;
        return result;
    }

    @Override
    public void onStart(Payload payload) {
    }

    @Override
    public void onUpdate(Payload payload) {
    }

    @Override
    public void onLeave(Payload payload) {
        String leaveMessage = "Leave " + payload;

        ResultStatus status = payload.resultFlag;
        // Without a result status nothing is reported. Statuses other than Success and Failure (NA) are
        // also ignored.
        if (status == null) return;

        String additionalInformation = "";
        if (status == ResultStatus.Success) {
            ActionInfo actionInfo = payload.action;
            if (actionInfo != null) {
                // Handle the additional information
                additionalInformation = payload.title;

                // Example: title "Saved" gives " Extra Detail: Saved", while a blank title with
                // action name "Login" gives "Login Success".
                String string = kotlin.text.StringsKt.isBlank(additionalInformation) ^ true ? (" Extra Detail: " + additionalInformation) : (actionInfo.name + " Success");

                m dynatraceAction = actionInfo.dynatraceAction;
                // r receives the message before a is called, and both calls are skipped when
                // dynatraceAction is null.
                if (dynatraceAction != null) {
                    ((n) dynatraceAction).r(string);
                }
                m dynatraceAction2 = actionInfo.dynatraceAction;
                if (dynatraceAction2 != null) {
                    dynatraceAction2.a();
                }
            }
        } else if (status == ResultStatus.Failure) {

            // Handle the Error Detail.
            ActionInfo actionInfo = payload.action;
            if (actionInfo != null) {
                String errorDetail = payload.title;
                // Example: title "Timeout" gives " Error Detail: Timeout", while a blank title
                // gives the action name followed by " Failure".
                String string = kotlin.text.StringsKt.isBlank(errorDetail) ^ true ? (" Error Detail: " + errorDetail) : (actionInfo.name + " Failure");

                m dynatraceAction = actionInfo.dynatraceAction;
                if (dynatraceAction != null) {
                    ((n) dynatraceAction).r(string);
                }
                m dynatraceAction2 = actionInfo.dynatraceAction;
                if (dynatraceAction2 != null) {
                    dynatraceAction2.a();
                }
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
