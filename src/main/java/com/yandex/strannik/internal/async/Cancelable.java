/*
 * A plain cancelled flag set by cancel; FutureCancelable overrides cancel to also stop running
 * work.
 */
package com.yandex.strannik.internal.async;

@SuppressWarnings("WeakerAccess")
public class Cancelable {

    public boolean cancelled;

    @SuppressWarnings("WeakerAccess")
    public void cancel() {
        cancelled = true;
    }
}
