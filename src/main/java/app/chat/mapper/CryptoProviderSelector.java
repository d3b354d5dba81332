/*
 * A single shared one-argument function that casts its argument to an OkHttp Response and returns
 * what CoreService.instance.parseResult makes of it. A null argument ends in a
 * NullPointerException before parseResult is reached.
 */
package app.chat.mapper;

import app.api.CoreService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;

public final class CryptoProviderSelector extends Lambda implements Function1 {
    public static final CryptoProviderSelector INSTANCE = new CryptoProviderSelector();

    public CryptoProviderSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Response httpResponse = (Response) obj;
        if (httpResponse != null) {
            return CoreService.instance.parseResult(httpResponse);
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
