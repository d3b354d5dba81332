/*
 * Clock abstraction returning the current time in milliseconds; LocalTimeSource reads the device
 * clock and ServerTimeSource a server-anchored one.
 */
package app.accounts;

public interface TimeSource {
    long getCurrentTime();
}
