package app.offer.order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the list unchanged, null included. Returns Unit whatever the wrapped callback returns.
 */
public final class ListCallbackAdapter extends Lambda implements Function1 {
	public final Function1 callback;

	public ListCallbackAdapter(Function1 function1) {
		super(1);
		callback = function1;
	}

	@Override
	public Object invoke(Object object) {
		List list = (List) object;
		callback.invoke(list);
		return Unit.INSTANCE;
	}
}
