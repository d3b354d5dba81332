/*
 * Forwards each ApiResult to a wrapped callback. A non-null successful result waits delayMillis; a
 * null or failed one is delivered at once, on the calling thread.
 */
package app.api;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes a result to the callback, delaying successful ones. */
public final class DelayedResultHandler extends Lambda implements Function1 {
	public final Function1 callback;
	public final long delayMillis;

	public DelayedResultHandler(Function1 callback, long millis) {
		super(1);
		this.callback = callback;
		this.delayMillis = millis;
	}

	@Override
	public Object invoke(Object result) {
		ApiResult response = (ApiResult) result;
		if (response != null && response.success) {
			// A plain Handler binds to the current thread's Looper. On a thread without one, this
			// line throws.
			new Handler().postDelayed(new DelayedInvocation(this, response), delayMillis);
		} else {
			callback.invoke(response);
		}
		return Unit.INSTANCE;
	}
}
