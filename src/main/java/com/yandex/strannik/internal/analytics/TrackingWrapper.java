/*
 * Runs a caller's Callable and reports its outcome to the held AuthEnvironment as one analytics
 * event, whether the call returns or throws. Each tracking method builds a new map with context
 * such as from, fromLoginSDK or uid. It adds success as 1 or 0, plus the exception message on
 * failure, and sends the map from a finally block. A failure is rethrown unchanged through
 * rethrowUnchecked. The short methods after rethrowUnchecked forward to these under other names,
 * except runForCode, which does its own tracking.
 */
package com.yandex.strannik.internal.analytics;

import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.network.response.AuthSuccess;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;
import com.yandex.strannik.internal.k.error.ErrorCodeException;
import com.yandex.strannik.internal.k.error.ServerException;
import com.yandex.strannik.internal.k.error.UnexpectedResponseException;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class TrackingWrapper {
    /**
     * The only state. It is shared by every call, while each call builds its own parameter map.
     */
    public final AuthEnvironment analyticsTracker;

    public TrackingWrapper(AuthEnvironment authEnvironment) {
        if (authEnvironment != null) {
            this.analyticsTracker = authEnvironment;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "analyticsTracker");
        throw null;
    }

    public final OptionalString trackLogin(Callable<androidx.core.util.Pair<OptionalString, String>> callable, String from) throws IOException, JSONException, ErrorCodeException, ApiException, ServerException {
        // A null argument fails in Intrinsics.checkNotNullParameter before any map is built, so
        // nothing is reported for it.
        if (callable == null) {
            Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        } else if (from != null) {
            Map<String, String> map = new androidx.collection.ArrayMap<>();
            map.put("from", from);
            // This method records fromLoginSDK as the fixed text false rather than taking a flag.
            map.put("fromLoginSDK", "false");
            try {
                androidx.core.util.Pair<OptionalString, String> result = callable.call();
                map.put("success", "1");
                map.put("uid", result.second);
                OptionalString optionalString = result.first;
                if (optionalString != null) {
                    return optionalString;
                }
                // A null first element makes Intrinsics.throwNpe throw, and the catch below treats
                // that like any failure. Success is overwritten with 0, so the reported map keeps
                // the uid but says the call failed.
                Intrinsics.throwNpe();
                throw null;
            } catch (Exception e) {
                map.put("success", "0");
                map.put("error", e.getMessage());
                // rethrowUnchecked never returns; the throw in front lets the method compile
                // without a return. The original exception, checked or not, reaches the caller.
                throw rethrowUnchecked(e);
            } finally {
                // Runs on both success and failure, so one core.get_xtoken event goes out per
                // call. An Error, which the catch does not take, is still reported, but the map
                // then has no success key.
                this.analyticsTracker.trackEvent(AnalyticsEvents.Core.GET_XTOKEN, map);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "from");
            throw null;
        }
    }

    public final AuthSuccess trackAuthorizationResult(Callable<AuthSuccess> callable, String from, boolean fromLoginSdk) throws IOException, JSONException, ErrorCodeException, ApiException, ServerException {
        if (callable == null) {
            Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        } else if (from != null) {
            Map<String, String> map = new androidx.collection.ArrayMap<>();
            map.put("from", from);
            // Unlike trackLogin, this records the caller's flag as true or false.
            map.put("fromLoginSDK", String.valueOf(fromLoginSdk));
            try {
                AuthSuccess authorizationResult = callable.call();
                map.put("success", "1");
                // If the callable returned null, this throws; the catch then reports success 0 and
                // rethrows, so the 1 written just before never reaches the report.
                Intrinsics.checkNotNullExpressionValue(authorizationResult, "authorizationResult");
                map.put("uid", String.valueOf(authorizationResult.userInfo.uidValue));
                return authorizationResult;
            } catch (Exception e) {
                map.put("success", "0");
                map.put("error", e.getMessage());
                throw rethrowUnchecked(e);
            } finally {
                // Uses the same core.get_xtoken name as the token methods, so these events differ
                // only in their parameters.
                this.analyticsTracker.trackEvent(AnalyticsEvents.Core.GET_XTOKEN, map);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "from");
            throw null;
        }
    }

    public final <T> T trackWithUid(Callable<T> callable, Uid uid, String trackId) throws IOException, JSONException, ApiNetworkException, UnexpectedResponseException, ApiException {
        if (callable == null) {
            Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        } else if (uid == null) {
            Intrinsics.checkNotNullParameter(null, "uid");
            throw null;
        } else if (trackId != null) {
            Map<String, String> map = new androidx.collection.ArrayMap<>();
            map.put("uid", String.valueOf(uid.value));
            // Only the later half of trackId is recorded. A 10-character id gives 5 and keeps its
            // last 5 characters; a 7-character id gives 3 and keeps its last 4; an empty id
            // records an empty string.
            int length = trackId.length() / 2;
            String substring = trackId.substring(length);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            map.put("track_id_half", substring);
            try {
                T result = callable.call();
                map.put("success", "1");
                return result;
            } catch (ApiException e) {
                map.put("success", "0");
                map.put("error", "status=" + e.getMessage());
                throw e;
            } catch (Exception e) {
                map.put("success", "0");
                map.put("error", e.getMessage());
                throw rethrowUnchecked(e);
            } finally {
                // Unlike the other methods, this one sends its map through reportEvent rather than
                // trackEvent.
                this.analyticsTracker.reportEvent(AnalyticsEvents.SendAuthToTrack.REQUEST, map);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "trackId");
            throw null;
        }
    }

    public final OptionalString trackFrom(Callable<OptionalString> callable, String from) throws IOException, JSONException, ImapException {
        if (callable == null) {
            Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        } else if (from != null) {
            try {
                // trackFromWithFlag reports the event itself, with fromLoginSDK false. The catch
                // here only rethrows, so no second event is sent.
                return trackFromWithFlag(callable, from, false);
            } catch (Exception e) {
                throw rethrowUnchecked(e);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "from");
            throw null;
        }
    }

    public final OptionalString trackFromDefault(Callable<OptionalString> callable, String from) throws IOException, JSONException, ApiException {
        if (callable == null) {
            Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        } else if (from != null) {
            try {
                // Follows the same path as trackFrom and differs only in the exceptions it
                // declares.
                return trackFromWithFlag(callable, from, false);
            } catch (Exception e) {
                throw rethrowUnchecked(e);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "from");
            throw null;
        }
    }

    public final OptionalString trackFromWithFlag(Callable<OptionalString> callable, String from, boolean fromLoginSdk) throws IOException, JSONException, BaseApiException, ApiException {
        if (callable == null) {
            Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        } else if (from != null) {
            Map<String, String> map = new androidx.collection.ArrayMap<>();
            map.put("from", from);
            map.put("fromLoginSDK", String.valueOf(fromLoginSdk));
            try {
                OptionalString result = callable.call();
                map.put("success", "1");
                // A null result throws here and is reported as a failure with success 0.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                return result;
            } catch (Exception e) {
                map.put("success", "0");
                map.put("error", e.getMessage());
                throw rethrowUnchecked(e);
            } finally {
                this.analyticsTracker.trackEvent(AnalyticsEvents.Core.GET_XTOKEN, map);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "from");
            throw null;
        }
    }

    // Rethrows the given exception unchanged without having to declare checked types.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws E {
        // The cast to E is unchecked and erased, so the throwable is thrown as itself and checked
        // exceptions escape undeclared. The RuntimeException return type only lets callers write
        // throw before the call.
        throw (E) throwable;
    }

    // The tracked calls under the names the request helpers use.
    public final OptionalString runForToken(Callable<OptionalString> callable, String from) throws IOException, JSONException, ImapException {
        // Forwards to trackFrom, so fromLoginSDK is recorded as false.
        return trackFrom(callable, from);
    }

    public final OptionalString runForToken(Callable<OptionalString> callable, String from, boolean fromLoginSdk) throws IOException, JSONException, BaseApiException, ApiException {
        return trackFromWithFlag(callable, from, fromLoginSdk);
    }

    public final <T> T runForCode(Callable<T> callable, String from) throws IOException, JSONException, BaseApiException, ApiException {
        // Unlike the token methods, this accepts any result type, checks no argument for null,
        // records only from and success, and reports core.get_token.
        Map<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("from", from);
        try {
            T result = callable.call();
            map.put("success", "1");
            return result;
        } catch (Exception e) {
            map.put("success", "0");
            map.put("error", e.getMessage());
            throw rethrowUnchecked(e);
        } finally {
            this.analyticsTracker.trackEvent(AnalyticsEvents.Core.GET_TOKEN, map);
        }
    }

    public final AuthSuccess run(Callable<AuthSuccess> callable, String from, boolean fromLoginSdk) throws IOException, JSONException, ErrorCodeException, ApiException, ServerException {
        // run, execute and requestToken with these three parameters all forward unchanged to
        // trackAuthorizationResult.
        return trackAuthorizationResult(callable, from, fromLoginSdk);
    }

    public final AuthSuccess execute(Callable<AuthSuccess> callable, String from, boolean fromLoginSdk) throws IOException, JSONException, ErrorCodeException, ApiException, ServerException {
        return trackAuthorizationResult(callable, from, fromLoginSdk);
    }

    public final AuthSuccess requestToken(Callable<AuthSuccess> callable, String from, boolean fromLoginSdk) throws IOException, JSONException, ErrorCodeException, ApiException, ServerException, com.yandex.strannik.internal.k.error.ApiNetworkException {
        return trackAuthorizationResult(callable, from, fromLoginSdk);
    }

    public final OptionalString execute(Callable<OptionalString> callable, String from) throws IOException, JSONException, ImapException {
        // The two-argument execute goes to trackFrom and so records fromLoginSDK as false.
        return trackFrom(callable, from);
    }

    public final <T> T execute(Callable<T> callable, Uid uid, String from) throws IOException, JSONException, ApiNetworkException, UnexpectedResponseException, ApiException {
        // The third argument, named from here, is used as the track id, so its later half is what
        // gets recorded.
        return trackWithUid(callable, uid, from);
    }
}
