package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK's class-loader holder (the maker's class, missing from the checkout):
// the loader bundles from the provider are read with.
public final class ClassLoaders {
    private static volatile ClassLoader classLoader;

    private ClassLoaders() {
    }

    public static void setClassLoader(ClassLoader loader) {
        classLoader = loader;
    }

    public static ClassLoader getClassLoader() {
        ClassLoader loader = classLoader;
        return loader != null ? loader : ClassLoaders.class.getClassLoader();
    }

    public static ClassLoader get() {
        return getClassLoader();
    }
}
