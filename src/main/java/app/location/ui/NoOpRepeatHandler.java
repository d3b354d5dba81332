/*
 * Shared default onRepeat handler for CodeEntryView. It casts its arguments to the view, the phone
 * string and the timeout callback. It throws Kotlin's null-parameter exception for the first one
 * that is null, checked in that order, and otherwise does nothing. It never invokes the callback,
 * so a timer tap leaves the countdown finished until a real handler is set.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpRepeatHandler extends Lambda implements Function3 {
    public static final NoOpRepeatHandler instance = new NoOpRepeatHandler();

    public NoOpRepeatHandler() {
        super(3);
    }

    @Override
    public Object invoke(Object view, Object phone, Object onTimeout) {
        CodeEntryView entryView = (CodeEntryView) view;
        String phoneNumber = (String) phone;
        Function1 callback = (Function1) onTimeout;
        if (entryView == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
