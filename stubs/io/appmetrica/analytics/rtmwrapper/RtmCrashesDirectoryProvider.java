package io.appmetrica.analytics.rtmwrapper;

import java.io.File;

/** Stand-in for the maker's AppMetrica RTM: the directory crash reports are written to. */
public interface RtmCrashesDirectoryProvider {
    File getCrashesDirectory();
}
