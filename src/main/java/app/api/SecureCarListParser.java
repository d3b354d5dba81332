/*
 * A shared function that decrypts an OkHttp response body with the CoreService decryptor and the
 * SecretVersion header, then reads the bytes into a CarList with jsoniter.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.CarList;

import com.jsoniter.JsonIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

/** Decrypts a response body and parses it as {@link CarList}. */
public final class SecureCarListParser extends Lambda implements Function1 {

	public static final SecureCarListParser INSTANCE = new SecureCarListParser();

	public SecureCarListParser() {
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
		// A null from decrypt skips parsing, so the function returns null. The status code is
		// never checked here.
		byte[] data = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"));
		if (data != null) {
			// Parse exceptions are swallowed, so a malformed body also yields null rather than an
			// error the caller could see.
			try {
				com.jsoniter.spi.Config.Builder settings = new com.jsoniter.spi.Config.Builder();
				settings.omitDefaultValue(true);
				settings.escapeUnicode(false);
				parsed = JsonIterator.deserialize(settings.build(), data, CarList.class);
			} catch (Exception e) {
			}
		}
		return parsed;
	}
}
