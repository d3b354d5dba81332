/*
 * Client side of the account API, forwarding calls to a content provider through
 * ProviderAccountClient. Each account call first runs ensureNotPassportProcess, then delegates
 * with the uid converted by Uid.fromPassportUid. Any RuntimeException is sent to the metrics
 * reporter and rethrown unchanged. Empty code or token values are also reported as wrong-data
 * events: getCode still returns the empty code, while getToken throws
 * PassportAccountNotAuthorizedException. createLoginIntent builds an intent that names its
 * activity by class.
 */
package com.yandex.strannik.internal.client;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.strannik.R;
import android.content.Intent;

import com.yandex.strannik.api.PassportAccount;
import com.yandex.strannik.api.PassportApi;
import com.yandex.strannik.api.PassportLoginProperties;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.api.PassportCode;
import com.yandex.strannik.api.PassportCredentials;
import com.yandex.strannik.api.PassportToken;
import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportCredentialsNotFoundException;
import com.yandex.strannik.api.exception.PassportIOException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.api.internal.PassportInternalApi;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.Code;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.country.ListParser;
import com.yandex.strannik.internal.provider.InternalProvider;
import com.yandex.strannik.internal.provider.ProviderAccountClient;

import java.util.HashMap;
import java.util.Map;

public final class PassportClient implements PassportApi, PassportInternalApi {
    public final IReporterInternal reporter;
    /**
     * Set once in the constructor from the process-name resource and read only by
     * ensureNotPassportProcess.
     */
    public boolean isPassportProcess;
    /**
     * Reaches the provider through the app's content resolver and is given the same reporter this
     * client uses.
     */
    public final ProviderAccountClient providerClient;

    public PassportClient(Context context) {
        this.reporter = YandexMetricaInternal.getReporter(context, "YOUR_METRICA_API_KEY");
        // The flag holds the result of ListParser.isEmpty on the passport_process_name string
        // resource.
        this.isPassportProcess = ListParser.isEmpty(context.getResources().getString(R.string.passport_process_name));
        this.providerClient = new ProviderAccountClient(context.getContentResolver(), context.getPackageName(), this.reporter, new TimeUtils());
    }

    public final void ensureNotPassportProcess() {
        // Throws only when InternalProvider.isCreated is true and the flag is false; while
        // isCreated is false, every call passes this check.
        if (InternalProvider.isCreated && !this.isPassportProcess) {
            throw new RuntimeException("This method must not be called from ':passport' process");
        }
    }

    public final void reportMethodCall(String methodName, long uid) {
        // The uid is stored as a string: getToken on uid 42 reports method_name "getToken" and uid
        // "42" under the WRONG_DATA_IN_PASSPORT_API event name.
        Map<String, Object> map = new HashMap();
        map.put("method_name", methodName);
        map.put("uid", String.valueOf(uid));
        this.reporter.reportEvent(AnalyticsEvents.ErrorEvents.WRONG_DATA_IN_PASSPORT_API.name, map);
    }

    public final PassportCode getCode(PassportUid uid, PassportCredentials credentials) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportIOException, PassportRuntimeUnknownException {
        Code code;
        ensureNotPassportProcess();
        try {
            code = this.providerClient.getCode(Uid.fromPassportUid(uid), ClientCredentials2.fromCredentials(credentials));
            String value = code.value;
            // An empty code is reported but still returned, unlike getToken, which throws on an
            // empty value.
            if (ListParser.isEmpty(value)) {
                reportMethodCall("getCode", uid.getValue());
            }
            return code;
        } catch (RuntimeException e) {
            this.reporter.reportError(AnalyticsEvents.ERROR.name, e);
            throw e;
        }
    }

    public final PassportToken getToken(PassportUid uid) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportCredentialsNotFoundException, PassportIOException, PassportRuntimeUnknownException {
        ensureNotPassportProcess();
        try {
            AuthorizationResult result = this.providerClient.getToken(Uid.fromPassportUid(uid));
            // An empty token value counts as not authorized: the call is reported and
            // PassportAccountNotAuthorizedException is thrown instead of returning the result.
            if (ListParser.isEmpty(result.value)) {
                reportMethodCall("getToken", uid.getValue());
                throw new PassportAccountNotAuthorizedException();
            }
            return result;
        } catch (RuntimeException e) {
            this.reporter.reportError(AnalyticsEvents.ERROR.name, e);
            throw e;
        }
    }

    // The rest of PassportApi, over the same provider.
    @Override
    public final PassportAccount getAccount(PassportUid uid) throws PassportAccountNotFoundException, PassportRuntimeUnknownException {
        ensureNotPassportProcess();
        try {
            // The provider's account is returned as it comes; only RuntimeExceptions are reported
            // on the way out.
            return this.providerClient.getAccount(Uid.fromPassportUid(uid));
        } catch (RuntimeException e) {
            this.reporter.reportError(AnalyticsEvents.ERROR.name, e);
            throw e;
        }
    }

    @Override
    public final void dropAccount(PassportUid uid) throws PassportRuntimeUnknownException {
        ensureNotPassportProcess();
        try {
            // Dropping an account maps to the provider's removeAccount for the converted uid.
            this.providerClient.removeAccount(Uid.fromPassportUid(uid));
        } catch (RuntimeException e) {
            this.reporter.reportError(AnalyticsEvents.ERROR.name, e);
            throw e;
        }
    }

    /**
     * Skips ensureNotPassportProcess. The properties must be a LoginProperties, or the cast throws
     * ClassCastException, and their bundle becomes the intent's extras.
     */
    @Override
    public final Intent createLoginIntent(Context context, PassportLoginProperties loginProperties) {
        // RouterActivity.createIntentWithProperties, with the activity named so the client does not load the screens' classes.
        return new Intent().setClassName(context, "com.yandex.strannik.internal.ui.router.RouterActivity")
                .putExtras(((LoginProperties) loginProperties).toBundle());
    }
}
