package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): another package's SDK shared its startup state. */
public class PackageEvent {
    public final String packageName;
    public final StartupState startupInfo;

    public PackageEvent(String packageName, StartupState startupInfo) {
        this.packageName = packageName;
        this.startupInfo = startupInfo;
    }
}
