package app.chat.queue;

import app.api.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Converts each ApiResult to the SendResult of the message queue before handing it on. The
 * delegate's return value is dropped.
 */
public final class ResultMapper extends Lambda implements Function1 {
    public final Function1 delegate;

    public ResultMapper(Function1 delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object o) {
        ApiResult it = (ApiResult) o;
        delegate.invoke(SendResultsKt.toSendResult(it));
        return Unit.INSTANCE;
    }
}
