/*
 * Callback that, when invoked, passes the PhoneEntryView's current getValue() to the function
 * returned by its getOnNext(). Both are read at call time, not at construction.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyAction extends Lambda<Unit> implements Function0<Unit> {

    public final PhoneEntryView PhoneEntryView;

    @Override
    public Unit invoke() {
        this.PhoneEntryView.getOnNext().invoke(this.PhoneEntryView.getValue());
        return Unit.INSTANCE;
    }

    public NotifyAction(PhoneEntryView PhoneEntryView) {
        super(0);
        this.PhoneEntryView = PhoneEntryView;
    }
}
