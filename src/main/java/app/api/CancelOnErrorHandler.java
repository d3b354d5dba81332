/*
 * Puts call cancellation into the Kotlin Function1 shape. Every invocation cancels the stored
 * OkHttp call and returns Unit.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.Call;

public final class CancelOnErrorHandler extends Lambda implements Function1 {
	public final Call call;

	public CancelOnErrorHandler(Call call) {
		super(1);
		this.call = call;
	}

	/**
	 * The argument is ignored; the call is cancelled.
	 */
	@Override
	public Object invoke(Object it) {
		call.cancel();
		return Unit.INSTANCE;
	}
}
