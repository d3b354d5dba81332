/*
 * Decides what to do after a pass-code check from the status code and the decoded PassCode,
 * returning a CoreService.ResultStatus instead of the parsed object. A body that cannot be
 * decrypted or decoded counts the same as one the server never sent.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.PassCode;

public final class PassCodeParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PassCodeParser instance = new PassCodeParser();

    public PassCodeParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        okhttp3.Response httpResponse = (okhttp3.Response) o;
        Object parsed = null;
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
                parsed = com.jsoniter.JsonIterator.deserialize(builder.build(), body, PassCode.class);
            } catch (Exception unused) {
            }
        }
        // Parsed is null when decryption gave no bytes or decoding threw, and every null case
        // falls through to the status-code checks below.
        PassCode passCode = (PassCode) parsed;
        int status = httpResponse.code();
        // Done only for a 2xx code with a decoded PassCode whose isAuthorized is true; for example
        // 200 with an authorized pass code gives Done.
        if (200 > status || 299 < status || passCode == null || !passCode.isAuthorized()) {
            int statusAgain = httpResponse.code();
            // A 2xx code with a pass code that reports isNotAuthorized gives Request.
            if (200 > statusAgain || 299 < statusAgain || passCode == null || !passCode.isNotAuthorized()) {
                // Every other case is decided by the code alone: 404 gives Request, while for
                // example 500, or 200 with an undecodable body, gives Repeat.
                return httpResponse.code() == 404 ? CoreService.ResultStatus.Request : CoreService.ResultStatus.Repeat;
            }
            return CoreService.ResultStatus.Request;
        }
        return CoreService.ResultStatus.Done;
    }
}
