package app.cards;

import com.yandex.mapkit.map.Map;

import kotlin.jvm.functions.Function0;

/**
 * Runs the completion whether or not the move finished; a null completion (the callers that want
 * none pass null) runs nothing.
 */
public final class MoveFinishedCallback implements Map.CameraCallback {
    public final Function0 completion;

    public MoveFinishedCallback(Function0 function0) {
        this.completion = function0;
    }

    @Override
    public final void onMoveFinished(boolean completed) {
        if (this.completion != null) {
            this.completion.invoke();
        }
    }
}
