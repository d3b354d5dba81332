package io.appmetrica.analytics.rtmwrapper;

import io.appmetrica.analytics.rtm.client.CrashesDirectoryProvider;

import java.io.File;

/** Stand-in for the maker's AppMetrica RTM: hands the wrapper's crash directory to the RTM client. */
public class CrashesDirectoryProviderWrapper implements CrashesDirectoryProvider {
    private final RtmCrashesDirectoryProvider provider;

    public CrashesDirectoryProviderWrapper(RtmCrashesDirectoryProvider provider) {
        this.provider = provider;
    }

    @Override
    public File getCrashesDirectory() {
        return provider.getCrashesDirectory();
    }
}
