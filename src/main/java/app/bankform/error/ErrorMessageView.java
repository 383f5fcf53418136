/*
 * Error panel that fills an icon, title, detail text and action button from an error type, and
 * logs one analytics error event each time it is shown. The constructor inflates the panel layout
 * into the given root view and binds its six child views; if any is absent it fails with that
 * view's resource name. showError stores the type, fills the views through the private setters,
 * sends the event and then attaches the button's click listener. That listener passes the stored
 * type to the callback registered with setOnActionCallbackButtonClicked.
 */
package app.bankform.error;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import app.analytics.tracking.AnalyticsTracker;
import analytics.model.ServiceIdPrefix;
import analytics.model.MsgSeverity;
import analytics.model.ErrSource;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;
import app.error.codes.ErrorCode;
import app.http.task.ClickTracer;
import app.ui.binding.IconMessageBinding;

public final class ErrorMessageView extends LinearLayout {
    /**
     * Only Connectivity, GeneralServer and SessionExpired have their own branch in showError. The
     * other four types all fall to the default branch.
     */
    public enum ErrorType {
        Connectivity,
        GeneralServer,
        Unauthorized,
        Timeout,
        Forbidden,
        NotFound,
        SessionExpired;
    }
    /**
     * Starts as GeneralServer, and showError overwrites it. The button listener reads this field
     * at click time, not when the listener is created.
     */
    public ErrorType errorType;
    /**
     * Holds views of the layout that was added to rootView, not children of this LinearLayout, so
     * texts set through it appear inside rootView.
     */
    public final IconMessageBinding viewBinding;

