package app.chat.mapper;

import app.api.CoreService;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;
import p1.f0;

/**
 * Rejects a null response, then hands it to CoreService.parseResult unchanged. No decryption is
 * done here.
 */
public final class CryptoProviderSelector extends Lambda implements Function1 {
    public static final CryptoProviderSelector INSTANCE = new CryptoProviderSelector();

    public CryptoProviderSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        f0 httpResponse = (f0) obj;
        if (httpResponse != null) {
            return CoreService.instance.parseResult(httpResponse);
        }
        Intrinsics.a("$receiver");
        throw null;
    }
}
