package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * PhoneEntryView's onNext until one is set: takes the entered phone and does nothing.
 */
public final class DefaultOnNext extends Lambda<Unit> implements Function1<String, Unit> {
    public static final DefaultOnNext INSTANCE = new DefaultOnNext();

    public DefaultOnNext() {
        super(1);
    }

    @Override
    public Unit invoke(String phone) {
        return Unit.INSTANCE;
    }
}
