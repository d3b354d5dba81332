package app.pulse.reporting;

import android.os.Message;

/**
 * Fires a Throttle's task when its delayed message arrives; the task decides whether to schedule
 * again (RequestState.refreshDelay).
 */
public final class ThrottleCallback implements MessageHandler.Callback {
    private final Throttle throttle;

    public ThrottleCallback(Throttle throttle) {
        this.throttle = throttle;
    }

    @Override
    public void handleMessage(Message msg) {
        throttle.scheduled = false;
        throttle.task.run();
    }
}
