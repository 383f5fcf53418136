/*
 * Turns one network call's outcome into presenter calls and optional tracking events for a
 * response type T. showError handles a transport failure: it hands the Volley error to the
 * presenter and, when a tag is set, reports the failure to tracking. showMessage handles a raw
 * body: it rejects blank text, parses it with Gson into responseClass, checks the error code and
 * passes the object to the subclass through handleParsedResponse. Any exception on that path goes
 * to the presenter's onRequestFailed. Tracking runs only when dynatraceTag is non-null, since
 * dynatraceAction is created from it.
 */
package app.api.base;

import app.analytics.tracking2.DynatraceTracker;
import app.elmelin.payment.ApiErrorResponse;
import app.error.AppException;
import app.error.EmptyServerResponseException;
import app.error.GenericException;
import app.error.ValidationException;
import app.network.callback.ServiceGridResult;
import app.network.util.ServiceGridView;
import app.nsi.login.TopUpNavigator;
import app.ui.utils.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import q.b.a.a.m;
import q.b.a.a.n;
import q.b.a.a.p_2;
import com.google.gson.Gson;

import kotlin.text.StringsKt;

public abstract class BaseApiListener<T extends ApiErrorResponse> implements ServiceGridView {
    public final Class<T> responseClass;
    public final TopUpNavigator basePresenter;
    public final String dynatraceTag;
    public final Gson gson;
    /**
     * Set once in the constructor and null whenever the tag is null; every tracking step below
     * checks it before use.
     */
    public DynatraceTracker dynatraceAction;

    // Bit 4 of defaultsMask drops the tag, bit 8 creates a default gson.
    public BaseApiListener(Class<T> responseClass, TopUpNavigator basePresenter, String dynatraceTag, Gson gson, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            dynatraceTag = null;
        }
        if ((defaultsMask & 8) != 0) {
            gson = new Gson();
        }
        this.responseClass = responseClass;
        this.basePresenter = basePresenter;
        this.dynatraceTag = dynatraceTag;
        this.gson = gson;
        // Example: a mask of 12 sets both bits, so the tag becomes null, a new Gson is used and no
        // tracker is created.
        this.dynatraceAction = this.dynatraceTag != null ? new DynatraceTracker(dynatraceTag) : null;
    }

    @Override
    public void showError(final VolleyError apiError) {
        NetworkResponse networkResponse = apiError.networkResponse;
        byte[] responseData = networkResponse != null ? networkResponse.data : null;
        String logMessage = "volleyError => " + (responseData != null ? new String(responseData, kotlin.text.Charsets.UTF_8) : null);
        this.basePresenter.handleVolleyError(apiError);
        DynatraceTracker dynatraceTracker = this.dynatraceAction;
        if (dynatraceTracker != null) {
            dynatraceTracker.reportActionEnd(this.dynatraceTag, apiError.getMessage());
        }
        // This block depends on the tag alone, not on dynatraceAction. It builds a fresh tracker
        // and stores the result of n.k for the tag in its sdkHandle. It passes that object the
        // initial action name with " Failure" appended, then stores a second n.k result for the
        // initial action.
        String tag = this.dynatraceTag;
        if (tag != null) {
            DynatraceTracker failureTracker = new DynatraceTracker(tag);
            String dynatraceValue = p_2.a_3;
            m enterAction = n.k(tag, null);
            failureTracker.sdkHandle = enterAction;
            String actionName = failureTracker.initialAction;
            n failureAction = (n) enterAction;
            failureAction.r(((Object) actionName) + " Failure");
            m closingAction = n.k(failureTracker.initialAction, null);
            failureTracker.sdkHandle = closingAction;
            ((n) closingAction).a();
        }
    }

    @Override
    public void showMessage(String response) {
        String logMessage = "unparsed response => " + response;
        try {
            // Whitespace-only bodies count as empty, so a body of only spaces and newlines fails
            // here instead of reaching Gson.
            if (StringsKt.trim(response).toString().length() == 0) {
                throw new EmptyServerResponseException();
            }
            T parsed = (T) this.gson.fromJson(response, this.responseClass);
            // Gson can return null, for example for the JSON literal null; validation is then
            // skipped and the subclass receives null.
            if (parsed != null) {
                validateResponse(parsed);
            }
            handleParsedResponse(parsed);
            DynatraceTracker dynatraceTracker = this.dynatraceAction;
            if (dynatraceTracker != null) {
                dynatraceTracker.reportActionEnd(this.dynatraceTag);
            }
        } catch (AppException e) {
            // Application errors go to the presenter unchanged, together with the tag, which may
            // be null.
            this.basePresenter.onRequestFailed(e, this.dynatraceTag);
            DynatraceTracker appErrorTracker = this.dynatraceAction;
            if (appErrorTracker != null) {
                appErrorTracker.reportActionEnd(this.dynatraceTag, e.getMessage());
            }
        } catch (Exception e2) {
            String exceptionMessage = e2.getMessage();
            // Any other exception is wrapped so the presenter always gets a non-null message; an
            // exception without one becomes "Empty message".
            GenericException uiException = new GenericException(exceptionMessage == null ? "Empty message" : exceptionMessage);
            this.basePresenter.onRequestFailed(uiException, this.dynatraceTag);
            DynatraceTracker genericErrorTracker = this.dynatraceAction;
            if (genericErrorTracker != null) {
                genericErrorTracker.reportActionEnd(this.dynatraceTag, e2.getMessage());
            }
        }
        // Runs after success and after either caught failure, so the presenter navigates back
        // whatever the outcome.
        this.basePresenter.navigateBack();
    }

    @Override
    public void showResult(ServiceGridResult result) {
    }

    public final void validateResponse(T t) throws ValidationException {
        String errorCode = t.getErrorCode();
        // Only the exact code AEC10002 fails validation. A null or empty code passes, and the hash
        // comparison only skips the string compare for other codes.
        if (!(errorCode == null || errorCode.length() == 0) && errorCode != null && errorCode.hashCode() == 391649908 && errorCode.equals("AEC10002")) {
            throw new ValidationException("Amss Error "+t.getErrorMessage());
        }
    }

    /**
     * Called from showMessage after validation and inside its try block. An Exception thrown here
     * is therefore reported to the presenter like a parse failure and is still followed by
     * navigateBack.
     */
    public abstract void handleParsedResponse(T t);
}
