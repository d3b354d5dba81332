/*
 * Indexed by MessageStatus.ordinal(): Sending through FailedUnrecoverable get 1 to 5 in that
 * order, and any constant not listed keeps the array's default 0.
 */
package app.chat.queue;

/*
    <p>
        Номера веток switch для значений MessageStatus.
 */
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$app$chat$queue$MessageStatus = new int[MessageStatus.values().length];

    static {
        $SwitchMap$app$chat$queue$MessageStatus[MessageStatus.Sending.ordinal()] = 1;
        $SwitchMap$app$chat$queue$MessageStatus[MessageStatus.Pending.ordinal()] = 2;
        $SwitchMap$app$chat$queue$MessageStatus[MessageStatus.Sent.ordinal()] = 3;
        $SwitchMap$app$chat$queue$MessageStatus[MessageStatus.Failed.ordinal()] = 4;
        $SwitchMap$app$chat$queue$MessageStatus[MessageStatus.FailedUnrecoverable.ordinal()] = 5;
    }
}
