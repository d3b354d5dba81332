/*
 * Has no members; Debouncer and Throttler cast it to HandlerScheduler before use.
 */
package app.core.ui;

public interface Scheduler {
}
