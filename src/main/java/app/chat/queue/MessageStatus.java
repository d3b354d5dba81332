package app.chat.queue;

/**
 * The states an item passes through in MessageQueue, from Pending via Sending to Sent or a
 * failure.
 */
public enum MessageStatus {
    Pending,
    Sending,
    Sent,
    Failed,
    FailedUnrecoverable;

    MessageStatus() {
    }
}
