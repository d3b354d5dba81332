package app.api;

import app.welledex.model.MarkedRouteData;

public final class PayloadParser extends n1.w.c.l implements n1.w.b.b {
    public static final PayloadParser instance = new PayloadParser();

    public PayloadParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        p1.f0 httpResponse = (p1.f0) o;
        Object result = null;
        // A null response throws.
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
                result = d.k.m.a(builder.a(), body, MarkedRouteData.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
