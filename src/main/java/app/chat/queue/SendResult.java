package app.chat.queue;

/**
 * The outcomes a MessageQueue processor reports. Only Failure, with retry on, pauses the queue.
 */
public enum SendResult {
    Success,
    Failure,
    UnrecoverableFailure;

    SendResult() {
    }
}
