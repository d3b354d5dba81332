/*
 * Returns the app's signing certificates as sorted SHA-1 hex strings, reading them from
 * PreferenceStorage first and only asking the package manager when nothing is stored.
 * getAppSignatures drives the flow: a non-empty stored list is returned as is; otherwise
 * fetchSignatures reads signatures through PackageInfoLoader and hashes each one. On API P and
 * later it uses the signing-info path, and before that the older signatures field. The fetched
 * list is committed back to storage only if it is non-empty, so an empty result is fetched again
 * on the next call.
 */
package com.yandex.metrica.impl.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppSignatureProvider {

    public final PreferenceStorage storage;
    public final Context context;
    public final String packageName;
    public final PackageInfoLoader packageInfoLoader;

    public AppSignatureProvider(Context context, PreferenceStorage storage) {
        this(context, storage, context.getPackageName(), new PackageInfoLoader());
    }

    public AppSignatureProvider(final Context context,
                                final PreferenceStorage preferenceStorage,
                                final String packageName,
                                final PackageInfoLoader packageInfoLoader) {
        this.context = context;
        this.storage = preferenceStorage;
        this.packageName = packageName;
        this.packageInfoLoader = packageInfoLoader;
    }

    /**
     * Returns the SHA-1 digest of the signature's bytes as hex, or null if any step throws, so the
     * caller skips that signature instead of failing.
     */
    @Nullable
    private String hashSignature(Signature signature) {
        try {
            MessageDigest markerDigest = MessageDigest.getInstance("SHA1");
            byte[] markerBytes = markerDigest.digest(signature.toByteArray());
            return HexConverter.toHexString(markerBytes);
        } catch (Throwable ignore) {
        }
        return null;
    }

    private void saveSignatures(@NonNull List<String> signatures) {
        storage.putSignatures(signatures).commit();
    }

    @NonNull
    private List<String> loadSavedSignatures() {
        return storage.getSignatures();
    }

    @NonNull
    private List<String> fetchSignatures() {
        final List<String> results = new ArrayList<String>();
        // Any throw, such as a null PackageInfo or signingInfo, ends the read and keeps whatever
        // hashes were already collected.
        try {
            final Signature[] signatures;
            if (IoUtils.isApiLevelAtLeast(Build.VERSION_CODES.P)) {
                signatures = getSigningSignatures();
            } else {
                @SuppressWarnings("deprecation")
                int flags = PackageManager.GET_SIGNATURES;
                final PackageInfo packageInfo = packageInfoLoader.getPackageInfo(context, packageName, flags);
                signatures = packageInfo.signatures;
            }
            // A null array yields an empty list, which getAppSignatures treats as nothing to save.
            if (signatures != null) {
                for (final Signature signature : signatures) {
                    final String result = hashSignature(signature);
                    if (result != null) {
                        results.add(result);
                    }
                }
            }
        } catch (Throwable t) {
            // Ignore
        }
        // Sorting makes the list independent of the order in which the platform returns signers.
        Collections.sort(results);
        return results;
    }

    @Nullable
    @TargetApi(Build.VERSION_CODES.P)
    private Signature[] getSigningSignatures() {
        PackageInfo packageInfo = packageInfoLoader.getPackageInfo(context, packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        SigningInfo signingInfo = packageInfo.signingInfo;
        // With several signers only the current APK signers are used; with a single signer its
        // rotation history is used, so older certificates of that lineage are hashed too.
        if (signingInfo.hasMultipleSigners()) {
            return signingInfo.getApkContentsSigners();
        } else {
            return signingInfo.getSigningCertificateHistory();
        }
    }

    @NonNull
    public List<String> getAppSignatures() {
        List<String> signatures = loadSavedSignatures();
        // An empty stored list counts as not yet computed.
        if (signatures.isEmpty()) {
            signatures = fetchSignatures();
            if (!signatures.isEmpty()) {
                saveSignatures(signatures);
            }
        }
        return signatures;
    }
}
