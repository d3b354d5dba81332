package com.yandex.auth.wallet.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.network.WalletApi2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Here lays Dagger related declarations for network layer.
 */
public class NetworkModule {

    /**
     * Retrofit's baseUrl rejects a base whose path does not end in '/'. Every URL here must keep
     * its trailing slash.
     */
    public static final String AMBINS_URL = "https://ambins.s3.wallet.example/";
    public static final long TIMEOUT_SECONDS = 30L;
    public static final String DIEHARD_URL = "https://diehard.wallet.example/api/";
    public static final String PCI_URL = "https://pci-tf.fin.wallet.example/api/";
    /**
     * Setting (system property) that, when set to a base such as "http://127.0.0.1:8080/", sends the
     * wallet's requests there instead of to the hosts above; the paths stay.
     */
    public static final String SERVER_URL_SETTING = "wallet.server.url";

    /**
     * getApplication dereferences this, so a null context makes that call throw
     * NullPointerException.
     */
    public final Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    /**
     * Provides Retrofit for the diehard API.
     */
    @PrimaryQualifier
    public static Retrofit provideDiehardRetrofit(
        GsonConverterFactory factory,
        OkHttpClient client) {
        return createRetrofit(factory, client, DIEHARD_URL);
    }

    @SecondaryQualifier
    public static Retrofit providePciRetrofit(
        GsonConverterFactory factory,
        OkHttpClient client) {
        return createRetrofit(factory, client, PCI_URL);
    }

    /**
     * @return custom Retrofit client.
     */
    public static Retrofit createRetrofit(
        GsonConverterFactory converterFactory, OkHttpClient client, String uri) {

        // baseUrl parses uri here. A malformed URL throws IllegalArgumentException while the
        // Retrofit is being built, not on the first request.
        Retrofit.Builder retrofit = new Retrofit.Builder()
            .baseUrl(serverUrl(uri))
            .addConverterFactory(converterFactory);
        return retrofit.client(client).build();
    }

    /**
     * @return {@link GsonConverterFactory} backed by the given Gson.
     */
    public static GsonConverterFactory provideConverterFactory(
        final Gson gson) {
        // Fails with a named message instead of handing a null Gson to GsonConverterFactory.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return GsonConverterFactory.create(gson);
    }

    /**
     * @return {@link OkHttpClient} with 30 second connect, read and write timeouts.
     */
    public static OkHttpClient provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each limit applies per connect, read or write operation, not to the whole call. A slowly
        // trickling response can run past 30 seconds overall.
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        int sdkVersion = Build.VERSION.SDK_INT;
        // Every call builds a fresh client with its own connection pool and dispatcher.
        return builder.build();
    }

    /**
     * Provides wallet api service impl.
     */
    public static BinApi provideWalletService(
        GsonConverterFactory factory,
        OkHttpClient client) {
        // Built inline rather than through createRetrofit. It uses the same converter and client,
        // with AMBINS_URL as the base.
        return new Retrofit.Builder()
            .baseUrl(serverUrl(AMBINS_URL))
            .addConverterFactory(factory)
            .client(client)
            .build()
            .create(BinApi.class);
    }

    /**
     * Provides wallet api2 service impl.
     */
    @SecondaryQualifier
    public static WalletApi2 provideDiehardApi(@SecondaryQualifier Retrofit retrofit) {
        return retrofit.create(WalletApi2.class);
    }

    /**
     * Provides wallet api2 service impl.
     */
    @PrimaryQualifier
    public static WalletApi2 provideAmbinsApi(@PrimaryQualifier Retrofit retrofit) {
        return retrofit.create(WalletApi2.class);
    }

    /**
     * @return {@link ImageLoader} using the given client.
     */
    public static ImageLoader provideWalletApiClient(OkHttpClient client) {
        return new ImageLoader(client);
    }

    /**
     * The given URL, or its path on the server that SERVER_URL_SETTING names when that is set.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_URL_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return base + url.substring(pathStart);
    }

    private Context getContext() {
        return context;
    }

    /**
     * @return Application instance;
     */
    public final Application getApplication() {
        // Throws ClassCastException if the context's application context is not an Application.
        return (Application) context.getApplicationContext();
    }
}
