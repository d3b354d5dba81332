package app.api;

import app.welledex.model.CurrentCarAreaInfo;

import d.k.m;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import p1.Response;

/** Decrypts a response body and parses it as {@link CurrentCarAreaInfo}. */
public final class SecureBodyParser extends Lambda implements Function1 {

	public static final SecureBodyParser INSTANCE = new SecureBodyParser();

	public SecureBodyParser() {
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
		// The "SecretVersion" lookup on the response is passed to decrypt. A null decrypt result
		// or any parse exception makes this return null.
		byte[] data = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"));
		if (data != null) {
			try {
				d.k.b0.d_2.b settings = new d.k.b0.d_2.b();
				settings.e = true;
				settings.d_4 = false;
				parsed = m.a(settings.a(), data, CurrentCarAreaInfo.class);
			} catch (Exception e) {
			}
		}
		return parsed;
	}
}
