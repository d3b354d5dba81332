package unnamed;

import d.app.mobile.client.core.data.crypto.SecretDecryptor;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

// Decodes an encrypted Boolean from a response; null when it is missing or cannot be read.
public final class SecretDecryptLambda extends Lambda implements Function1<Object, Object> {
    /**
     * The four shared instances run identical steps and differ only in kind. A kind outside 0 to 3
     * throws NullPointerException.
     */
    public static final SecretDecryptLambda FIRST = new SecretDecryptLambda(0);
    public static final SecretDecryptLambda SECOND = new SecretDecryptLambda(1);
    public static final SecretDecryptLambda THIRD = new SecretDecryptLambda(2);
    public static final SecretDecryptLambda FOURTH = new SecretDecryptLambda(3);
    public final int kind;

    public SecretDecryptLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                p1.f0 response = (p1.f0) obj;
                // A null argument never reaches decryption; this branch always ends by throwing.
                if (response == null) {
                    Intrinsics.a("$receiver");
                    throw null;
                }
                // The value looked up under "SecretVersion" is passed to the decryptor together
                // with the data to decrypt.
                byte[] bytes = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"));
                Object value = null;
                // When decrypt returns null, parsing is skipped and the result stays null.
                if (bytes != null) {
                    // Any exception while parsing is caught here, so unreadable bytes give null
                    // and the caller never sees the error.
                    try {
                        d.k.b0.d.b builder = new d.k.b0.d.b();
                        builder.e = true;
                        builder.d = false;
                        value = d.k.m.a(builder.a(), bytes, Boolean.class);
                    } catch (Exception unused) {
                    }
                }
                return value;
            // These steps repeat kind 0 exactly. A change to one branch has to be copied to the
            // other three to keep the kinds alike.
            case 1:
                p1.f0 response2 = (p1.f0) obj;
                if (response2 == null) {
                    Intrinsics.a("$receiver");
                    throw null;
                }
                byte[] bytes2 = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response2), response2.g.a("SecretVersion"));
                Object value2 = null;
                if (bytes2 != null) {
                    try {
                        d.k.b0.d.b builder2 = new d.k.b0.d.b();
                        builder2.e = true;
                        builder2.d = false;
                        value2 = d.k.m.a(builder2.a(), bytes2, Boolean.class);
                    } catch (Exception unused2) {
                    }
                }
                return value2;
            case 2:
                p1.f0 response3 = (p1.f0) obj;
                if (response3 == null) {
                    Intrinsics.a("$receiver");
                    throw null;
                }
                byte[] bytes3 = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response3), response3.g.a("SecretVersion"));
                Object value3 = null;
                if (bytes3 != null) {
                    try {
                        d.k.b0.d.b builder3 = new d.k.b0.d.b();
                        builder3.e = true;
                        builder3.d = false;
                        value3 = d.k.m.a(builder3.a(), bytes3, Boolean.class);
                    } catch (Exception unused3) {
                    }
                }
                return value3;
            case 3:
                p1.f0 response4 = (p1.f0) obj;
                if (response4 == null) {
                    Intrinsics.a("$receiver");
                    throw null;
                }
                byte[] bytes4 = SecretDecryptor.getInstance().decrypt(d.i.a.b.e.r.f.a(response4), response4.g.a("SecretVersion"));
                Object value4 = null;
                if (bytes4 != null) {
                    try {
                        d.k.b0.d.b builder4 = new d.k.b0.d.b();
                        builder4.e = true;
                        builder4.d = false;
                        value4 = d.k.m.a(builder4.a(), bytes4, Boolean.class);
                    } catch (Exception unused4) {
                    }
                }
                return value4;
            default:
                throw null;
        }
    }
}
