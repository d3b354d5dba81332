package app.api;

import d.k.m;

import java.util.List;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import p1.Response;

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
			Intrinsics.throwParameterIsNullException("$receiver");
			throw null;
		}
		// The result is parsed as a raw List, so element types are not checked here. Decrypt or
		// parse failure gives null.
		byte[] data = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"));
		if (data != null) {
			try {
				d.k.b0.d_2.b settings = new d.k.b0.d_2.b();
				settings.e = true;
				settings.d_4 = false;
				parsed = m.a(settings.a(), data, List.class);
			} catch (Exception e) {
			}
		}
		return parsed;
	}
}
