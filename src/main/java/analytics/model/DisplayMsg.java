/*
 * Pairs a display message string with its MsgSeverity. A new instance starts with an empty message
 * and MsgSeverity.NoValue. Callers then put in real content through the two setters, which reject
 * null.
 */
package analytics.model;

import java.io.Serializable;

public final class DisplayMsg implements Serializable {
    public String displayMessage;
    public MsgSeverity displayMsgType;

    public DisplayMsg() {
        // Mask 3 sets bits 1 and 2. A mask missing either bit leaves a null, which the checks
        // below reject, so only masks with both bits set can build an object.
        this(null, null, 3);
    }

    // Each set bit of mask selects a default value; otherwise the value is null. The passed values are not used.
    public DisplayMsg(String displayMessage, MsgSeverity displayMsgType, int mask) {
        displayMessage = (mask & 1) != 0 ? "" : null;
        displayMsgType = (mask & 2) != 0 ? MsgSeverity.NoValue : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMessage, "displayMessage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMsgType, "displayMsgType");
        this.displayMessage = displayMessage;
        this.displayMsgType = displayMsgType;
    }

    /**
     * Rejects null so the message stays non-null when changed through this setter. A direct write
     * to the public field skips the check.
     */
    public final void setDisplayMessage(String displayMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMessage, "<set-?>");
        this.displayMessage = displayMessage;
    }

    public final void setDisplayMsgType(MsgSeverity displayMsgType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMsgType, "<set-?>");
        this.displayMsgType = displayMsgType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DisplayMsg) {
                DisplayMsg displayMsg = (DisplayMsg) obj;
                // Both fields are compared null-safe. MsgSeverity is an enum, so its equality is
                // identity.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.displayMessage, displayMsg.displayMessage) && kotlin.jvm.internal.Intrinsics.areEqual(this.displayMsgType, displayMsg.displayMsgType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String displayMessage = this.displayMessage;
        int last = 0;
        // The result is 31 * hash(message) + hash(severity), with 0 for null. Example: an empty
        // message hashes to 0, so a default instance returns NoValue.hashCode(). Enum hash codes
        // are identity-based and can differ between runs.
        int displayMessageHash = (displayMessage != null ? displayMessage.hashCode() : 0) * 31;
        MsgSeverity displayMsgType = this.displayMsgType;
        if (displayMsgType != null) {
            last = displayMsgType.hashCode();
        }
        return displayMessageHash + last;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayMsg(displayMessage=");
        sb.append(this.displayMessage);
        sb.append(", displayMsgType=");
        sb.append(this.displayMsgType);
        sb.append(")");
        return sb.toString();
    }
}
