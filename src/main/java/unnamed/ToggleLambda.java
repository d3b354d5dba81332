/*
 * One-argument switch handlers that forward a checked state to a StatePanel.StateCallback: kind 0
 * reports the parking state and kind 1 the fueling state. A null callback target makes the call a
 * no-op that still returns Unit.
 */
package unnamed;

import app.map.panel.StatePanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    /**
     * target may be null, but when it is set it must be a StatePanel.StateCallback.
     */
    public ToggleLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object checked) {
        switch (this.kind) {
            case 0:
                // The argument is unboxed before the callback's null check, so a null or
                // non-Boolean argument throws even when there is no callback.
                boolean value = ((Boolean) checked).booleanValue();
                StatePanel.StateCallback callback = (StatePanel.StateCallback) this.target;
                if (callback != null) {
                    callback.onParkingStateChanged(value);
                }
                return Unit.INSTANCE;
            case 1:
                boolean value2 = ((Boolean) checked).booleanValue();
                StatePanel.StateCallback callback2 = (StatePanel.StateCallback) this.target;
                if (callback2 != null) {
                    callback2.onFuelingStateChanged(value2);
                }
                return Unit.INSTANCE;
            // Kinds other than 0 and 1 throw NullPointerException.
            default: throw null;
        }
    }
}
