package app.trips.api;

import app.api.CoreService;
import app.resources2.TrackedTrip;

import d.i.a.b.e.r.f;
import d.k.m;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import p1.f0;

/**
 * Turns an encrypted HTTP response into TrackedTrip, or null when decryption or parsing fails.
 */
public final class ViolationParser extends Lambda implements Function1 {
    public static final ViolationParser INSTANCE = new ViolationParser();

    public ViolationParser() {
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
        // The body is decrypted using the SecretVersion header; if the result is null, parsing is
        // skipped.
        byte[] decrypt = CoreService.instance.getDecryption2().decrypt(f.a(httpResponse), httpResponse.g.a("SecretVersion"));
        if (decrypt != null) {
            try {
                d.k.b0.d_2.b builder = new d.k.b0.d_2.b();
                builder.e = true;
                builder.d_4 = false;
                // Any exception is swallowed, so a malformed body also yields null.
                result = m.a(builder.a(), decrypt, TrackedTrip.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
