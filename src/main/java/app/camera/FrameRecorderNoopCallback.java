/*
 * Default onVideoReady callback for FrameRecorder: it checks that the file argument is not null
 * and otherwise does nothing, returning Unit.
 */
package app.camera;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameRecorderNoopCallback extends Lambda implements Function1 {
    public static final FrameRecorderNoopCallback INSTANCE = new FrameRecorderNoopCallback();

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkParameterIsNotNull((File) it, "it");

        return Unit.INSTANCE;
    }

    public FrameRecorderNoopCallback() {
        // Arity 1, matching Function1.
        super(1);
    }
}
