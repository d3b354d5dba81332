package app.api;

import com.yandex.mobile.drive.model.entity.Status;

import d.k.m;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import p1.Response;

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
			Intrinsics.throwParameterIsNullException("$receiver");
			throw null;
		}
		CoreService coreService = CoreService.instance;
		// Codes 200 through 299 inclusive count as success, e.g. 204 builds a success and 404 a
		// failure.
		if (200 <= response.e_3) {
			if (299 >= response.e_3) {
				ApiResult.Factory factory = ApiResult.factory;
				byte[] data = coreService.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"));
				if (data != null) {
					try {
						d.k.b0.d_2.b settings = new d.k.b0.d_2.b();
						settings.e = true;
						settings.d_4 = false;
						parsed = m.a(settings.a(), data, Status.class);
					} catch (Exception e) {
					}
				}
				// A success is built even when decryption or parsing fails; the status is then
				// null, but the code is kept.
				return factory.success(parsed, response.e_3);
			}
		}
		// A non-2xx body is decoded as Error instead of Status. A failed decode still yields a
		// failure carrying the code.
		ApiResult.Factory factory2 = ApiResult.factory;
		byte[] data2 = coreService.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"));
		if (data2 != null) {
			try {
				d.k.b0.d_2.b settings = new d.k.b0.d_2.b();
				settings.e = true;
				settings.d_4 = false;
				parsed = m.a(settings.a(), data2, com.yandex.mobile.drive.model.entity.Error.class);
			} catch (Exception e) {
			}
		}
		return factory2.failure((com.yandex.mobile.drive.model.entity.Error) parsed, response.e_3);
	}
}
