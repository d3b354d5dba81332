/*
 * A single shared one-argument function that turns an OkHttp Response into an ApiResult. It hands
 * what d.i.a.b.e.r.f.a returns for the response, plus the SecretVersion header, to CoreService's
 * decryptor. The decrypted bytes are then deserialized with jsoniter. It returns null when decrypt
 * yields null or deserialization throws, so callers must treat null as failure.
 */
package app.chat.mapper;

import app.api.ApiResult;
import app.api.CoreService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;

public final class SecretPayloadDecryptor extends Lambda implements Function1 {
    public static final SecretPayloadDecryptor INSTANCE = new SecretPayloadDecryptor();

    public SecretPayloadDecryptor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Response httpResponse = (Response) obj;
        Object result = null;
        if (httpResponse == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // When the SecretVersion header is absent, OkHttp's header returns null, and that null is
        // passed to decrypt as it is.
        byte[] payload = CoreService.instance.getDecryptor().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.header("SecretVersion"));
        if (payload != null) {
            try {
                com.jsoniter.spi.Config.Builder configBuilder = new com.jsoniter.spi.Config.Builder();
                configBuilder.omitDefaultValue(true);
                configBuilder.escapeUnicode(false);
                // A new jsoniter config is built on each call. Any exception from deserialize is
                // swallowed and leaves result null.
                result = com.jsoniter.JsonIterator.deserialize(configBuilder.build(), payload, ApiResult.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
