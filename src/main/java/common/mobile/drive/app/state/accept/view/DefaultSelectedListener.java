package common.mobile.drive.app.state.accept.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** AcceptDetails' selection callback until its owner sets one: nothing to tell yet. */
public final class DefaultSelectedListener implements Function1<Boolean, Unit> {
    public static final DefaultSelectedListener INSTANCE = new DefaultSelectedListener();

    @Override
    public Unit invoke(Boolean selected) {
        return Unit.INSTANCE;
    }
}
