/*
 * Pairs a payload, which may be null, with a non-null MessageStatus; only the status can change,
 * through setStatus. Equality and the hash use both fields. Changing the status therefore changes
 * the hash of an object already stored in a hash set or used as a map key.
 */
package app.chat.queue;

import kotlin.jvm.internal.Intrinsics;

/*
    <p>
        Data with its sending status.
 */
public final class DataWithStatus<T> {

    public final T data;
    public MessageStatus status;

    public final void setStatus(MessageStatus newStatus) {
        if (newStatus != null) {
            this.status = newStatus;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataWithStatus) {
                DataWithStatus dataWithStatus = (DataWithStatus) obj;
                if (Intrinsics.areEqual(data, dataWithStatus.data) && Intrinsics.areEqual(status, dataWithStatus.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        T data = this.data;
        // The hash is data's hash times 31 plus status's hash, with null data counting as 0. For
        // example, hashes 2 and 5 give 2 × 31 + 5 = 67.
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        MessageStatus status = this.status;
        return hashCode + (status != null ? status.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataWithStatus(data=");
        sb.append(data);
        sb.append(", status=");
        sb.append(status);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Data may be null, but a null status throws before any field is set.
     */
    public DataWithStatus(T data, MessageStatus messageStatus) {
        if (messageStatus == null) {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
        this.data = data;
        status = messageStatus;

    }
}
