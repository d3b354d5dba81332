/*
 * A map task callback that does nothing when a task finishes. The two shared instances carry kind
 * 0 and 1. Any other kind makes onTaskFinished throw a NullPointerException, through throw null.
 */
package app.trip.route;

import com.yandex.mapkit.map.Callback;

public final class EmptyTaskCallback implements Callback {
    public static final EmptyTaskCallback firstCallback = new EmptyTaskCallback(0);
    public static final EmptyTaskCallback secondCallback = new EmptyTaskCallback(1);
    public final int kind;

    public EmptyTaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onTaskFinished() {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
        }
    }
}
