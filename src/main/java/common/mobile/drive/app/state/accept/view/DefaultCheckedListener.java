package common.mobile.drive.app.state.accept.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** AcceptDetailsItem's check callback until AcceptDetails sets its own: nothing to tell yet. */
public final class DefaultCheckedListener implements Function1<Boolean, Unit> {
    public static final DefaultCheckedListener INSTANCE = new DefaultCheckedListener();

    @Override
    public Unit invoke(Boolean checked) {
        return Unit.INSTANCE;
    }
}
