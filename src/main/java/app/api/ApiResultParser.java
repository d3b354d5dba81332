/*
 * Turns an OkHttp response into an ApiResult according to its status code. The body is decrypted
 * with the CoreService decryptor and the SecretVersion header, then parsed with jsoniter. Parsing
 * is best effort: a null decrypt or any parse exception leaves the payload null, but a result
 * carrying the status code is still returned.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.Status;

import com.jsoniter.JsonIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

/** Builds an {@link ApiResult} from a response: a status on 2xx codes, an error otherwise. */
public final class ApiResultParser extends Lambda implements Function1 {

	public static final ApiResultParser INSTANCE = new ApiResultParser();

	public ApiResultParser() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		Response response = (Response) o;
		Object parsed = null;
		if (response == null) {
			Intrinsics.checkNotNullParameter(null, "$receiver");
			throw null;
		}
		CoreService coreService = CoreService.instance;
		// The two nested checks form the inclusive range 200..299. For example, code 204 gives
		// success, while 199 and 300 fall through to the failure path.
		if (200 <= response.code()) {
			if (299 >= response.code()) {
				ApiResult.Factory factory = ApiResult.factory;
				byte[] data = coreService.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
				if (data != null) {
					try {
						com.jsoniter.spi.Config.Builder settings = new com.jsoniter.spi.Config.Builder();
						settings.omitDefaultValue(true);
						settings.escapeUnicode(false);
						// Any exception thrown here is swallowed, so a success can carry a null
						// Status.
						parsed = JsonIterator.deserialize(settings.build(), data, Status.class);
					} catch (Exception e) {
					}
				}
				return factory.success(parsed, response.code());
			}
		}
		ApiResult.Factory factory2 = ApiResult.factory;
		byte[] data2 = coreService.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
		if (data2 != null) {
			try {
				com.jsoniter.spi.Config.Builder settings = new com.jsoniter.spi.Config.Builder();
				settings.omitDefaultValue(true);
				settings.escapeUnicode(false);
				parsed = JsonIterator.deserialize(settings.build(), data2, com.yandex.mobile.drive.model.entity.Error.class);
			} catch (Exception e) {
			}
		}
		// At this point parsed is either null or the Error just deserialized, because the success
		// branch has already returned.
		return factory2.failure((com.yandex.mobile.drive.model.entity.Error) parsed, response.code());
	}
}
