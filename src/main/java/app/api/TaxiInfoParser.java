package app.api;

import com.yandex.mobile.drive.model.entity.TaxiInfo;

public final class TaxiInfoParser extends n1.w.c.l implements n1.w.b.b {
    public static final TaxiInfoParser instance = new TaxiInfoParser();

    public TaxiInfoParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        p1.f0 httpResponse = (p1.f0) o;
        Object result = null;
        // A null response throws and never reaches the decryptor.
        if (httpResponse == null) {
            n1.w.c.k.a("$receiver");
            throw null;
        }
        byte[] body = Host.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.g.a("SecretVersion"));
        if (body != null) {
            try {
                d.k.b0.d_2.b builder = new d.k.b0.d_2.b();
                builder.e = true;
                builder.d_4 = false;
                result = d.k.m.a(builder.a(), body, TaxiInfo.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
