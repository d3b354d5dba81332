package app.accept.views;

import java.util.List;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.b.Function2;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Default onCameraStart. Both arguments must be non-null. Neither is used, and the result callback
 * is never invoked, so the photo list stays unchanged.
 */
public final class EmptyPhotoListCallback extends Lambda implements Function2 {
    public static final EmptyPhotoListCallback INSTANCE = new EmptyPhotoListCallback();

    @Override // n1.w.b.Function2
    public Object invoke(Object first, Object second) {
        List list = (List) first;
        Function1 function1 = (Function1) second;
        if (list == null) {
            Intrinsics.a("<anonymous parameter 0>");
            throw null;
        } else if (function1 == null) {
            Intrinsics.a("<anonymous parameter 1>");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public EmptyPhotoListCallback() {
        super(2);
    }
}
