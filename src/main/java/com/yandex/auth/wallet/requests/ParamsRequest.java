/*
 * Generic wrapper that puts any request object under a single "params" JSON key.
 */
package com.yandex.auth.wallet.requests;

import com.google.gson.annotations.SerializedName;

public final class ParamsRequest<T> {
    @SerializedName("params")
    public final T params;

    public ParamsRequest(T params) {
        this.params = params;
    }
}
