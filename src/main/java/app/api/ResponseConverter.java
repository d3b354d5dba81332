package app.api;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import p1.Response;

public final class ResponseConverter extends Lambda implements Function1 {

	public static final ResponseConverter INSTANCE = new ResponseConverter();

	public ResponseConverter() {
		super(1);
	}

	/**
	 * A null response throws. A non-null one is handed straight to CoreService.parseResult.
	 */
	@Override
	public Object invoke(Object o) {
		Response response = (Response) o;
		if (response != null) {
			return CoreService.instance.parseResult(response);
		}
		Intrinsics.throwParameterIsNullException("$receiver");
		throw null;
	}
}
