/*
 * Cancel action for walking-route requests: it wraps the coroutine Job that fetches the route and
 * cancels it with no cause when a Cancellable invokes it.
 */
package app.offer.order;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

public final class JobCanceller extends Lambda implements Function0 {
    public final Job job;

    public JobCanceller(Job job) {
        super(0);
        this.job = job;
    }

    @Override
    public Object invoke() {
        this.job.cancel((CancellationException) null);
        return Unit.INSTANCE;
    }
}
