/*
 * Performs provider calls through a ContentResolver, acquiring a client for the authority on every
 * call and releasing it afterwards.
 */
package com.yandex.strannik.internal.provider;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

public final class ResolverProviderCaller implements ProviderCaller {
    public final ContentResolver resolver;
    public final Uri authority;

    public ResolverProviderCaller(ContentResolver resolver, Uri authority) {
        if (resolver == null) {
            Intrinsics.checkNotNullParameter(null, "resolver");
            throw null;
        } else if (authority != null) {
            this.resolver = resolver;
            this.authority = authority;
        } else {
            Intrinsics.checkNotNullParameter(null, "authority");
            throw null;
        }
    }

    @Override
    public final Bundle call(String method, Bundle arg) throws RemoteException {
        if (method != null) {
            Bundle result = null;
            // With an unstable client, a crash in the provider's process shows up here as an
            // exception instead of killing this process. A null client means nothing serves the
            // authority, and the method returns null.
            ContentProviderClient client = this.resolver.acquireUnstableContentProviderClient(this.authority);
            if (client != null) {
                try {
                    // The Bundle goes as the extras and the string argument is null.
                    result = client.call(method, null, arg);
                } finally {
                    // Released in finally, so a call that throws still gives the client back.
                    client.release();
                }
            }
            return result;
        } else {
            Intrinsics.checkNotNullParameter(null, "method");
            throw null;
        }
    }
}
