/*
 * Runs a task after a delay by posting a delayed handler message with what 0; the delay is 15
 * seconds unless changed. scheduled stops schedule from posting a second message, and paused
 * blocks scheduling. running is set by callers and decides whether setDelay reschedules; stop
 * clears it and removes any queued message.
 */
package app.pulse.reporting;

import java.util.concurrent.TimeUnit;

public class Throttle {

    public static final long DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    public final MessageHandler.Callback handlerCallback = new ThrottleCallback(this);

    public final MessageHandler handler;

    public final Runnable task;
    public long delay;
    public boolean scheduled;
    public boolean running;
    public boolean paused;

    public Throttle(Runnable timerFired) {
        this.task = timerFired;
        this.handler = new MessageHandler(this.handlerCallback);
        this.delay = DEFAULT_DELAY_MS;
    }

    public final void schedule() {
        if (!this.scheduled && !this.paused) {
            this.scheduled = true;
            this.handler.sendEmptyMessageDelayed(0, this.delay);
        }
    }

    /**
     * Clears paused even when not running, so the next schedule call can post again.
     */
    public void setDelay(long delay) {
        this.paused = false;
        this.delay = delay;
        if (this.running) {
            schedule();
        }
    }

    public void stop() {
        this.running = false;
        if (this.scheduled) {
            this.scheduled = false;
            this.handler.removeMessages(0);
        }
    }
}
