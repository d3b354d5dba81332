package unnamed;

import app.api.ApiResult;
import app.api.CoreService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin one-argument lambda with seventeen shared instances, FIRST to SEVENTEENTH, mapped to ids
 * 0 through 16. Every id runs the same decode: decrypt the response and parse an ApiResult.
 */
public final class SecretVersionDecoderSet extends Lambda implements Function1 {

    public static final SecretVersionDecoderSet FIRST = new SecretVersionDecoderSet(0);
    public static final SecretVersionDecoderSet SECOND = new SecretVersionDecoderSet(1);
    public static final SecretVersionDecoderSet THIRD = new SecretVersionDecoderSet(2);
    public static final SecretVersionDecoderSet FOURTH = new SecretVersionDecoderSet(3);
    public static final SecretVersionDecoderSet FIFTH = new SecretVersionDecoderSet(4);
    public static final SecretVersionDecoderSet SIXTH = new SecretVersionDecoderSet(5);
    public static final SecretVersionDecoderSet SEVENTH = new SecretVersionDecoderSet(6);
    public static final SecretVersionDecoderSet EIGHTH = new SecretVersionDecoderSet(7);
    public static final SecretVersionDecoderSet NINTH = new SecretVersionDecoderSet(8);
    public static final SecretVersionDecoderSet TENTH = new SecretVersionDecoderSet(9);
    public static final SecretVersionDecoderSet ELEVENTH = new SecretVersionDecoderSet(10);
    public static final SecretVersionDecoderSet TWELFTH = new SecretVersionDecoderSet(11);
    public static final SecretVersionDecoderSet THIRTEENTH = new SecretVersionDecoderSet(12);
    public static final SecretVersionDecoderSet FOURTEENTH = new SecretVersionDecoderSet(13);
    public static final SecretVersionDecoderSet FIFTEENTH = new SecretVersionDecoderSet(14);
    public static final SecretVersionDecoderSet SIXTEENTH = new SecretVersionDecoderSet(15);
    public static final SecretVersionDecoderSet SEVENTEENTH = new SecretVersionDecoderSet(16);
    /**
     * Valid range is 0 to 16. Any other value reaches the default branch and throws
     * NullPointerException.
     */
    public final int id;

    public SecretVersionDecoderSet(int i2) {
        super(1);
        this.id = i2;
    }

