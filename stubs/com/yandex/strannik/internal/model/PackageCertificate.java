package com.yandex.strannik.internal.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Stand-in for the sign-in SDK's PackageCertificate (the maker's class, missing from the checkout):
// the signing certificate of an installed package, as a SHA-256 digest of its signatures.
public final class PackageCertificate {
    public final String signature;

    public PackageCertificate(String signature) {
        this.signature = signature;
    }

    public static PackageCertificate fromPackageInfo(PackageInfo packageInfo) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        if (packageInfo.signatures != null) {
            for (Signature signature : packageInfo.signatures) {
                digest.update(signature.toByteArray());
            }
        }
        return new PackageCertificate(Base64.encodeToString(digest.digest(), Base64.NO_WRAP));
    }

    public static PackageCertificate fromPackageManager(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        return fromPackageInfo(packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES));
    }
}
