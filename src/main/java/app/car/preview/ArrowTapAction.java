package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The arrow's handler after its first tap: each further tap runs the wrapped show-offers action
 * again (it reports the tap and expands the sheet to the offers).
 */
public final class ArrowTapAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public ArrowTapAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        return this.action.invoke();
    }
}
