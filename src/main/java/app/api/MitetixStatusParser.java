/*
 * Decodes a response into a MitetixStatus: the response is decrypted with its SecretVersion
 * header, and jsoniter reads the bytes. The shared instance is a one-argument Kotlin function; it
 * returns null for absent bytes or a body that fails to decode.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.MitetixStatus;

public final class MitetixStatusParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MitetixStatusParser instance = new MitetixStatusParser();

    public MitetixStatusParser() {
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
        // The header may be absent, in which case OkHttp gives null here.
        byte[] body = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.header("SecretVersion"));
        if (body != null) {
            try {
                com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                builder.omitDefaultValue(true);
                builder.escapeUnicode(false);
                // Any exception from decoding leaves result null rather than escaping to the
                // caller.
                result = com.jsoniter.JsonIterator.deserialize(builder.build(), body, MitetixStatus.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
