/*
 * Default camera callback for PhotoDamageView. It throws if the list or the result callback is
 * null, and otherwise does nothing. Because it never calls its second argument, the photo list
 * stays unchanged until a real callback is set.
 */
package app.accept.views;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPhotoListCallback extends Lambda implements Function2 {
    public static final EmptyPhotoListCallback INSTANCE = new EmptyPhotoListCallback();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object first, Object second) {
        List list = (List) first;
        Function1 function1 = (Function1) second;
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (function1 == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public EmptyPhotoListCallback() {
        super(2);
    }
}
