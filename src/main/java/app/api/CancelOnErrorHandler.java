package app.api;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Lambda;

import p1.Call;

public final class CancelOnErrorHandler extends Lambda implements Function1 {
	public final Call call;

	public CancelOnErrorHandler(Call call) {
		super(1);
		this.call = call;
	}

	/**
	 * The argument is ignored. call must be a p1.b0, or the cast throws.
	 */
	@Override
	public Object invoke(Object it) {
		((p1.b0) call).a();
		return Unit.INSTANCE;
	}
}
