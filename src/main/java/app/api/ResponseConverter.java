/*
 * A shared function that hands an OkHttp response to CoreService.instance.parseResult and returns
 * its value. A null response throws through the Kotlin not-null check instead.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

public final class ResponseConverter extends Lambda implements Function1 {

	public static final ResponseConverter INSTANCE = new ResponseConverter();

	public ResponseConverter() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		Response response = (Response) o;
		if (response != null) {
			return CoreService.instance.parseResult(response);
		}
		Intrinsics.checkNotNullParameter(null, "$receiver");
		throw null;
	}
}
