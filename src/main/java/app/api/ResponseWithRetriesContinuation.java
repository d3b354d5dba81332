/*
 * A continuation frame for the suspending responseWithRetries. invokeSuspend stores the resumed
 * value in result, sets the top bit of label, and calls the helper again with this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.yandex.mobile.drive.model.api.APIKt", f = "API.kt", l = {223}, m = "responseWithRetries")
public final class ResponseWithRetriesContinuation extends ContinuationImpl {
	// Apart from result and label, these fields are read and written only by the helper this frame
	// is passed to.
	public Object result;
	public int label;
	public Object request;
	public Object cachedResponse;
	public Object responseHolder;
	public byte flag;
	public int attempt;

	public ResponseWithRetriesContinuation(Continuation completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return d.i.a.b.e.r.f.a(null, (byte) 0, this);
	}
}
