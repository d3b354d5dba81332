package app.chat.mapper;

import app.api.ApiResult;
import app.api.CoreService;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;
import p1.f0;

/**
 * Returns null when the payload cannot be decrypted or does not parse as ApiResult. Parse
 * exceptions are swallowed, never rethrown.
 */
public final class SecretPayloadParser extends Lambda implements Function1 {
    public static final SecretPayloadParser INSTANCE = new SecretPayloadParser();

    public SecretPayloadParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        f0 httpResponse = (f0) obj;
        Object result = null;
        if (httpResponse == null) {
            Intrinsics.a("$receiver");
            throw null;
        }
        // The decryptor is given both the response and the value stored under "SecretVersion".
        byte[] payload = CoreService.instance.getDecryptor().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.g.a("SecretVersion"));
        if (payload != null) {
            try {
                d.k.b0.d_2.b configBuilder = new d.k.b0.d_2.b();
                configBuilder.e = true;
                configBuilder.d_4 = false;
                result = d.k.m.a(configBuilder.a(), payload, ApiResult.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
