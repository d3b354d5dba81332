/*
 * An immutable value pairing a local Message with its MessageStatus. Both are required, and the
 * constructor checks message before status, so with both null the reported name is message.
 * Equality and the hash cover both fields, so one message in two different statuses gives two
 * unequal values.
 */
package app.chat.queue;

import app.resources.Message;
import app.resources.MessageInfo;
import kotlin.jvm.internal.Intrinsics;

/*
    <p>
        Локальное сообщение вместе с его статусом отправки.
 */
public final class LocalMessageState {

    public final Message<MessageInfo.Local> message;
    public final MessageStatus status;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalMessageState) {
                LocalMessageState localMessageState = (LocalMessageState) obj;
                if (Intrinsics.areEqual(message, localMessageState.message) && Intrinsics.areEqual(status, localMessageState.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Message<MessageInfo.Local> message = this.message;
        // The hash is 31 times the message's hash plus the status's hash; for example, hashes 3
        // and 4 give 97.
        int hashCode = (message != null ? message.hashCode() : 0) * 31;
        MessageStatus messageStatus = this.status;
        return hashCode + (messageStatus != null ? messageStatus.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LocalMessageState(message=");
        sb.append(message);
        sb.append(", status=");
        sb.append(status);
        sb.append(")");
        return sb.toString();
    }

    public LocalMessageState(Message<MessageInfo.Local> message, MessageStatus status) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        } else if (status != null) {
            this.message = message;
            this.status = status;
        } else {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
