/*
 * A single shared one-argument function that runs the same steps as SecretPayloadDecryptor. It
 * passes the response, through d.i.a.b.e.r.f.a, and its SecretVersion header to CoreService's
 * decryptor, then deserializes the bytes into an ApiResult with jsoniter. A null payload or a
 * failed deserialize gives null, and a null argument ends in a NullPointerException.
 */
package app.chat.mapper;

import app.api.ApiResult;
import app.api.CoreService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;

public final class SecretPayloadParser extends Lambda implements Function1 {
    public static final SecretPayloadParser INSTANCE = new SecretPayloadParser();

    public SecretPayloadParser() {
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
        // A missing SecretVersion header reaches decrypt as null.
        byte[] payload = CoreService.instance.getDecryptor().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.header("SecretVersion"));
        if (payload != null) {
            try {
                com.jsoniter.spi.Config.Builder configBuilder = new com.jsoniter.spi.Config.Builder();
                configBuilder.omitDefaultValue(true);
                configBuilder.escapeUnicode(false);
                result = com.jsoniter.JsonIterator.deserialize(configBuilder.build(), payload, ApiResult.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
