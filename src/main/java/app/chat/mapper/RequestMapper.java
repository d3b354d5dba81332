/*
 * A singleton function that turns an OkHttp Response into whatever
 * CoreService.instance.parseResult returns. A null argument fails through Kotlin's parameter
 * check.
 */
package app.chat.mapper;

import app.api.CoreService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

public final class RequestMapper extends Lambda implements Function1 {
    public static final RequestMapper INSTANCE = new RequestMapper();

    public RequestMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Response $receiver = (Response) o;
        if ($receiver != null) {
            // This reads the shared CoreService.instance each time, so that instance has to be set
            // before the first call.
            return CoreService.instance.parseResult($receiver);
        } else {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
    }
}
