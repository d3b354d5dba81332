/*
 * Wraps an HTTP response in an ApiResult chosen by status code. Any status outside 200 to 299
 * becomes a failure carrying the parsed Error model, if any, and the code. Any 2xx status becomes
 * a success carrying the body parsed as a generic Object. Both branches decrypt the body the same
 * way, using f.a(response) and the SecretVersion header. A missing body or a parse exception
 * leaves the payload null rather than failing.
 */
package app.benefits.coroutines;

import app.api.ApiResult;
import app.api.CoreService;

import d.i.a.b.e.r.f;
import com.jsoniter.JsonIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class ErrorResponseMapper extends Lambda implements Function1 {
    public static final ErrorResponseMapper INSTANCE = new ErrorResponseMapper();

    public ErrorResponseMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Response response = (Response) value;
        Object parsed = null;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        CoreService coreService = CoreService.instance;
        int code = response.code();
        ApiResult result;
        // Both bounds are inclusive. For example, 199 and 404 take the failure branch, while 200,
        // 204 and 299 take the success branch.
        if (200 > code || 299 < code) {
            ApiResult.Factory factory = ApiResult.factory;
            byte[] body = coreService.getDecryptor2().decrypt(f.a(response), response.header("SecretVersion"));
            if (body != null) {
                // parse failures leave the result null
                try {
                    com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                    builder.omitDefaultValue(true);
                    builder.escapeUnicode(false);
                    // Error bodies are read into the Error model.
                    parsed = com.jsoniter.JsonIterator.deserialize(builder.build(), body, com.yandex.mobile.drive.model.entity.Error.class);
                } catch (Exception e) {
                }
            }
            // The failure still records the status code when the error payload is null, for
            // example on an empty or malformed body.
            result = factory.failure((com.yandex.mobile.drive.model.entity.Error) parsed, response.code());
        } else {
            ApiResult.Factory factory = ApiResult.factory;
            byte[] body = coreService.getDecryptor2().decrypt(f.a(response), response.header("SecretVersion"));
            if (body != null) {
                try {
                    com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                    builder.omitDefaultValue(true);
                    builder.escapeUnicode(false);
                    // Success bodies get no typed model here; jsoniter returns its generic Object
                    // form.
                    parsed = com.jsoniter.JsonIterator.deserialize(builder.build(), body, Object.class);
                } catch (Exception e) {
                }
            }
            // A 2xx response with an unreadable body still counts as a success, with a null
            // payload.
            result = factory.success(parsed, response.code());
        }
        return result;
    }
}
