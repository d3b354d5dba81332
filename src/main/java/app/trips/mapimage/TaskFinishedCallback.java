/*
 * Adapts a Kotlin Function0 to the map Callback interface, running it when onTaskFinished is
 * called.
 */
package app.trips.mapimage;

import com.yandex.mapkit.map.Callback;

public final class TaskFinishedCallback implements Callback {
    public final kotlin.jvm.functions.Function0 action;

    public TaskFinishedCallback(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    public final void onTaskFinished() {
        this.action.invoke();
    }
}
