/*
 * Do-nothing Function0 returning Unit, shared through noOpAction; ViewUtilsKt.show$default puts it
 * in place of the completion when bit 1 of defaults is set.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction noOpAction = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
