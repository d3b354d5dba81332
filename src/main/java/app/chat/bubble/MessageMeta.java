/*
 * Holds the metadata a chat bubble is compared on: an optional id and timestamp, a position, a
 * sent-by-user flag and a required status. isSameMessage is a looser identity test. It never looks
 * at status, and it drops ids and timestamps when either side lacks them. equals and hashCode
 * compare all five fields.
 */
package app.chat.bubble;

import app.chat.queue.MessageStatus;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MessageMeta {
    public final MessageStatus status;
    public final Integer id;
    public final boolean fromUser;
    public final int position;
    public final Date timestamp;

    // Falls back to the current time when no timestamp is set
    public final Date getTimestamp() {
        Date date = this.timestamp;
        if (date == null) {
            // The fallback is not stored, so each call without a timestamp returns a fresh Date,
            // while isSameMessage and equals still see null.
            date = new Date();
        }
        return date;
    }

    // Ids and timestamps are only compared when both sides have them
    public final boolean isSameMessage(MessageMeta messageMeta) {
        if (messageMeta != null) {
            Integer id = this.id;
            if (!(id == null || messageMeta.id == null)) {
                // Example: ids 5 and 7 with one timestamp missing take this branch, which never
                // compares ids, so equal fromUser and position make the result true. Status is not
                // compared on any path.
                if (this.timestamp == null || messageMeta.timestamp == null) {
                    if (this.fromUser != messageMeta.fromUser || this.position != messageMeta.position) {
                        return false;
                    }
                    return true;
                } else if (!Intrinsics.areEqual(id, messageMeta.id) || this.fromUser != messageMeta.fromUser || this.position != messageMeta.position || !Intrinsics.areEqual(this.timestamp, messageMeta.timestamp)) {
                    return false;
                } else {
                    return true;
                }
            }
            // Reached when either id is null; then only fromUser and position decide.
            if (this.fromUser != messageMeta.fromUser || this.position != messageMeta.position) {
                return false;
            }
            return true;
        }
        Intrinsics.checkNotNullParameter(null, "other");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageMeta) {
                MessageMeta messageMeta = (MessageMeta) obj;
                if (Intrinsics.areEqual(this.id, messageMeta.id)) {
                    if ((this.position == messageMeta.position) && Intrinsics.areEqual(this.timestamp, messageMeta.timestamp)) {
                        if ((this.fromUser == messageMeta.fromUser) && Intrinsics.areEqual(this.status, messageMeta.status)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int statusHash = 0;
        // Example: id null, position 2, timestamp null, fromUser true and status hash s give
        // ((2*31*31) + 1)*31 + s = 59613 + s.
        int positionHash = (((id != null ? id.hashCode() : 0) * 31) + this.position) * 31;
        Date timestamp = this.timestamp;
        int timestampHash = (positionHash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        boolean fromUser = this.fromUser;
        int fromUserHash = (timestampHash + (fromUser ? 1 : 0)) * 31;
        MessageStatus status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return fromUserHash + statusHash;
    }

    public MessageMeta(Integer id, int position, Date timestamp, boolean fromUser, MessageStatus status) {
        // status is the only required argument. id and timestamp may be null, which isSameMessage
        // and getTimestamp handle.
        if (status != null) {
            this.id = id;
            this.position = position;
            this.timestamp = timestamp;
            this.fromUser = fromUser;
            this.status = status;
        } else {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageMeta(id=");
        sb.append(this.id);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", fromUser=");
        sb.append(this.fromUser);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
