/*
 * Decodes encrypted API responses into ApiResult objects through seventeen shared callbacks, FIRST
 * to SEVENTEENTH. Their ids 0 to 16 each select a switch case with the same body. Every case casts
 * its argument to okhttp3.Response, passes d.i.a.b.e.r.f.a of that response and its SecretVersion
 * header to the decryptor from CoreService.instance, and parses the decrypted bytes with jsoniter.
 * A null response throws, while a null decrypt result or any parse Exception yields null. The
 * instances hold no state beyond their id, so one can be shared across callers.
 */
package unnamed;

import app.api.ApiResult;
import app.api.CoreService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecretVersionDecoderSet extends Lambda implements Function1 {

    /**
     * Constants are numbered from zero, so the nth constant holds id n-1. FIRST holds 0, TENTH
     * holds 9, and SEVENTEENTH holds 16, the last id with a case.
     */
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
     * Selects the switch case in invoke. It is fixed at construction and never changes, so every
     * call on one instance takes the same case.
     */
    public final int id;

    /**
     * super(1) declares an arity of one, matching Function1. Because the constructor is public,
     * callers can build ids beyond 16, and those only reach the default branch.
     */
    public SecretVersionDecoderSet(int id) {
        super(1);
        this.id = id;
    }

    // Decrypts the response body with the key named by its "SecretVersion" header and parses it; null on failure.
    @Override
    public final Object invoke(Object httpResponse) {
        // Shared by all cases and only reassigned by a successful deserialize, so leaving the try
        // without a parse returns null.
        Object result = null;
        // Dispatch depends on id alone; the response content never changes which case runs.
        switch (this.id) {
            // Id 0, held by FIRST; its steps are the template that every later case copies.
            case 0:
                // The argument arrives as Object because Function1 is generic. A non-Response
                // argument throws ClassCastException here, while null passes the cast and is
                // handled by the check below.
                okhttp3.Response httpResponse2 = (okhttp3.Response) httpResponse;
                if (httpResponse2 != null) {
                    // CoreService.instance and its decryptor are read on each call, so a decryptor
                    // swapped in between calls is used by the next one. When the response lacks a
                    // SecretVersion header, okhttp's header() returns null and decrypt receives
                    // null as its second argument.
                    byte[] decrypt2 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse2), httpResponse2.header("SecretVersion"));
                    // A null from decrypt skips parsing entirely, and the case returns the initial
                    // null.
                    if (decrypt2 != null) {
                        try {
                            // A new jsoniter config is built per call, with omitDefaultValue on
                            // and escapeUnicode off; no config object is kept between calls.
                            com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                            builder.omitDefaultValue(true);
                            builder.escapeUnicode(false);
                            // Parses the whole decrypted array as one ApiResult. Only Exception
                            // subclasses are caught, so malformed JSON or a type mismatch yields
                            // null, while an Error still propagates.
                            result = com.jsoniter.JsonIterator.deserialize(builder.build(), decrypt2, ApiResult.class);
                        } catch (Exception unused) {
                        }
                    }
                    // Returning inside each case keeps the switch from falling through into the
                    // next case's duplicate body.
                    return result;
                }
                // Reached only with a null response. checkNotNullParameter throws at once, naming
                // the parameter $receiver, so the throw null on the next line never runs.
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            // Id 1, held by SECOND, repeats case 0 step for step. The cases differ only in local
            // variable names, so the result never depends on which constant is used.
            case 1:
                okhttp3.Response httpResponse3 = (okhttp3.Response) httpResponse;
                if (httpResponse3 != null) {
                    // Same lookup as in case 0. A change to the decrypt call or the header name
                    // has to be made in all seventeen cases for the constants to stay
                    // interchangeable.
                    byte[] decrypt3 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse3), httpResponse3.header("SecretVersion"));
                    if (decrypt3 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder2 = new com.jsoniter.spi.Config.Builder();
                            builder2.omitDefaultValue(true);
                            builder2.escapeUnicode(false);
                            // A parse failure here cannot be told apart from a null decrypt, since
                            // both return null.
                            result = com.jsoniter.JsonIterator.deserialize(builder2.build(), decrypt3, ApiResult.class);
                        } catch (Exception unused2) {
                        }
                    }
                    return result;
                }
                // A null response throws rather than returning null, so callers can tell a missing
                // response from an undecodable one.
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 2:
                okhttp3.Response httpResponse4 = (okhttp3.Response) httpResponse;
                if (httpResponse4 != null) {
                    byte[] decrypt4 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse4), httpResponse4.header("SecretVersion"));
                    if (decrypt4 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder3 = new com.jsoniter.spi.Config.Builder();
                            builder3.omitDefaultValue(true);
                            builder3.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder3.build(), decrypt4, ApiResult.class);
                        } catch (Exception unused3) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 3:
                okhttp3.Response httpResponse5 = (okhttp3.Response) httpResponse;
                if (httpResponse5 != null) {
                    byte[] decrypt5 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse5), httpResponse5.header("SecretVersion"));
                    if (decrypt5 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder4 = new com.jsoniter.spi.Config.Builder();
                            builder4.omitDefaultValue(true);
                            builder4.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder4.build(), decrypt5, ApiResult.class);
                        } catch (Exception unused4) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            // Id 4 belongs to FIFTH: counting from FIRST at 0, the fifth constant lands on 4.
            case 4:
                okhttp3.Response httpResponse6 = (okhttp3.Response) httpResponse;
                if (httpResponse6 != null) {
                    byte[] decrypt6 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse6), httpResponse6.header("SecretVersion"));
                    if (decrypt6 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder5 = new com.jsoniter.spi.Config.Builder();
                            builder5.omitDefaultValue(true);
                            builder5.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder5.build(), decrypt6, ApiResult.class);
                        } catch (Exception unused5) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            // Id 5, reached through SIXTH, runs the cast, null check, decrypt and parse in that
            // order. Parsing before checking decrypt's result would hand null to deserialize.
            case 5:
                okhttp3.Response httpResponse7 = (okhttp3.Response) httpResponse;
                if (httpResponse7 != null) {
                    byte[] decrypt7 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse7), httpResponse7.header("SecretVersion"));
                    if (decrypt7 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder6 = new com.jsoniter.spi.Config.Builder();
                            builder6.omitDefaultValue(true);
                            builder6.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder6.build(), decrypt7, ApiResult.class);
                        } catch (Exception unused6) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 6:
                okhttp3.Response httpResponse8 = (okhttp3.Response) httpResponse;
                if (httpResponse8 != null) {
                    byte[] decrypt8 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse8), httpResponse8.header("SecretVersion"));
                    if (decrypt8 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder7 = new com.jsoniter.spi.Config.Builder();
                            builder7.omitDefaultValue(true);
                            builder7.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder7.build(), decrypt8, ApiResult.class);
                        } catch (Exception unused7) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 7:
                okhttp3.Response httpResponse9 = (okhttp3.Response) httpResponse;
                if (httpResponse9 != null) {
                    byte[] decrypt9 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse9), httpResponse9.header("SecretVersion"));
                    if (decrypt9 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder8 = new com.jsoniter.spi.Config.Builder();
                            builder8.omitDefaultValue(true);
                            builder8.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder8.build(), decrypt9, ApiResult.class);
                        } catch (Exception unused8) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            // Id 8 belongs to NINTH, the middle of the seventeen ids 0 to 16.
            case 8:
                okhttp3.Response httpResponse10 = (okhttp3.Response) httpResponse;
                if (httpResponse10 != null) {
                    byte[] decrypt10 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse10), httpResponse10.header("SecretVersion"));
                    if (decrypt10 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder9 = new com.jsoniter.spi.Config.Builder();
                            builder9.omitDefaultValue(true);
                            builder9.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder9.build(), decrypt10, ApiResult.class);
                        } catch (Exception unused9) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 9:
                okhttp3.Response httpResponse11 = (okhttp3.Response) httpResponse;
                if (httpResponse11 != null) {
                    byte[] decrypt11 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse11), httpResponse11.header("SecretVersion"));
                    if (decrypt11 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder10 = new com.jsoniter.spi.Config.Builder();
                            builder10.omitDefaultValue(true);
                            builder10.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder10.build(), decrypt11, ApiResult.class);
                        } catch (Exception unused10) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 10:
                okhttp3.Response httpResponse12 = (okhttp3.Response) httpResponse;
                if (httpResponse12 != null) {
                    byte[] decrypt12 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse12), httpResponse12.header("SecretVersion"));
                    if (decrypt12 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder11 = new com.jsoniter.spi.Config.Builder();
                            builder11.omitDefaultValue(true);
                            builder11.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder11.build(), decrypt12, ApiResult.class);
                        } catch (Exception unused11) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 11:
                okhttp3.Response httpResponse13 = (okhttp3.Response) httpResponse;
                if (httpResponse13 != null) {
                    byte[] decrypt13 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse13), httpResponse13.header("SecretVersion"));
                    if (decrypt13 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder12 = new com.jsoniter.spi.Config.Builder();
                            builder12.omitDefaultValue(true);
                            builder12.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder12.build(), decrypt13, ApiResult.class);
                        } catch (Exception unused12) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 12:
                okhttp3.Response httpResponse14 = (okhttp3.Response) httpResponse;
                if (httpResponse14 != null) {
                    byte[] decrypt14 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse14), httpResponse14.header("SecretVersion"));
                    if (decrypt14 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder13 = new com.jsoniter.spi.Config.Builder();
                            builder13.omitDefaultValue(true);
                            builder13.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder13.build(), decrypt14, ApiResult.class);
                        } catch (Exception unused13) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 13:
                okhttp3.Response httpResponse15 = (okhttp3.Response) httpResponse;
                if (httpResponse15 != null) {
                    byte[] decrypt15 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse15), httpResponse15.header("SecretVersion"));
                    if (decrypt15 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder14 = new com.jsoniter.spi.Config.Builder();
                            builder14.omitDefaultValue(true);
                            builder14.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder14.build(), decrypt15, ApiResult.class);
                        } catch (Exception unused14) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 14:
                okhttp3.Response httpResponse16 = (okhttp3.Response) httpResponse;
                if (httpResponse16 != null) {
                    byte[] decrypt16 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse16), httpResponse16.header("SecretVersion"));
                    if (decrypt16 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder15 = new com.jsoniter.spi.Config.Builder();
                            builder15.omitDefaultValue(true);
                            builder15.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder15.build(), decrypt16, ApiResult.class);
                        } catch (Exception unused15) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 15:
                okhttp3.Response httpResponse17 = (okhttp3.Response) httpResponse;
                if (httpResponse17 != null) {
                    byte[] decrypt17 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse17), httpResponse17.header("SecretVersion"));
                    if (decrypt17 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder16 = new com.jsoniter.spi.Config.Builder();
                            builder16.omitDefaultValue(true);
                            builder16.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder16.build(), decrypt17, ApiResult.class);
                        } catch (Exception unused16) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            // Id 16, held by SEVENTEENTH, is the highest id with a case; id 17 or above falls to
            // default.
            case 16:
                okhttp3.Response httpResponse18 = (okhttp3.Response) httpResponse;
                if (httpResponse18 != null) {
                    byte[] decrypt18 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse18), httpResponse18.header("SecretVersion"));
                    if (decrypt18 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder17 = new com.jsoniter.spi.Config.Builder();
                            builder17.omitDefaultValue(true);
                            builder17.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder17.build(), decrypt18, ApiResult.class);
                        } catch (Exception unused17) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            // Ids above 16, and any negative id, throw NullPointerException from throw null.
            default:
                throw null;
        }
    }
}
