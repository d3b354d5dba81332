/*
 * Adds a delay supplier to the throttle: refreshDelay reads the current value from it and passes
 * it to setDelay, which reschedules only while running.
 */
package app.pulse.reporting;

public class RequestState extends Throttle {

    public final RequestState.DelayProvider delayProvider;

    public interface DelayProvider {
        long getDelay();
    }

    public RequestState(Runnable timerFired, RequestState.DelayProvider delayProvider) {
        super(timerFired);
        this.delayProvider = delayProvider;
    }

    public void refreshDelay() {
        setDelay(this.delayProvider.getDelay());
    }
}
