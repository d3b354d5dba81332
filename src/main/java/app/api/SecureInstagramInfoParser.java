package app.api;

import app.welledex.model.InstagramImagesInfo;

import d.k.m;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import p1.Response;

/** Decrypts a response body and parses it as {@link InstagramImagesInfo}. */
public final class SecureInstagramInfoParser extends Lambda implements Function1 {

	public static final SecureInstagramInfoParser INSTANCE = new SecureInstagramInfoParser();

	public SecureInstagramInfoParser() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		Response response = (Response) o;
		Object parsed = null;
		if (response == null) {
			Intrinsics.throwParameterIsNullException("$receiver");
			throw null;
		}
		// The "SecretVersion" lookup is passed to decrypt. A null decrypt result or a parse
		// exception leaves the result null.
		byte[] data = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"));
		if (data != null) {
			try {
				d.k.b0.d_2.b settings = new d.k.b0.d_2.b();
				settings.e = true;
				settings.d_4 = false;
				parsed = m.a(settings.a(), data, InstagramImagesInfo.class);
			} catch (Exception e) {
			}
		}
		return parsed;
	}
}
