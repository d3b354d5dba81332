/*
 * Built by TokenHelperFactory from a token cache, an environment registry and an event reporter;
 * the constructor keeps no reference to any of them.
 */
package com.yandex.strannik.internal.core.token;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountsCache;

public class TokenHelper {

    public TokenHelper(
            final AccountsCache tokenCache,
            final EnvironmentRegistry client,
            final EventReporter clientLogger) {
    }

}
