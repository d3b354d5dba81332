/*
 * Builds an OkHttp request from three pieces of state: a request builder that holds the headers,
 * with User-Agent set on construction; a URL builder for path segments and query parameters; and a
 * map of body fields. Callers chain the add and set methods, then finish with one build method,
 * which fixes the URL and chooses the body. buildUrl posts the fields as a form only when there
 * are any, and buildMultipartRequest sends them as text parts next to one file. buildFormRequest
 * and buildGet leave the field map out. The alias methods forward to the same members, so both
 * sets of names change the same state.
 */
package com.yandex.strannik.internal.network;

import com.yandex.strannik.internal.country.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class ApiRequestBuilder {
    /**
     * Every build method uses this builder, so headers set here end up in whichever request is
     * built.
     */
    public final Request.Builder requestBuilder;
    public final HttpUrl.Builder formBuilder;
    /**
     * Body fields keyed by name. Giving a key again replaces its earlier value, unlike query
     * parameters, which are appended.
     */
    public final Map<String, String> params;

    public ApiRequestBuilder() {
        Request.Builder options = new Request.Builder();
        options.header("User-Agent", AppInfo.userAgent);
        this.requestBuilder = options;
        this.formBuilder = new HttpUrl.Builder();
        this.params = new androidx.collection.ArrayMap<>();
    }

    /**
     * Null values are dropped, so callers can pass optional values without checking them first.
     */
    public final ApiRequestBuilder addParam(String key, String value) {
        if (value != null) {
            this.params.put(key, value);
        }
        return this;
    }

    public final ApiRequestBuilder addParams(Map<String, String> parameters) {
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public final ApiRequestBuilder addPathSegment(String segment) {
        // One leading slash is stripped, and the rest may hold several segments. For example,
        // "/1/bundle/x" adds "1", "bundle" and "x".
        this.formBuilder.addPathSegments(segment.startsWith("/") ? segment.substring(1) : segment);
        return this;
    }

    public final ApiRequestBuilder addFormField(String key, String value) {
        if (value != null) {
            // addQueryParameter appends, so the same key given twice appears twice in the query.
            this.formBuilder.addQueryParameter(key, value);
        }
        return this;
    }

    public final ApiRequestBuilder addFormFields(Map<String, String> parameters) {
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                this.formBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public final Request buildUrl() {
        requestBuilder.url(this.formBuilder.build());
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Keys and values are form-encoded with the same character set.
            formBodyBuilder.add(key, value);
        }
        FormBody formBody = formBodyBuilder.build();
        // With no fields the builder keeps its default GET method. One or more fields make the
        // request a POST.
        if (formBody.size() > 0) {
            requestBuilder.post(formBody);
        }
        return requestBuilder.build();
    }

    public final Request buildFormRequest() {
        requestBuilder.url(this.formBuilder.build());
        // The body is always an empty form, so fields added with addParam are not sent and only
        // the URL query carries data.
        FormBody formBody = new FormBody.Builder().build();
        requestBuilder.post(formBody);
        return requestBuilder.build();
    }

    public final Request buildMultipartRequest(String name, String fileName, MediaType mediaType, byte[] content) {
        this.requestBuilder.url(this.formBuilder.build());
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // Text fields come first, in the map's iteration order, and the file part is added last.
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            multipartBuilder.addPart(MultipartBody.Part.createFormData(key, value));
        }
        RequestBody requestBody = RequestBody.create(content, mediaType);
        multipartBuilder.addPart(MultipartBody.Part.createFormData(name, fileName, requestBody));
        requestBuilder.post(multipartBuilder.build());
        return requestBuilder.build();
    }

    /**
     * header replaces any earlier value of the same name, including the User-Agent set in the
     * constructor. A null value leaves the current header in place.
     */
    public final ApiRequestBuilder setHeader(String name, String value) {
        if (value != null) {
            requestBuilder.header(name, value);
        }
        return this;
    }

    // The names the request callers use for the members above.
    public final ApiRequestBuilder setPath(String path) {
        return addPathSegment(path);
    }

    public final ApiRequestBuilder addHeader(String name, String value) {
        return setHeader(name, value);
    }

    public final ApiRequestBuilder addFormParam(String key, String value) {
        return addParam(key, value);
    }

    public final ApiRequestBuilder addQueryParam(String key, String value) {
        return addFormField(key, value);
    }

    public final Request build() {
        return buildUrl();
    }

    public final ApiRequestBuilder appendParams(Map<String, String> parameters) {
        return addParams(parameters);
    }

    /** A GET of the url with its query, no body. */
    public final Request buildGet() {
        // No body is set, so the field map is not sent at all.
        requestBuilder.url(this.formBuilder.build());
        return requestBuilder.build();
    }
}
