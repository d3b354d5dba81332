package app.api;

import com.yandex.mobile.drive.model.entity.FuelingMap;

public final class FuelingMapParser extends n1.w.c.l implements n1.w.b.b {
    public static final FuelingMapParser instance = new FuelingMapParser();

    public FuelingMapParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        p1.f0 httpResponse = (p1.f0) o;
        Object result = null;
        // A null response ends in an exception before any decryption.
        if (httpResponse == null) {
            n1.w.c.k.a("$receiver");
            throw null;
        }
        // the body is decrypted with the key version the server reports
        byte[] body = Host.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.g.a("SecretVersion"));
        if (body != null) {
            // Any parse exception is dropped and the result stays null.
            try {
                d.k.b0.d_2.b builder = new d.k.b0.d_2.b();
                builder.e = true;
                builder.d_4 = false;
                result = d.k.m.a(builder.a(), body, FuelingMap.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
