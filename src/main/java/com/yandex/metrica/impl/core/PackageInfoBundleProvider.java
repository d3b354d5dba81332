/*
 * Builds a fresh Bundle that holds the package name and the clte value read from
 * PackageInfoStorage, with both values written by PackageBundleWriter.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class PackageInfoBundleProvider {

    @NonNull
    public final PackageMetadata dataStore;
    public String packageName;
    public PackageInfoStorage packageInfoStorage;
    public PackageBundleWriter bundleFiller;

    /**
     * Uses the context's own package name and takes storage from the Dependencies instance for
     * that context.
     */
    public PackageInfoBundleProvider(Context context) {
        this(context.getPackageName(),
                new PackageInfoStorage(Dependencies.getInstance(context).getStorage()),
                new PackageBundleWriter());
    }

    public PackageInfoBundleProvider(String packageName,
                                     PackageInfoStorage packageInfoStorage,
                                     PackageBundleWriter bundleFiller) {

        this.packageName = packageName;
        this.packageInfoStorage = packageInfoStorage;
        this.bundleFiller = bundleFiller;
        // Receives the package name as it is now; reassigning the public packageName field later
        // does not change what was passed here.
        this.dataStore = new PackageMetadata(this.packageName);
    }

    public Bundle buildBundle() {
        Bundle bundle = new Bundle();
        // clte is read on every call, so each bundle holds the stored value at that moment.
        bundleFiller.fillBundle(bundle, packageName, packageInfoStorage.getClte());
        return bundle;
    }
}
