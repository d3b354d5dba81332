package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the build fingerprint of the device. */
public final class FingerprintProvider {
    private FingerprintProvider() {
    }

    public static String getFingerprint() {
        return android.os.Build.FINGERPRINT;
    }
}
