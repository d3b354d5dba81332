/*
 * Callback an action uses to ask for its next run, optionally with a new delay.
 */
package app.core.ui;

public interface TickListener {
    void onTick(Long newDelay);
}
