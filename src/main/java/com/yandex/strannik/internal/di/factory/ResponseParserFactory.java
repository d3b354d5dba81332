/*
 * Builds a new ResponseParser on each get() call from an AuthEnvironment and a TimeUtils, read in
 * that order from the two stored providers. Like TrackingWrapperFactory, its constructor takes a
 * ProvidersModule2 as its first argument.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.network.ResponseParser;
import inject.internal.Factory;
import javax.inject.Provider;

public final class ResponseParserFactory implements Factory<ResponseParser> {
    public final Provider<AuthEnvironment> authEnvironmentProvider;
    public final Provider<TimeUtils> configProvider;

    public ResponseParserFactory(ProvidersModule2 providersModule2, Provider<AuthEnvironment> authEnvironmentProvider, Provider<TimeUtils> configProvider) {
        this.authEnvironmentProvider = authEnvironmentProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ResponseParser get() {
        // Both values are resolved on each call, so the parser receives whatever instances the
        // providers return at that moment.
        AuthEnvironment authEnvironment = this.authEnvironmentProvider.get();
        TimeUtils timeUtils = this.configProvider.get();
        ResponseParser responseParser = new ResponseParser(authEnvironment, timeUtils);
        dagger.internal.Preconditions.checkNotNull(responseParser, "Cannot return null from a non-@Nullable @Provides method");
        return responseParser;
    }
}
