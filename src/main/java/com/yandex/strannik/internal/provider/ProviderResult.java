/*
 * Carries an exception across the provider boundary inside a Bundle and rethrows it on the
 * receiving side. toBundle stores the exception under the "exception" key, and the constructor
 * reads that key back. The throwIf methods are chained so that specific types are rethrown as
 * themselves before throwIfUnknown wraps whatever is left. A Bundle without the key means success.
 */
package com.yandex.strannik.internal.provider;

import android.os.Bundle;

import com.yandex.strannik.api.exception.PassportException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.ClassLoaders;

import java.io.IOException;
import java.io.Serializable;

public class ProviderResult {
    public Serializable exception;

    public ProviderResult(Bundle bundle) throws PassportRuntimeUnknownException {
        // Set before any read, since the Bundle uses this class loader when it unparcels the
        // serialized exception.
        bundle.setClassLoader(ClassLoaders.getClassLoader());
        if (bundle.containsKey("exception")) {
            this.exception = bundle.getSerializable("exception");
            // A key that is present with a null value is treated as a broken reply, not as
            // success.
            if (this.exception == null) {
                throw new PassportRuntimeUnknownException("Internal error: bundle contains 'exception' key but value is null");
            }
        }
    }

    public static Bundle toBundle(Exception exc) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("exception", exc);
        return bundle;
    }

    public final <T extends PassportException> ProviderResult throwIfPassport(Class<T> cls) throws T {
        Serializable serializable = this.exception;
        // isAssignableFrom matches subclasses too, so passing a base type catches every subtype
        // stored.
        if (serializable != null && cls.isAssignableFrom(serializable.getClass())) {
            throw cls.cast(this.exception);
        }
        return this;
    }

    public final <T extends IOException> ProviderResult throwIfIo(Class<T> cls) throws T {
        Serializable serializable = this.exception;
        if (serializable != null && cls.isAssignableFrom(serializable.getClass())) {
            throw cls.cast(this.exception);
        }
        return this;
    }

    /**
     * Throws for any stored exception, so it must come after the more specific checks in a chain.
     * A stored value that is not an Exception fails the cast with ClassCastException.
     */
    public final void throwIfUnknown() throws PassportRuntimeUnknownException {
        Serializable serializable = this.exception;
        if (serializable != null) {
            Exception exc = (Exception) serializable;
            Logger.error("f", "catch non-PassportException from provider", exc);
            throw new PassportRuntimeUnknownException(exc);
        }
    }
}
