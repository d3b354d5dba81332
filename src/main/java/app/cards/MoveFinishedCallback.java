package app.cards;

import com.yandex.mapkit.map.Map;

import kotlin.jvm.functions.Function0;

/**
 * Runs the completion whether or not the move finished.
 */
public final class MoveFinishedCallback implements Map.CameraCallback {
    public final Function0 completion;

    public MoveFinishedCallback(Function0 function0) {
        this.completion = function0;
    }

    @Override
    public final void onMoveFinished(boolean z) {
        this.completion.invoke();
    }
}
