/*
 * Sends account requests to a Passport content provider through a ContentResolver and turns each
 * reply into a result or an exception. Each request method builds an argument Bundle from the Uid,
 * plus credentials for getCode, and sends it through call. call retries through the ProviderCaller
 * until a non-null Bundle comes back. The reply is then wrapped in a ProviderResult, which
 * rethrows any exception the provider stored before the payload is parsed. throwIfUnknown ends
 * every chain and must stay last, because it converts any remaining stored exception into
 * PassportRuntimeUnknownException.
 */
package com.yandex.strannik.internal.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportCredentialsNotFoundException;
import com.yandex.strannik.api.exception.PassportIOException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.Code;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.client.AccountDetails;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;

public class ProviderAccountClient implements ProviderContract {
    /**
     * Delays in milliseconds before each retry; the array length sets the retry count. With {0,
     * 5000} a call makes up to three attempts: the first, an immediate retry, then one more after
     * five seconds.
     */
    public static final int[] retryDelays = {0, 5000};
    public final IReporterInternal reporter;
    public final ProviderCaller provider;

    public ProviderAccountClient(ContentResolver resolver, String tail, IReporterInternal reporter, TimeUtils timeUtils) {
        // The authority is the fixed prefix followed by tail, so tail selects which provider is
        // addressed.
        this.provider = ProviderCaller.ProviderCallerFactory.create(resolver, Uri.parse("content://" + "com.yandex.strannik.internal.provider." + tail));
        this.reporter = reporter;
    }

    /**
     * Returns the first non-null reply. An attempt that throws counts like a null reply, but its
     * exception is kept, and the most recent one is reported once the last attempt fails.
     */
    public final Bundle call(Method method, Bundle bundle) throws PassportRuntimeUnknownException {
        String tag = "e";
        String interruptTag = "j";
        Exception exc = null;
        Bundle result = null;
        int i = 0;
        // Retries with the delays from retryDelays while the provider returns nothing
        while (true) {
            try {
                result = this.provider.call(method.name(), bundle);
            } catch (Exception e) {
                exc = e;
                Logger.error(tag, "call", exc);
            }
            // Sleeps only while delays remain; i indexes retryDelays and rises after each sleep.
            if (result == null && i < retryDelays.length) {
                long timeout = retryDelays[i];
                Logger.debug(tag, "call: counter=" + i + " timeout=" + timeout);
                try {
                    Thread.sleep(timeout);
                } catch (InterruptedException t) {
                    Logger.debug(interruptTag, "call: timeout", t);
                    // Sets the interrupt flag again before giving up, so code further up the stack
                    // still sees the interruption.
                    Thread.currentThread().interrupt();
                    throw new PassportRuntimeUnknownException("Passport content provider calling has been interrupted");
                }
                i++;
                continue;
            }
            if (result == null) {
                // Reported only when some attempt threw; if every attempt just returned null, the
                // call fails without a report.
                if (exc != null) {
                    this.reporter.reportError(AnalyticsEvents.ERROR.name, exc);
                }
                throw new PassportRuntimeUnknownException("Passport content provider calling has been failed");
            }
            return result;
        }
    }

    public final Code getCode(Uid uid, ClientCredentials2 clientCredentials) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportIOException, PassportRuntimeUnknownException {
        Bundle args = new Bundle();
        // Uid fields and the credentials parcelable go into one flat Bundle; with putAll, a
        // duplicate key from the credentials would overwrite the uid's.
        args.putAll(uid.toBundle());
        Bundle bundle = new Bundle();
        bundle.putParcelable("client-credentials", clientCredentials);
        args.putAll(bundle);
        Bundle result = call(Method.GetCodeByUid, args);
        // The listed Passport and IO exceptions are rethrown as themselves, and any other stored
        // exception is wrapped as unknown. With nothing stored, the reply is parsed as a Code.
        new ProviderResult(result).throwIfPassport(PassportAccountNotFoundException.class).throwIfPassport(PassportAccountNotAuthorizedException.class).throwIfIo(PassportIOException.class).throwIfUnknown();
        return Code.fromBundle(result);
    }

    public final AccountDetails getAccount(Uid uid) throws PassportAccountNotFoundException, PassportRuntimeUnknownException {
        Bundle result = call(Method.GetAccountByUid, uid.toBundle());
        new ProviderResult(result).throwIfPassport(PassportAccountNotFoundException.class).throwIfUnknown();
        return AccountDetails.fromBundle(result);
    }

    public final AuthorizationResult getToken(Uid uid) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportCredentialsNotFoundException, PassportIOException, PassportRuntimeUnknownException {
        Bundle result = call(Method.GetToken, uid.toBundle());
        new ProviderResult(result).throwIfPassport(PassportAccountNotFoundException.class).throwIfPassport(PassportAccountNotAuthorizedException.class).throwIfPassport(PassportCredentialsNotFoundException.class).throwIfIo(PassportIOException.class).throwIfUnknown();
        return AuthorizationResult.fromBundle(result);
    }

    public final void logout(Uid uid) throws PassportRuntimeUnknownException {
        new ProviderResult(call(Method.Logout, uid.toBundle())).throwIfUnknown();
    }

    // The removal the app's dropAccount asks the provider for.
    public final void removeAccount(Uid uid) throws PassportRuntimeUnknownException {
        new ProviderResult(call(Method.RemoveAccount, uid.toBundle())).throwIfUnknown();
    }
}
