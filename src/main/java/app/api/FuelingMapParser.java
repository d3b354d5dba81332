/*
 * Decodes a response into a FuelingMap as a one-argument Kotlin function. A null response is
 * rejected by the Kotlin check, while a missing decrypted body or a decoding error both yield
 * null.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.FuelingMap;

public final class FuelingMapParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FuelingMapParser instance = new FuelingMapParser();

    public FuelingMapParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        okhttp3.Response httpResponse = (okhttp3.Response) o;
        Object result = null;
        if (httpResponse == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // the body is decrypted with the key version the server reports
        byte[] body = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.header("SecretVersion"));
        // With no decrypted bytes the method returns null without touching jsoniter.
        if (body != null) {
            try {
                com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                builder.omitDefaultValue(true);
                builder.escapeUnicode(false);
                // Exceptions from deserialize are caught below and dropped, so a malformed body
                // also gives null.
                result = com.jsoniter.JsonIterator.deserialize(builder.build(), body, FuelingMap.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
