/*
 * A Runnable that later passes its stored ApiResult to the callback of the DelayedResultHandler
 * that created it.
 */
package app.api;

public final class DelayedInvocation implements Runnable {
	public final DelayedResultHandler delayedHandler;
	public final ApiResult response;

	public DelayedInvocation(DelayedResultHandler delayedResultHandler, ApiResult response) {
		this.delayedHandler = delayedResultHandler;
		this.response = response;
	}

	@Override
	public final void run() {
		delayedHandler.callback.invoke(response);
	}
}
