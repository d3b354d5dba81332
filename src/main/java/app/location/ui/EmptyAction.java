/*
 * Shared no-argument callback that does nothing and returns Unit, for places that require a
 * Function0.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override public Unit invoke() {
        return Unit.INSTANCE;
    }
}
