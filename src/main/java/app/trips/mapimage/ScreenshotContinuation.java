/*
 * Continuation for a suspending screenshot call: result keeps the resumed value, label the resume
 * point, and the L$, J$ and I$ fields the saved locals.
 */
package app.trips.mapimage;

import com.yandex.mapkit.mapview.MapView;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.mobile.drive.trips.tools.mapkit.MapScreenshooterKt", f = "MapScreenshooter.kt", l = 19, m = "takeScreenshotWhenValid")
public final class ScreenshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;

    public ScreenshotContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the call with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return d.i.a.b.e.r.f.a((MapView) null, (kotlin.coroutines.Continuation) this);
    }
}
