/*
 * Connects an OkHttp asynchronous call to a suspended coroutine. When OkHttp reports the outcome,
 * the stored continuation is resumed: with the Response on success, or with the helper's value for
 * the IOException on failure.
 */
package app.api;

import java.io.IOException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ApiCallback implements Callback {
	/**
	 * A continuation cannot be resumed twice. This class depends on OkHttp calling only one of its
	 * two callbacks for each call.
	 */
	public final kotlinx.coroutines.CancellableContinuation continuation;

	public ApiCallback(kotlinx.coroutines.CancellableContinuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// A null call or exception goes to the Kotlin not-null check, which throws and names the
		// parameter.
		if (call == null) {
			Intrinsics.checkNotNullParameter(null, "call");
			throw null;
		} else if (e != null) {
			Continuation resumer = continuation;
			Result.Companion companion = Result.Companion;
			resumer.resumeWith(d.i.a.b.e.r.f.a(e));
		} else {
			Intrinsics.checkNotNullParameter(null, "e");
			throw null;
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		if (call == null) {
			Intrinsics.checkNotNullParameter(null, "call");
			throw null;
		} else if (response != null) {
			Continuation resumer = continuation;
			Result.Companion companion = Result.Companion;
			// The Response goes to the continuation as it is. The resumed coroutine becomes its
			// owner.
			resumer.resumeWith(response);
		} else {
			Intrinsics.checkNotNullParameter(null, "response");
			throw null;
		}
	}
}