    // Decrypts the response body with the key named by its "SecretVersion" header and parses it; null on failure.
    @Override
    public final Object invoke(Object httpResponse) {
        // Remains null when decryption yields null or parsing throws, so callers cannot tell those
        // two failures apart.
        Object result = null;
        switch (this.id) {
            case 0:
                p1.f0 httpResponse2 = (p1.f0) httpResponse;
                if (httpResponse2 != null) {
                    // The "SecretVersion" header value goes to decrypt together with the body
                    // taken by d.i.a.b.e.r.f.a.
                    byte[] decrypt2 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse2), httpResponse2.g.a("SecretVersion"));
                    // A null decrypt result skips parsing and returns null.
                    if (decrypt2 != null) {
                        // Any Exception from building the parser or parsing is swallowed, and null
                        // is returned.
                        try {
                            d.k.b0.d.b builder = new d.k.b0.d.b();
                            builder.e = true;
                            builder.d = false;
                            result = d.k.m.a(builder.a(), decrypt2, ApiResult.class);
                        } catch (Exception unused) {
                        }
                    }
                    return result;
                }
                // A null response never reaches decryption. This branch always ends in an
                // exception.
                Intrinsics.a("$receiver");
                throw null;
            // Cases 1 through 16 repeat case 0 exactly. A change to the decoding steps or builder
            // flags must be made in every case, or instances will start to differ.
            case 1:
                p1.f0 httpResponse3 = (p1.f0) httpResponse;
                if (httpResponse3 != null) {
                    byte[] decrypt3 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse3), httpResponse3.g.a("SecretVersion"));
                    if (decrypt3 != null) {
                        try {
                            d.k.b0.d.b builder2 = new d.k.b0.d.b();
                            builder2.e = true;
                            builder2.d = false;
                            result = d.k.m.a(builder2.a(), decrypt3, ApiResult.class);
                        } catch (Exception unused2) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 2:
                p1.f0 httpResponse4 = (p1.f0) httpResponse;
                if (httpResponse4 != null) {
                    byte[] decrypt4 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse4), httpResponse4.g.a("SecretVersion"));
                    if (decrypt4 != null) {
                        try {
                            d.k.b0.d.b builder3 = new d.k.b0.d.b();
                            builder3.e = true;
                            builder3.d = false;
                            result = d.k.m.a(builder3.a(), decrypt4, ApiResult.class);
                        } catch (Exception unused3) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 3:
                p1.f0 httpResponse5 = (p1.f0) httpResponse;
                if (httpResponse5 != null) {
                    byte[] decrypt5 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse5), httpResponse5.g.a("SecretVersion"));
                    if (decrypt5 != null) {
                        try {
                            d.k.b0.d.b builder4 = new d.k.b0.d.b();
                            builder4.e = true;
                            builder4.d = false;
                            result = d.k.m.a(builder4.a(), decrypt5, ApiResult.class);
                        } catch (Exception unused4) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 4:
                p1.f0 httpResponse6 = (p1.f0) httpResponse;
                if (httpResponse6 != null) {
                    byte[] decrypt6 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse6), httpResponse6.g.a("SecretVersion"));
                    if (decrypt6 != null) {
                        try {
                            d.k.b0.d.b builder5 = new d.k.b0.d.b();
                            builder5.e = true;
                            builder5.d = false;
                            result = d.k.m.a(builder5.a(), decrypt6, ApiResult.class);
                        } catch (Exception unused5) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 5:
                p1.f0 httpResponse7 = (p1.f0) httpResponse;
                if (httpResponse7 != null) {
                    byte[] decrypt7 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse7), httpResponse7.g.a("SecretVersion"));
                    if (decrypt7 != null) {
                        try {
                            d.k.b0.d.b builder6 = new d.k.b0.d.b();
                            builder6.e = true;
                            builder6.d = false;
                            result = d.k.m.a(builder6.a(), decrypt7, ApiResult.class);
                        } catch (Exception unused6) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 6:
                p1.f0 httpResponse8 = (p1.f0) httpResponse;
                if (httpResponse8 != null) {
                    byte[] decrypt8 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse8), httpResponse8.g.a("SecretVersion"));
                    if (decrypt8 != null) {
                        try {
                            d.k.b0.d.b builder7 = new d.k.b0.d.b();
                            builder7.e = true;
                            builder7.d = false;
                            result = d.k.m.a(builder7.a(), decrypt8, ApiResult.class);
                        } catch (Exception unused7) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 7:
                p1.f0 httpResponse9 = (p1.f0) httpResponse;
                if (httpResponse9 != null) {
                    byte[] decrypt9 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse9), httpResponse9.g.a("SecretVersion"));
                    if (decrypt9 != null) {
                        try {
                            d.k.b0.d.b builder8 = new d.k.b0.d.b();
                            builder8.e = true;
                            builder8.d = false;
                            result = d.k.m.a(builder8.a(), decrypt9, ApiResult.class);
                        } catch (Exception unused8) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 8:
                p1.f0 httpResponse10 = (p1.f0) httpResponse;
                if (httpResponse10 != null) {
                    byte[] decrypt10 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse10), httpResponse10.g.a("SecretVersion"));
                    if (decrypt10 != null) {
                        try {
                            d.k.b0.d.b builder9 = new d.k.b0.d.b();
                            builder9.e = true;
                            builder9.d = false;
                            result = d.k.m.a(builder9.a(), decrypt10, ApiResult.class);
                        } catch (Exception unused9) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 9:
                p1.f0 httpResponse11 = (p1.f0) httpResponse;
                if (httpResponse11 != null) {
                    byte[] decrypt11 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse11), httpResponse11.g.a("SecretVersion"));
                    if (decrypt11 != null) {
                        try {
                            d.k.b0.d.b builder10 = new d.k.b0.d.b();
                            builder10.e = true;
                            builder10.d = false;
                            result = d.k.m.a(builder10.a(), decrypt11, ApiResult.class);
                        } catch (Exception unused10) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 10:
                p1.f0 httpResponse12 = (p1.f0) httpResponse;
                if (httpResponse12 != null) {
                    byte[] decrypt12 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse12), httpResponse12.g.a("SecretVersion"));
                    if (decrypt12 != null) {
                        try {
                            d.k.b0.d.b builder11 = new d.k.b0.d.b();
                            builder11.e = true;
                            builder11.d = false;
                            result = d.k.m.a(builder11.a(), decrypt12, ApiResult.class);
                        } catch (Exception unused11) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 11:
                p1.f0 httpResponse13 = (p1.f0) httpResponse;
                if (httpResponse13 != null) {
                    byte[] decrypt13 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse13), httpResponse13.g.a("SecretVersion"));
                    if (decrypt13 != null) {
                        try {
                            d.k.b0.d.b builder12 = new d.k.b0.d.b();
                            builder12.e = true;
                            builder12.d = false;
                            result = d.k.m.a(builder12.a(), decrypt13, ApiResult.class);
                        } catch (Exception unused12) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 12:
                p1.f0 httpResponse14 = (p1.f0) httpResponse;
                if (httpResponse14 != null) {
                    byte[] decrypt14 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse14), httpResponse14.g.a("SecretVersion"));
                    if (decrypt14 != null) {
                        try {
                            d.k.b0.d.b builder13 = new d.k.b0.d.b();
                            builder13.e = true;
                            builder13.d = false;
                            result = d.k.m.a(builder13.a(), decrypt14, ApiResult.class);
                        } catch (Exception unused13) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 13:
                p1.f0 httpResponse15 = (p1.f0) httpResponse;
                if (httpResponse15 != null) {
                    byte[] decrypt15 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse15), httpResponse15.g.a("SecretVersion"));
                    if (decrypt15 != null) {
                        try {
                            d.k.b0.d.b builder14 = new d.k.b0.d.b();
                            builder14.e = true;
                            builder14.d = false;
                            result = d.k.m.a(builder14.a(), decrypt15, ApiResult.class);
                        } catch (Exception unused14) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 14:
                p1.f0 httpResponse16 = (p1.f0) httpResponse;
                if (httpResponse16 != null) {
                    byte[] decrypt16 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse16), httpResponse16.g.a("SecretVersion"));
                    if (decrypt16 != null) {
                        try {
                            d.k.b0.d.b builder15 = new d.k.b0.d.b();
                            builder15.e = true;
                            builder15.d = false;
                            result = d.k.m.a(builder15.a(), decrypt16, ApiResult.class);
                        } catch (Exception unused15) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 15:
                p1.f0 httpResponse17 = (p1.f0) httpResponse;
                if (httpResponse17 != null) {
                    byte[] decrypt17 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse17), httpResponse17.g.a("SecretVersion"));
                    if (decrypt17 != null) {
                        try {
                            d.k.b0.d.b builder16 = new d.k.b0.d.b();
                            builder16.e = true;
                            builder16.d = false;
                            result = d.k.m.a(builder16.a(), decrypt17, ApiResult.class);
                        } catch (Exception unused16) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            case 16:
                p1.f0 httpResponse18 = (p1.f0) httpResponse;
                if (httpResponse18 != null) {
                    byte[] decrypt18 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse18), httpResponse18.g.a("SecretVersion"));
                    if (decrypt18 != null) {
                        try {
                            d.k.b0.d.b builder17 = new d.k.b0.d.b();
                            builder17.e = true;
                            builder17.d = false;
                            result = d.k.m.a(builder17.a(), decrypt18, ApiResult.class);
                        } catch (Exception unused17) {
                        }
                    }
                    return result;
                }
                Intrinsics.a("$receiver");
                throw null;
            // Reached only for ids outside 0 to 16.
            default:
                throw null;
        }
    }
}
