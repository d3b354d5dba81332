/*
 * A shared function that decrypts an OkHttp response body through the CoreService decryptor and
 * the SecretVersion header, then deserializes it with jsoniter as an untyped List.
 */
package app.api;

import com.jsoniter.JsonIterator;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

/** Decrypts a response body and parses it as a {@link List}. */
public final class SecureListParser extends Lambda implements Function1 {

	public static final SecureListParser INSTANCE = new SecureListParser();

	public SecureListParser() {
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
		// A null from decrypt means no parsing and a null result. The response status code is not
		// consulted.
		byte[] data = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
		if (data != null) {
			// A jsoniter failure is swallowed, so the caller gets null, the same as for an
			// undecryptable body.
			try {
				com.jsoniter.spi.Config.Builder settings = new com.jsoniter.spi.Config.Builder();
				settings.omitDefaultValue(true);
				settings.escapeUnicode(false);
				parsed = JsonIterator.deserialize(settings.build(), data, List.class);
			} catch (Exception e) {
			}
		}
		return parsed;
	}
}
