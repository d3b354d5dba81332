package unnamed;

import app.map.panel.StatePanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The toggle of one button of the map's state strip (StatePanel): button 0 turns the fuel stations
 * on or off, button 1 the parking zones; the strip's callback is told which. A null callback (the
 * strip built without one) is not told. The callback's two members are named the other way round
 * from what they do: onParkingStateChanged shows the stations, onFuelingStateChanged the parking help.
 */
public final class StateToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int index;
    public final StatePanel.StateCallback callback;

    public StateToggleAction(int index, StatePanel.StateCallback callback) {
        super(1);
        this.index = index;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean enabled) {
        if (callback != null) {
            if (index == 0) {
                callback.onParkingStateChanged(enabled);
            } else {
                callback.onFuelingStateChanged(enabled);
            }
        }
        return Unit.INSTANCE;
    }
}
