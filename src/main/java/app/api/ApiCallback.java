package app.api;

import java.io.IOException;

import n1.Result;
import n1.t.Continuation;
import n1.w.c.Intrinsics;

import p1.Call;
import p1.Callback;
import p1.Response;

public final class ApiCallback implements Callback {
	public final c0.a.h continuation;

	public ApiCallback(c0.a.h continuation) {
		this.continuation = continuation;
	}

	/**
	 * Both callbacks resume the same continuation: here with the value built from e, in onResponse
	 * with the response itself. A null argument throws before anything is resumed.
	 */
	@Override
	public void onFailure(Call call, IOException e) {
		if (call == null) {
			Intrinsics.throwParameterIsNullException("call");
			throw null;
		} else if (e != null) {
			Continuation resumer = continuation;
			Result.Companion companion = Result.Companion;
			resumer.resumeWith(d.i.a.b.e.r.f.a(e));
		} else {
			Intrinsics.throwParameterIsNullException("e");
			throw null;
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		if (call == null) {
			Intrinsics.throwParameterIsNullException("call");
			throw null;
		} else if (response != null) {
			Continuation resumer = continuation;
			Result.Companion companion = Result.Companion;
			resumer.resumeWith(response);
		} else {
			Intrinsics.throwParameterIsNullException("response");
			throw null;
		}
	}
}
