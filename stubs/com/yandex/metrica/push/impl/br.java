package com.yandex.metrica.push.impl;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in for the maker's Metrica push SDK internal (missing from the checkout): the downloader over OkHttp. */
public class br implements bp {
    private final OkHttpClient client = new OkHttpClient();

    public br(Context context) {
    }

    @Override
    public byte[] a(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
