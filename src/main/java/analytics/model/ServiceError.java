/*
 * Describes one service error: code, description and display-message strings, plus a source, a
 * type and a list of OfferStop entries. Both constructors set the three strings to empty strings
 * when mask bits 1, 2 and 4 are set. They always leave errSource, errType and errorOfferStopList
 * null, so callers fill those through the public fields afterwards. setErrorCode and
 * setErrorDescription reject null; the other fields have no setter.
 */
package analytics.model;

import java.io.Serializable;
import java.util.List;

public final class ServiceError implements Serializable {
    public ErrSource errSource;
    public ErrorType errType;
    public String errorCode;
    public List<OfferStop> errorOfferStopList;
    public String errorDescription;
    public String errorDisplayMsg;

    public ServiceError() {
        // 63 sets bits 1 through 32, but only bits 1, 2 and 4 are read. So mask 7 would build an
        // identical object.
        this(null, null, null, null, null, null, 63);
    }

    // Each set bit of mask selects a default value; otherwise the value is null. The passed values are not used.
    public ServiceError(String errorCode, String errorDescription, String errorDisplayMsg, ErrSource errSource, ErrorType errType, List<OfferStop> errorOfferStopList, int mask) {
        errorCode = (mask & 1) != 0 ? "" : null;
        errorDescription = (mask & 2) != 0 ? "" : null;
        errorDisplayMsg = (mask & 4) != 0 ? "" : null;
        // With bit 1, 2 or 4 clear, that string is null and its check throws. Example: mask 6
        // leaves errorCode null and fails at the first check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDisplayMsg, "errorDisplayMsg");
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDisplayMsg = errorDisplayMsg;
        // These three fields are null whatever the mask or arguments, until a caller assigns the
        // public fields.
        this.errSource = null;
        this.errType = null;
        this.errorOfferStopList = null;
    }

    /**
     * Rejects null so errorCode stays non-null when changed through this setter.
     */
    public final void setErrorCode(String errorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCode, "<set-?>");
        this.errorCode = errorCode;
    }

    public final void setErrorDescription(String errorDescription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDescription, "<set-?>");
        this.errorDescription = errorDescription;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServiceError) {
                ServiceError serviceError = (ServiceError) obj;
                // All six fields are compared null-safe. errorOfferStopList compares element by
                // element, and any two OfferStop objects are equal, so two lists of the same
                // length compare equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.errorCode, serviceError.errorCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorDescription, serviceError.errorDescription) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorDisplayMsg, serviceError.errorDisplayMsg) && kotlin.jvm.internal.Intrinsics.areEqual(this.errSource, serviceError.errSource) && kotlin.jvm.internal.Intrinsics.areEqual(this.errType, serviceError.errType) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorOfferStopList, serviceError.errorOfferStopList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String errorCode = this.errorCode;
        int last = 0;
        // Folds the six fields as hash * 31 + fieldHash, with null as 0. Example: a default
        // ServiceError has three empty strings, which hash to 0, and three nulls, so its hash is
        // 0.
        int errorCodeHash = (errorCode != null ? errorCode.hashCode() : 0) * 31;
        String errorDescription = this.errorDescription;
        int errorDescriptionHash = (errorCodeHash + (errorDescription != null ? errorDescription.hashCode() : 0)) * 31;
        String errorDisplayMsg = this.errorDisplayMsg;
        int errorDisplayMsgHash = (errorDescriptionHash + (errorDisplayMsg != null ? errorDisplayMsg.hashCode() : 0)) * 31;
        ErrSource errSource = this.errSource;
        int errSourceHash = (errorDisplayMsgHash + (errSource != null ? errSource.hashCode() : 0)) * 31;
        ErrorType errType = this.errType;
        int errTypeHash = (errSourceHash + (errType != null ? errType.hashCode() : 0)) * 31;
        List<OfferStop> errorOfferStopList = this.errorOfferStopList;
        if (errorOfferStopList != null) {
            last = errorOfferStopList.hashCode();
        }
        return errTypeHash + last;
    }

    @Override
    public String toString() {
        // The printed prefix is Error(, not the class name.
        StringBuilder sb = new StringBuilder("Error(errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorDescription=");
        sb.append(this.errorDescription);
        sb.append(", errorDisplayMsg=");
        sb.append(this.errorDisplayMsg);
        sb.append(", errSource=");
        sb.append(this.errSource);
        sb.append(", errType=");
        sb.append(this.errType);
        sb.append(", errorOfferStopList=");
        sb.append(this.errorOfferStopList);
        sb.append(")");
        return sb.toString();
    }
}
