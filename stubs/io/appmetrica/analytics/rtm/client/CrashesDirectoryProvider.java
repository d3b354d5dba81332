package io.appmetrica.analytics.rtm.client;

import java.io.File;

/** Stand-in for the maker's AppMetrica RTM client: the directory crash reports are written to. */
public interface CrashesDirectoryProvider {
    File getCrashesDirectory();
}
