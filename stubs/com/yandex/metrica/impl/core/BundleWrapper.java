package com.yandex.metrica.impl.core;

import android.os.Bundle;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a report bundle a client sent, with who sent it. */
public class BundleWrapper {
    /** The sender of a bundle. */
    public static final class Source {
        private final String packageName;
        private final int type;

        Source(String packageName, int type) {
            this.packageName = packageName;
            this.type = type;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getType() {
            return type;
        }
    }

    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Null when the bundle names no sender. */
    public Source getSource() {
        if (bundle == null || !bundle.containsKey("source_package")) {
            return null;
        }
        return new Source(bundle.getString("source_package"), bundle.getInt("source_type"));
    }
}
