/*
 * Does the same decrypt-then-parse mapping as the plain response mapper, with two differences. It
 * logs a warning with the exception when parsing fails. It returns the result typed as
 * BenefitsDto. A null response throws. A missing decrypted body or a parse failure gives null.
 */
package app.benefits.coroutines;

import com.yandex.mobile.drive.benefits.dao.BenefitsDto;

import app.api.CoreService;

import d.i.a.b.e.r.f;
import com.jsoniter.JsonIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

import android.util.Log;

public final class BenefitsResultMapper extends Lambda implements Function1 {
    public static final BenefitsResultMapper INSTANCE = new BenefitsResultMapper();

    public BenefitsResultMapper() {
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
        // The header value may be null if the response lacks it; it is passed on unchanged.
        byte[] body = CoreService.instance.getDecryptor2().decrypt(f.a(response), response.header("SecretVersion"));
        if (body != null) {
            // parse failures leave the result null
            try {
                com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                builder.omitDefaultValue(true);
                builder.escapeUnicode(false);
                parsed = com.jsoniter.JsonIterator.deserialize(builder.build(), body, BenefitsDto.class);
            } catch (Exception e) {
                // The exception is logged and swallowed, so callers only see a null result.
                Log.w("BenefitsResultMapper", "Failed to parse benefits response", e);
            }
        }
        // The value is either null or the BenefitsDto that deserialize returned, so this cast
        // cannot fail.
        return (BenefitsDto) parsed;
    }
}
