/*
 * A Runnable posted by DelayedDispatcher that, when it runs, hands its stored ApiResult to that
 * dispatcher's action callback.
 */
package app.chat.mapper;

import app.api.ApiResult;

public final class DelayedInvocation implements Runnable {
    public final DelayedDispatcher owner;
    public final ApiResult message;

    public DelayedInvocation(DelayedDispatcher owner, ApiResult result) {
        this.owner = owner;
        message = result;
    }

    @Override
    public final void run() {
        owner.action.invoke(message);
    }
}
