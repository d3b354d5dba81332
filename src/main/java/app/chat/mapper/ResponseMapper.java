/*
 * A singleton function that hands a non-null OkHttp Response to CoreService.instance.parseResult
 * and returns the parsed result, the same as RequestMapper.
 */
package app.chat.mapper;

import app.api.CoreService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

public final class ResponseMapper extends Lambda implements Function1 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    public ResponseMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Response $receiver = (Response) o;
        if ($receiver != null) {
            // The shared CoreService.instance is read on each call, so it must already be set when
            // this runs.
            return CoreService.instance.parseResult($receiver);
        } else {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
    }
}
