/*
 * Turns an encrypted okhttp3 Response into an ApiResult. It passes the result of d.i.a.b.e.r.f.a
 * and the SecretVersion header to CoreService.instance's second decryptor, then parses the
 * plaintext with jsoniter. Ids 0 and 1, held by FIRST and SECOND, run the same steps.
 */
package unnamed;

import app.api.ApiResult;
import app.api.CoreService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecretVersionDecoder extends Lambda implements Function1 {

    public static final SecretVersionDecoder FIRST = new SecretVersionDecoder(0);
    public static final SecretVersionDecoder SECOND = new SecretVersionDecoder(1);
    public final int id;

    public SecretVersionDecoder(int id) {
        super(1);
        this.id = id;
    }

    // Decrypts the response body with the key named by its "SecretVersion" header and parses it; null on failure.
    @Override
    public final Object invoke(Object httpResponse) {
        // Stays null unless parsing succeeds, so a null decrypt result and a swallowed parse
        // exception both return null.
        Object result = null;
        switch (this.id) {
            case 0:
                okhttp3.Response httpResponse2 = (okhttp3.Response) httpResponse;
                if (httpResponse2 != null) {
                    // The decryptor is looked up on every call. When the header is missing,
                    // header() returns null, and that null is passed on as it is.
                    byte[] decrypt2 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse2), httpResponse2.header("SecretVersion"));
                    if (decrypt2 != null) {
                        try {
                            // A fresh config is built on each call, so no parser settings are
                            // shared between calls.
                            com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                            builder.omitDefaultValue(true);
                            builder.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder.build(), decrypt2, ApiResult.class);
                        } catch (Exception unused) {
                        }
                    }
                    return result;
                }
                // A null response throws here, naming $receiver; the throw null after it is not
                // reached.
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 1:
                okhttp3.Response httpResponse3 = (okhttp3.Response) httpResponse;
                if (httpResponse3 != null) {
                    byte[] decrypt3 = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse3), httpResponse3.header("SecretVersion"));
                    if (decrypt3 != null) {
                        try {
                            com.jsoniter.spi.Config.Builder builder2 = new com.jsoniter.spi.Config.Builder();
                            builder2.omitDefaultValue(true);
                            builder2.escapeUnicode(false);
                            result = com.jsoniter.JsonIterator.deserialize(builder2.build(), decrypt3, ApiResult.class);
                        } catch (Exception unused2) {
                        }
                    }
                    return result;
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            default:
                // Ids other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
