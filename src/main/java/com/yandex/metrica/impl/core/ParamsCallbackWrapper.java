/*
 * Converts raw response parameter maps into a params result and delivers it once to the wrapped
 * params callback. Each response reads fixed keys for device id, uuid, ad URLs and hash, and
 * parses clids from a serialized string. The first response or error atomically replaces the
 * callback with a no-op, so later ones go nowhere.
 */
package com.yandex.metrica.impl.core;

import android.text.TextUtils;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.IParamsCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ParamsCallbackWrapper implements ResponseCallback {

    public static final IParamsCallback EMPTY_CALLBACK = new IParamsCallback() {
        @Override
        public void onReceive(Result parameters) {
        }

        @Override
        public void onRequestError(Reason reason, Result result) {
        }
    };

    public final AtomicReference<IParamsCallback> callbackRef;

    public ParamsCallbackWrapper(IParamsCallback callback) {
        callbackRef = new AtomicReference<IParamsCallback>(callback);
    }

    /**
     * Only NETWORK and INVALID_RESPONSE have direct counterparts, and every other identifier
     * reason becomes UNKNOWN.
     */
    private IParamsCallback.Reason toParamsReason(IIdentifierCallback.Reason reason) {
        switch (reason) {
            case NETWORK: {
                return IParamsCallback.Reason.NETWORK;
            }
            case INVALID_RESPONSE: {
                return IParamsCallback.Reason.INVALID_RESPONSE;
            }
            default: {
                return IParamsCallback.Reason.UNKNOWN;
            }
        }
    }

    private String getValue(String key, Map<String, String> params) {
        return params == null ? null : params.get(key);
    }

    /**
     * Null params give null clids, while a missing or empty clids entry gives an empty map, so a
     * missing response can be told apart from missing clids.
     */
    private Map<String, String> extractClids(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        String value = params.get("yandex_mobile_metrica_clids");
        if (TextUtils.isEmpty(value)) {
            return new HashMap<String, String>();
        } else {
            return MapUtils.parseMap(value);
        }
    }

    /**
     * Null params yield a result whose fields are all null.
     */
    private IParamsCallback.Result buildResult(Map<String, String> params) {
        return new IParamsCallback.Result(
                getValue("yandex_mobile_metrica_device_id", params),
                getValue("yandex_mobile_metrica_uuid", params),
                getValue("yandex_mobile_metrica_report_ad_url", params),
                getValue("yandex_mobile_metrica_get_ad_url", params),
                getValue("appmetrica_device_id_hash", params),
                extractClids(params)
        );
    }

    @Override
    public void onRequestError(IIdentifierCallback.Reason reason, Map<String, String> params) {
        // Errors still carry whatever parameters arrived, converted the same way as on success.
        callbackRef.getAndSet(EMPTY_CALLBACK).onRequestError(
                toParamsReason(reason), buildResult(params));
    }

    @Override
    public void onReceive(Map<String, String> params) {
        callbackRef.getAndSet(EMPTY_CALLBACK).onReceive(buildResult(params));
    }
}
