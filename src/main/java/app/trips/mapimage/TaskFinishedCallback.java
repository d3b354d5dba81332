package app.trips.mapimage;

import com.yandex.mapkit.map.Callback;

/**
 * Runs the given action when MapKit reports the task finished.
 */
public final class TaskFinishedCallback implements Callback {
    public final n1.w.b.a action;

    public TaskFinishedCallback(n1.w.b.a action) {
        this.action = action;
    }

    public final void onTaskFinished() {
        this.action.invoke();
    }
}
