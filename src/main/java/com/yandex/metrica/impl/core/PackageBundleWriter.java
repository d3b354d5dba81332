/*
 * Writes the package name and the clte flag into a Bundle under fixed string keys.
 */
package com.yandex.metrica.impl.core;

import android.os.Bundle;

public class PackageBundleWriter {

    public void fillBundle(Bundle bundle, String packageName, boolean clte) {
        bundle.putString("package_name", packageName);
        bundle.putBoolean("clte", clte);
    }
}
