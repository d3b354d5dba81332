package app.api;

import com.yandex.mobile.drive.model.entity.PassCode;

public final class PassCodeParser extends n1.w.c.l implements n1.w.b.b {
    public static final PassCodeParser instance = new PassCodeParser();

    public PassCodeParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        p1.f0 httpResponse = (p1.f0) o;
        Object parsed = null;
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
                parsed = d.k.m.a(builder.a(), body, PassCode.class);
            } catch (Exception unused) {
            }
        }
        PassCode passCode = (PassCode) parsed;
        int status = httpResponse.e_3;
        // Only a 2xx status with a pass code that reports authorized gives Done.
        if (200 > status || 299 < status || passCode == null || !passCode.isAuthorized()) {
            int statusAgain = httpResponse.e_3;
            // A 2xx with a not-authorized pass code, or any 404, gives Request; all else, such as
            // 500 or a 200 whose body failed to parse, gives Repeat.
            if (200 > statusAgain || 299 < statusAgain || passCode == null || !passCode.isNotAuthorized()) {
                return httpResponse.e_3 == 404 ? Host.ResultStatus.Request : Host.ResultStatus.Repeat;
            }
            return Host.ResultStatus.Request;
        }
        return Host.ResultStatus.Done;
    }
}
