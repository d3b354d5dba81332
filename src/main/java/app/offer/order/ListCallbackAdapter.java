/*
 * Casts a received value to List and passes it unchanged to the wrapped one-argument callback,
 * discarding that callback's return value and giving Unit instead.
 */
package app.offer.order;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListCallbackAdapter extends Lambda implements Function1 {
    public final Function1 callback;

    public ListCallbackAdapter(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object result) {
        List it = (List) result;
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }
}
