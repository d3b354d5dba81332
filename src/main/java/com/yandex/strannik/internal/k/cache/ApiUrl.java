/*
 * Turns a stored base url into a fresh request builder. The builder's form builder gets the url's
 * scheme, host and, when the url names one, its port, and the caller adds the path and parameters.
 * Each call parses the url again and returns a new builder.
 */
package com.yandex.strannik.internal.k.cache;

import android.net.Uri;

import com.yandex.strannik.internal.network.ApiRequestBuilder;

public final class ApiUrl {


    public final String url;

    public ApiUrl(String url) {
        this.url = url;
    }

    public ApiRequestBuilder createRequest() {
        ApiRequestBuilder apiRequestBuilder = new ApiRequestBuilder();
        Uri parse = Uri.parse(this.url);
        apiRequestBuilder.formBuilder.host(parse.getHost());
        if (parse.getPort() > 0) {
            apiRequestBuilder.formBuilder.port(parse.getPort());
        }
        apiRequestBuilder.formBuilder.scheme(parse.getScheme());
        return apiRequestBuilder;
    }

    // createRequest under the names its callers use.
    public ApiRequestBuilder newRequest() {
        return createRequest();
    }

    public ApiRequestBuilder newRequestBuilder() {
        return createRequest();
    }

    public ApiRequestBuilder create() {
        return createRequest();
    }
}