    /**
     * rootView is cast to ViewGroup for inflating and adding the layout, so a rootView that is not
     * a ViewGroup throws ClassCastException.
     */
    public ErrorMessageView(View rootView, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // bits 4 and 8 of defaultsMask replace the style values with 0; the view is built without attributes
        super(rootView.getContext(), (AttributeSet) null,
                (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        errorType = ErrorType.GeneralServer;
        // rootView supplies the layout params, and the layout is added to rootView, where it shows.
        View layout = LayoutInflater.from(rootView.getContext()).inflate(R.layout.component_error_view_layout, (ViewGroup) rootView, false);
        ((ViewGroup) rootView).addView(layout);
        // id always names the view currently being looked up. When a lookup returns null, control
        // drops out of the nested checks with id still naming that view; for example, a missing
        // image leaves id as R.id.errorImageView.
        int id = R.id.callbackActionButton;
        Button callbackButton = (Button) layout.findViewById(R.id.callbackActionButton);
        if (callbackButton != null) {
            id = R.id.errorImageView;
            ImageView errorImage = (ImageView) layout.findViewById(R.id.errorImageView);
            if (errorImage != null) {
                id = R.id.errorMsgDetails1TextView;
                TextView detailsText = (TextView) layout.findViewById(R.id.errorMsgDetails1TextView);
                if (detailsText != null) {
                    id = R.id.errorTitleTextView;
                    TextView titleText = (TextView) layout.findViewById(R.id.errorTitleTextView);
                    if (titleText != null) {
                        id = R.id.leftSafeAreaGuideline;
                        Guideline leftGuideline = (Guideline) layout.findViewById(R.id.leftSafeAreaGuideline);
                        if (leftGuideline != null) {
                            id = R.id.rightSafeAreaGuideline;
                            Guideline rightGuideline = (Guideline) layout.findViewById(R.id.rightSafeAreaGuideline);
                            if (rightGuideline != null) {
                                // All six views were found, so the binding is built and the
                                // constructor returns before reaching the throw below.
                                IconMessageBinding binding = new IconMessageBinding((ConstraintLayout) layout, callbackButton, errorImage, detailsText, titleText, leftGuideline, rightGuideline);
                                viewBinding = binding;
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; the message carries the resource name of the first
        // missing view in check order.
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each text setter resolves the resource id through the view's context, so an id with no
     * string resource throws Resources.NotFoundException.
     */
    private final void setErrorMessageTitle(int textResoure) {
        TextView textView = viewBinding.errorTitleTextView;
        textView.setText(getContext().getString(textResoure));
    }

    private final void setErrorMessageExplaination1(int textResource) {
        TextView textView = viewBinding.errorMsgDetails1TextView;
        textView.setText(getContext().getString(textResource));
    }

    private final void setCallBackButtonName(int textResource) {
        Button button = viewBinding.callbackActionButton;
        button.setText(getContext().getString(textResource));
    }

    /**
     * Puts the drawable in the left slot and clears the top, right and bottom slots.
     */
    private final void setCallbackButtonLeftIcon(int drawableId) {
        Drawable d = getContext().getDrawable(drawableId);
        viewBinding.callbackActionButton.setCompoundDrawablesWithIntrinsicBounds(d, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    private final void setImageError(int imageResource) {
        // The error image is applied as the ImageView's background, not as its image source.
        viewBinding.errorImageView.setBackgroundResource(imageResource);
    }

    /**
     * Every call replaces the texts, sends one analytics event and installs a fresh click
     * listener. screenName and moduleName go into every event, but flowTracking goes only into the
     * GeneralServer event; the other branches pass an empty string.
     */
    public final void showError(ErrorType type,
                                String screenName, String moduleName, String flowTracking) {
        // Stored before the switch, so a later click reports the type from the most recent call.
        this.errorType = type;
        switch (type) {
            // Logged as a Business error with code Error9997, unlike the two server branches,
            // which log Technical errors with Error185.
            case Connectivity:
                setImageError(R.drawable.icon_server_error);

                // set the title of the message.
                setErrorMessageTitle(R.string.no_network_server_error);

                // set the long description of the error message.
                setErrorMessageExplaination1(R.string.no_network_server_error_msg);

                // set the name of the linear button.
                setCallBackButtonName(R.string.retry_connection);

                // sending error event
                AnalyticsTracker connectivityTracker = AnalyticsTracker.initSession();
                connectivityTracker.sendErrorEvent(
                        "Sorry.We could not connect you to our server. Please try again later",
                        MsgSeverity.NoValue,
                        "",
                        "",
                        analytics.model.ErrorType.Business,
                        ErrSource.Cache,
                        null,
                        "",
                        ServiceIdPrefix.NoValue,
                        "",
                        screenName,
                        ErrorCode.Error9997,
                        ProgressStatus.Completed,
                        ResultStatus.Failure,
                        moduleName);
                break;

            case GeneralServer:
                setImageError(R.drawable.icon_server_error);

                // set the title of the message.
                setErrorMessageTitle(R.string.internal_server_error_title);

                // set the long description of the error message.
                setErrorMessageExplaination1(R.string.internal_server_error_msg);

                // set the name of the linear button.
                setCallBackButtonName(R.string.please_try_again);

                // sending error event
                AnalyticsTracker serverTracker = AnalyticsTracker.initSession();
                serverTracker.sendErrorEvent(
                        "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later",
                        MsgSeverity.NoValue,
                        "",
                        "",
                        analytics.model.ErrorType.Technical,
                        ErrSource.Cache,
                        null,
                        "",
                        ServiceIdPrefix.NoValue,
                        flowTracking,
                        screenName,
                        ErrorCode.Error185,
                        ProgressStatus.Completed,
                        ResultStatus.Failure,
                        moduleName);
                break;

            // This is the only branch that sets a left icon on the callback button.
            case SessionExpired:
                setImageError(R.drawable.icon_server_error);
                setErrorMessageTitle(R.string.session_expired_title);
                setErrorMessageExplaination1(R.string.session_expired_message);
                setCallbackButtonLeftIcon(R.drawable.icon_info);
                setCallBackButtonName(R.string.ok);

                // sending session timeout event
                AnalyticsTracker sessionTracker = AnalyticsTracker.initSession();
                sessionTracker.sendErrorEvent(
                        "Your session has expired due to inactivity, you will be returned to the start of the transaction",
                        MsgSeverity.NoValue,
                        "",
                        "",
                        analytics.model.ErrorType.Business,
                        ErrSource.Cache,
                        null,
                        "",
                        ServiceIdPrefix.NoValue,
                        "",
                        screenName,
                        ErrorCode.ErrorSessionTimout,
                        ProgressStatus.Completed,
                        ResultStatus.Failure,
                        moduleName);
                break;
            // Unauthorized, Timeout, Forbidden and NotFound arrive here. They get the same texts
            // and the same Error185 Technical event as GeneralServer, but with an empty
            // flow-tracking value.
            default:

                setImageError(R.drawable.icon_server_error);
                setErrorMessageTitle(R.string.internal_server_error_title);
                setErrorMessageExplaination1(R.string.internal_server_error_msg);
                setCallBackButtonName(R.string.please_try_again);

                // send error events to analytics
                AnalyticsTracker defaultTracker = AnalyticsTracker.initSession();
                defaultTracker.sendErrorEvent(
                        "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later",
                        MsgSeverity.NoValue,
                        "",
                        "",
                        analytics.model.ErrorType.Technical,
                        ErrSource.Cache,
                        null,
                        "",
                        ServiceIdPrefix.NoValue,
                        "",
                        screenName,
                        ErrorCode.Error185,
                        ProgressStatus.Completed,
                        ResultStatus.Failure,
                        moduleName);
                break;

        }

        // The button gets a listener only here, so before the first showError it has no listener
        // from this class. Each later call replaces the previous listener.
        Button callbackButton = viewBinding.callbackActionButton;
        callbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.track(clickEvent, view);
                try {
                    // The callback is read at click time, so one set after showError still
                    // receives clicks. When none is set, the click is only traced.
                    OnActionCallbackButtonClickListener listener = getOnActionCallbackButtonClicked();
                    if (listener != null) {
                        listener.onActionCallbackButtonClicked(view, errorType);
                    }
                } finally {
                    ClickTracer.complete(clickEvent);
                }
            }
        });

    }

    /**
     * Null until set; the click handler checks it for null before calling it.
     */
    public OnActionCallbackButtonClickListener onActionCallbackButtonClicked;

    public final OnActionCallbackButtonClickListener getOnActionCallbackButtonClicked() {
        return this.onActionCallbackButtonClicked;
    }

    public final void setOnActionCallbackButtonClicked(OnActionCallbackButtonClickListener listener) {
        this.onActionCallbackButtonClicked = listener;
    }

    /**
     * Receives the clicked button and the errorType stored by the most recent showError.
     */
    public interface OnActionCallbackButtonClickListener {
        void onActionCallbackButtonClicked(View view, ErrorType type);
    }
}
