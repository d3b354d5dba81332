/*
 * TimeSource that reads the device wall clock in epoch milliseconds.
 */
package app.accounts;

public final class LocalTimeSource implements TimeSource {
    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

}
