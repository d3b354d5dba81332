/*
 * Default do-nothing handler for AcceptView.onPhotosChanged. It throws if either the photo list or
 * the result callback is null, and otherwise returns Unit without ever invoking the callback, so
 * no result is delivered.
 */
package app.accept.views;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyListCallback extends Lambda implements Function2 {
    public static final EmptyListCallback instance = new EmptyListCallback();

    public EmptyListCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object photos, Object callback) {
        List photoList = (List) photos;
        Function1 resultCallback = (Function1) callback;
        if (photoList == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        if (resultCallback != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
        throw null;
    }
}
