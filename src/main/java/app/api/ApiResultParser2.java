/*
 * Decodes a response into an ApiResult by the same steps as ApiResultBodyParser: decrypt with the
 * SecretVersion header, then deserialize with a fresh jsoniter config. Null decrypted bytes or any
 * decoding exception give a null result instead of an error.
 */
package app.api;

public final class ApiResultParser2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ApiResultParser2 instance = new ApiResultParser2();

    public ApiResultParser2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        okhttp3.Response httpResponse = (okhttp3.Response) o;
        Object result = null;
        // A null response fails the Kotlin parameter check before any decryption is tried.
        if (httpResponse == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        byte[] body = CoreService.instance.getDecryptor2().decrypt(d.i.a.b.e.r.f.a(httpResponse), httpResponse.header("SecretVersion"));
        if (body != null) {
            try {
                com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                builder.omitDefaultValue(true);
                builder.escapeUnicode(false);
                result = com.jsoniter.JsonIterator.deserialize(builder.build(), body, ApiResult.class);
            } catch (Exception unused) {
            }
        }
        return result;
    }
}
