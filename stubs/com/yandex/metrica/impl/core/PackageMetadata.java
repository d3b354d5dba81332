package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the package a bundle is about. */
public class PackageMetadata {
    public final String packageName;

    public PackageMetadata(String packageName) {
        this.packageName = packageName;
    }
}
