/*
 * Builds and shows email field errors for an EmailTextBox. bindListeners wires a box to three
 * listeners: a validity listener that compares it with a confirmation box, a focus listener that
 * picks an error pair when focus is lost, and a finish-typing listener that hides the keyboard and
 * drops focus. Both checks go through updateDescription, which turns two error ids into text with
 * getErrorMessage, sets the combined description and raises the first id's text as the error. No
 * state is kept between calls.
 */
package app.elmelin.cancel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.textbox.OnFinishTypingListener;
import app.ui.utils.AppUtils;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.EmailTextBox;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmailValidator {
    /**
     * Shared stateless instance; the listeners in bindListeners call back through it.
     */
    public static final EmailValidator INSTANCE = new EmailValidator();

    /**
     * descError selects the message passed to showError, and confError selects the text appended
     * to the description. When isConfirmation is true the description starts with the
     * confirm-email label, otherwise with nothing. For example, ids 0 and 7 on a non-confirmation
     * box set the description to the alert and invalid-email texts joined by the accessibility
     * separator, and show the invalid-email text as the error.
     */
    public final void updateDescription(Context context, int descError, int confError, EmailTextBox emailTextBox, boolean isConfirmation) {
        String descText = "";
        String confText;

        if (isConfirmation) {
            descText = context.getString(R.string.edit_text_confirm_email);
        }

        String errorStr = getErrorMessage(context, descError, emailTextBox);
        confText = getErrorMessage(context, confError, emailTextBox);

        // The prefix and the confError text are joined with no separator between them.
        emailTextBox.setDescriptionText(
                descText +
                        confText
        );

        // Show error if descError
        if (!StringsKt.isBlank(errorStr)) {
            emailTextBox.showError(errorStr);
        }

    }

    /**
     * Maps an error id from 0 to 11 to a localized string; any other id returns an empty string.
     * Several ids pair the generic alert text with a specific message.
     */
    public final String getErrorMessage(Context context, int errorId, EmailTextBox emailTextBox) {
        String errorStr;
        switch (errorId) {
            case 0:
                errorStr = context.getString(R.string.error_edit_text_invalid_email);
                break;
            case 1:
                errorStr = context.getString(R.string.error_edit_text_invalid_confirm_email);
                break;
            case 2:
                errorStr = context.getString(R.string.error_edit_text_confirmation_email_blank);
                break;
            case 3:
                errorStr = context.getString(R.string.error_edit_text_email_not_match);
                break;
            case 4:
                errorStr = context.getString(R.string.edit_text_email);
                break;
            case 5:
                // The only message that embeds the box's current content as a format argument.
                errorStr = context.getString(R.string.error_edit_text_email_filled, emailTextBox.getContent());
                break;
            case 6:
                // These joinToString arguments amount to a plain join: the separator goes between
                // the items, the prefix and postfix are empty, and -1 means no limit. The result
                // is the alert text, then the separator, then the required text.
                errorStr =
                        CollectionsKt.joinToString(
                                CollectionsKt.listOf(
                                        context.getString(R.string.error_edit_text_email_alert),
                                        context.getString(R.string.error_edit_text_email_info_required)
                                ),
                                context.getString(R.string.accessibility_separator),
                                "",
                                "",
                                -1,
                                "...",
                                null
                        );
                break;
            case 7:
                errorStr =
                        CollectionsKt.joinToString(
                                CollectionsKt.listOf(
                                        context.getString(R.string.error_edit_text_email_alert),
                                        context.getString(R.string.error_edit_text_invalid_email)
                                ),
                                context.getString(R.string.accessibility_separator),
                                "",
                                "",
                                -1,
                                "...",
                                null
                        );
                break;
            case 8:
                errorStr =
                        CollectionsKt.joinToString(
                                CollectionsKt.listOf(
                                        context.getString(R.string.error_edit_text_email_alert),
                                        context.getString(R.string.error_edit_text_invalid_confirm_email)),
                                context.getString(R.string.accessibility_separator),
                                "",
                                "",
                                -1,
                                "...",
                                null
                        );
                break;
            case 9:
                errorStr = context.getString(R.string.error_edit_text_confirm_email_unfilled);
                break;
            // Produces exactly the same text as case 6.
            case 10:
                errorStr =
                        CollectionsKt.joinToString(
                                CollectionsKt.listOf(
                                        context.getString(R.string.error_edit_text_email_alert),
                                        context.getString(R.string.error_edit_text_email_info_required)
                                ),
                                context.getString(R.string.accessibility_separator),
                                "",
                                "",
                                -1,
                                "...",
                                null
                        );
                break;
            case 11:
                errorStr = CollectionsKt.joinToString(
                        CollectionsKt.listOf(
                                context.getString(R.string.error_edit_text_email_alert),
                                context.getString(R.string.error_edit_text_email_not_match)
                        ),
                        context.getString(R.string.accessibility_separator),
                        "",
                        "",
                        -1,
                        "...",
                        null
                );
                break;
            default:
                errorStr = "";
        }
        return errorStr;
    }

    /**
     * Only emailTextBox gets listeners, and confirmEmailTextBox is only read for comparison.
     * isConfirmation chooses the description prefix and the error ids.
     */
    public final void bindListeners(EmailTextBox emailTextBox, EmailTextBox confirmEmailTextBox, boolean isConfirmation) {
        emailTextBox.resetToDefault();
        emailTextBox.setInputListener(new EmailTextBox.ValidityListener() {
            @Override
            public void onValidityChanged(boolean valid) {
                // Reset any state
                emailTextBox.resetToDefault();
                // Each validity change first resets the box, so an earlier mismatch error is
                // cleared. A comparison runs only when the text is valid and the confirmation box
                // is non-empty. Different text shows ids 3 and 11, which give the not-match error
                // and an alert-plus-not-match description; equal text resets the confirmation box
                // as well.
                if (valid && confirmEmailTextBox.getContent().length() != 0) {
                    if (!Intrinsics.areEqual(emailTextBox.getContent(), confirmEmailTextBox.getContent())) {
                        INSTANCE.updateDescription(emailTextBox.getContext(), 3, 11, emailTextBox, isConfirmation);
                    } else if (Intrinsics.areEqual(emailTextBox.getContent(), confirmEmailTextBox.getContent())) {
                        confirmEmailTextBox.resetToDefault();
                    }
                }
            }
        });

        emailTextBox.setFocusChangeListener(new EmailTextBox.FocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Display errors
                if (!hasFocus) {
                    int descError;
                    int confError;

                    // Blank is tested before validity, so an empty box gets a required or blank
                    // message, never an invalid-format one. The pairs are 0/6 or 2/10 for blank
                    // and 0/7 or 1/8 for invalid, depending on isConfirmation.
                    if (emailTextBox.isBlank() && !isConfirmation) {
                        descError = 0;
                        confError = 6;
                    } else if (emailTextBox.isBlank() && isConfirmation) {
                        descError = 2;
                        confError = 10;
                    } else if (!emailTextBox.isEmailValid() && !isConfirmation) {
                        descError = 0;
                        confError = 7;
                    } else if (!emailTextBox.isEmailValid() && isConfirmation) {
                        descError = 1;
                        confError = 8;
                    } else {
                        // A valid, non-blank entry uses -1 for both ids, which leaves only the
                        // prefix as the description and raises no error.
                        descError = -1;
                        confError = -1;
                    }

                    INSTANCE.updateDescription(emailTextBox.getContext(), descError, confError, emailTextBox, isConfirmation);
                }


            }
        });

        emailTextBox.setOnFinishTypingListener(new OnFinishTypingListener() {
            @Override
            public void onTextCleared() {
            }

            @Override
            public void onFinishTyping(@NonNull String typedText, int delay) {
                Intrinsics.checkNotNullParameter(typedText, "typedText");
                // Hide software keyboard
                AppUtils.hideSoftKeyboard(emailTextBox);
                // Dropping focus once typing ends lets the lost-focus checks above run, provided
                // the box reports that focus change to its listener.
                emailTextBox.clearFocus();
            }
        });
    }

    /**
     * Outcomes reported by the dialog listeners in this package: onEmailSubmitted receives the
     * matched address, onEmailMismatch signals a failed match, and onCancelConfirmed signals a
     * confirm click.
     */
    public interface CancelCallback {
        void onEmailSubmitted(String str);

        void onEmailMismatch();

        void onCancelConfirmed();
    }
}
