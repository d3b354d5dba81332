/*
 * Do-nothing Function0 returning Unit, shared through noOpAction; ViewUtilsKt.hide$default puts it
 * in place of onDone when bit 0 of defaults is set.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction noOpAction = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
