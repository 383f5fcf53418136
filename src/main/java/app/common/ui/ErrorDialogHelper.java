/*
 * Maps a Volley request failure to an error screen type and hands it to the TopUpNavigator. For a
 * 401 or 403 it instead blanks the stored JWT and requests a new login, whose outcome comes back
 * through SessionRetryCallback. The static sessionRetryCount is shared with that callback, which
 * counts attempts in it and resets it after reporting an expired session. Every other method is an
 * alias that ends in handleVolleyError, filling missing tracking strings with empty strings.
 */
package app.common.ui;

import app.bankform.error.ErrorMessageView;
import app.nsi.login.ActionCallback;
import app.nsi.login.TopUpNavigator;
import app.session.SessionStore;
import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class ErrorDialogHelper {
    public static final ErrorDialogHelper INSTANCE = new ErrorDialogHelper();
    /**
     * Shared across all requests; SessionRetryCallback increments it and sets it back to 0 once it
     * reaches 2.
     */
    public static int sessionRetryCount;

    /**
     * Bits 8, 16 and 32 of mask replace actionElement, applicationId and flowTracking with empty
     * strings, and no other bit has an effect. Example: mask 48 blanks applicationId and
     * flowTracking but keeps actionElement.
     */
    public static void handleVolleyError$default(ErrorDialogHelper helper, TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId, String flowTracking, int mask) {
        if ((mask & 8) != 0) {
            actionElement = "";
        }
        if ((mask & 16) != 0) {
            applicationId = "";
        }
        if ((mask & 32) != 0) {
            flowTracking = "";
        }
        helper.handleVolleyError(basePresenter, volleyError, retryCallback, actionElement, applicationId, flowTracking);
    }

    public final void handleVolleyError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback actionCallback, String actionElement, String applicationId, String flowTracking) {
        ErrorMessageView.ErrorType timeout = ErrorMessageView.ErrorType.Timeout;
        // statusCode stays null when the error carries no network response; each status test below
        // checks for null first.
        NetworkResponse response = volleyError.networkResponse;
        Integer statusCode = response != null ? Integer.valueOf(response.statusCode) : null;
        // Default category: anything not matched below, including a null status or a status such
        // as 500, is reported as GeneralServer.
        ErrorMessageView.ErrorType errorType = ErrorMessageView.ErrorType.GeneralServer;
        // Timeout and no-connection errors are classified by their class before any status code is
        // looked at.
        if (volleyError instanceof TimeoutError) {
            errorType = timeout;
        } else if (volleyError instanceof com.android.volley.NoConnectionError) {
            errorType = ErrorMessageView.ErrorType.Connectivity;
        } else {
            // A 401 or 403 skips reportError entirely. The SessionRetryCallback carries the
            // original callback and tracking strings so the login outcome can retry or report.
            if (statusCode != null && statusCode.intValue() == 401 || (statusCode != null && statusCode.intValue() == 403)) {
                SessionStore session = SessionStore.companionInstance;
                SessionStore.getInstance().setJwtToken("");
                basePresenter.requestNsiLogin(new SessionRetryCallback(actionCallback, basePresenter, actionElement, applicationId, flowTracking));
                return;
            } else if (statusCode != null && statusCode.intValue() == 404) {
                errorType = ErrorMessageView.ErrorType.NotFound;
            } else if (statusCode != null && statusCode.intValue() == 408) {
                errorType = timeout;
            } else if (statusCode != null) {
                statusCode.intValue();
            }
        }
        // Example: a 404 arrives here as NotFound and a 500 as GeneralServer, each with the
        // caller's callback and tracking strings.
        basePresenter.reportError(errorType, actionCallback, actionElement, applicationId, flowTracking);
    }

    // The names and shapes other callers use for handleVolleyError (Java reaches the statics
    // through Companion and dialogManager too; Kotlin calls them on the class).
    public static final ErrorDialogHelper Companion = INSTANCE;
    public static final ErrorDialogHelper dialogManager = INSTANCE;

    /**
     * Alias of handleVolleyError$default with identical mask handling.
     */
    public static void showErrorDialog$default(ErrorDialogHelper helper, TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId, String flowTracking, int mask) {
        handleVolleyError$default(helper, basePresenter, volleyError, retryCallback, actionElement, applicationId, flowTracking, mask);
    }

    /**
     * Despite the missing $default suffix, this overload also applies the mask bits before
     * delegating.
     */
    public static void showErrorDialog(ErrorDialogHelper helper, TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId, String flowTracking, int mask) {
        handleVolleyError$default(helper, basePresenter, volleyError, retryCallback, actionElement, applicationId, flowTracking, mask);
    }

    /**
     * Three-argument aliases send empty strings for all three tracking fields.
     */
    public static void showErrorDialog(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, "", "", "");
    }

    /**
     * Instance alias that passes every argument straight through.
     */
    public void showErrorDialog(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId, String flowTracking) {
        handleVolleyError(basePresenter, volleyError, retryCallback, actionElement, applicationId, flowTracking);
    }

    public static void showError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, "", "", "");
    }

    public static void showError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId, String flowTracking) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, actionElement, applicationId, flowTracking);
    }

    public static void handleError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, "", "", "");
    }

    /**
     * Five-argument forms fill only flowTracking with an empty string.
     */
    public static void handleError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, actionElement, applicationId, "");
    }

    public static void showError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, actionElement, applicationId, "");
    }

    public static void showErrorDialog(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback, String actionElement, String applicationId) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, actionElement, applicationId, "");
    }

    public static void handleVolleyError(TopUpNavigator basePresenter, VolleyError volleyError, ActionCallback retryCallback) {
        INSTANCE.handleVolleyError(basePresenter, volleyError, retryCallback, "", "", "");
    }
}
