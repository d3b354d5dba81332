/*
 * A shared zero-argument function object whose invoke does nothing and returns Unit, usable
 * wherever a callback is required.
 */
package app.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearAction INSTANCE = new ClearAction();

    public ClearAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
