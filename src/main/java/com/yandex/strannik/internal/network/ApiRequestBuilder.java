package com.yandex.strannik.internal.network;

import com.yandex.strannik.internal.country.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p1.c0_2;
import p1.e0;
import p1.t;
import p1.w;
import p1.y;
import p1.z;

public final class ApiRequestBuilder {
    public final c0_2.a requestBuilder;
    public final w.a formBuilder;
    public final Map<String, String> params;

    public ApiRequestBuilder() {
        // Every request starts with the User-Agent header.
        c0_2.a options = new c0_2.a();
        options.b("User-Agent", AppInfo.userAgent);
        this.requestBuilder = options;
        this.formBuilder = new w.a();
        this.params = new g1.f.a<>();
    }

    /**
     * A null value means "omit". A repeated key replaces the earlier value.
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
        // One leading slash is dropped, e.g. "/1/bundle" becomes "1/bundle".
        this.formBuilder.a(segment.startsWith("/") ? segment.substring(1) : segment);
        return this;
    }

    public final ApiRequestBuilder addFormField(String key, String value) {
        if (value != null) {
            this.formBuilder.a(key, value);
        }
        return this;
    }

    public final ApiRequestBuilder addFormFields(Map<String, String> parameters) {
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                this.formBuilder.a(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public final c0_2 buildUrl() {
        requestBuilder.a_4 = this.formBuilder.a();
        List<String> encodedQueryNamesAndValues = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Keys and values go through the same call with the same character set.
            encodedQueryNamesAndValues.add(w.b.a(w.l, key, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            encodedValues.add(w.b.a(w.l, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
        }
        t formBody = new t(encodedQueryNamesAndValues, encodedValues);
        // The body is attached only when params produced entries; with none, no body is set here.
        if (formBody.b_3.size() > 0) {
            requestBuilder.a(formBody);
        }
        return requestBuilder.a();
    }

    public final c0_2 buildFormRequest() {
        requestBuilder.a_4 = this.formBuilder.a();
        List<String> encodedQueryNamesAndValues = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        t formBody = new t(encodedQueryNamesAndValues, encodedValues);
        requestBuilder.a(formBody);
        return requestBuilder.a();
    }

    public final c0_2 buildMultipartRequest(String name, String fileName, y mediaType, byte[] content) {
        this.requestBuilder.a_4 = this.formBuilder.a();
        z.a multipartBuilder = new z.a();
        multipartBuilder.a(z.h);
        // Param parts come first and the file part is added last. Null values never reach here
        // because addParam skips them.
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            multipartBuilder.a(z.c.c.a(key, value));
        }
        e0 requestBody = e0.a(mediaType, content);
        multipartBuilder.a(z.c.c.a(name, fileName, requestBody));
        requestBuilder.a(multipartBuilder.a());
        return requestBuilder.a();
    }

    public final ApiRequestBuilder setHeader(String name, String value) {
        // A null value leaves the headers unchanged.
        if (value != null) {
            requestBuilder.b(name, value);
        }
        return this;
    }
}
