/*
 * Abstracts a named call into a content provider behind an interface, so the client depends only
 * on call; the nested factory picks the implementation.
 */
package com.yandex.strannik.internal.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

public interface ProviderCaller {
    /**
     * A null return is allowed; ProviderAccountClient.call treats it as a failed attempt and
     * retries.
     */
    Bundle call(String method, Bundle bundle) throws RemoteException;

    public final class ProviderCallerFactory {
        public static final ProviderCallerFactoryCompanion companion = new ProviderCallerFactoryCompanion((byte) 0);

        public static final ProviderCaller create(ContentResolver resolver, Uri authority) {
            return ProviderCallerFactoryCompanion.create(resolver, authority);
        }

        public static final class ProviderCallerFactoryCompanion {
            public ProviderCallerFactoryCompanion(byte unused) {
            }

            /**
             * Kotlin's checkNotNullParameter throws on a null argument, so the following throw
             * null is never reached. Any non-null pair yields a ResolverProviderCaller, whatever
             * the SDK level.
             */
            public static ProviderCaller create(ContentResolver contentResolver, Uri uri) {
                if (contentResolver == null) {
                    Intrinsics.checkNotNullParameter(null, "resolver");
                    throw null;
                } else if (uri != null) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    return new ResolverProviderCaller(contentResolver, uri);
                } else {
                    Intrinsics.checkNotNullParameter(null, "authority");
                    throw null;
                }
            }
        }
    }
}
