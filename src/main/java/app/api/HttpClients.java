package app.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClients {
    /**
     * Both fields hold one instance, built once when the class loads, so every caller shares its
     * dispatcher and settings.
     */
    public static final OkHttpClient client;
    public static final OkHttpClient defaultClient;
    public static final HttpClients instance = new HttpClients();

    static {
        // This dispatcher is bound only to the shared client.
        p1.p dispatcher = new p1.p();
        dispatcher.a(8);
        OkHttpClient.a builder = new OkHttpClient.a();
        builder.a(60L, TimeUnit.SECONDS);
        builder.b(60L, TimeUnit.SECONDS);
        builder.c(60L, TimeUnit.SECONDS);
        builder.a = dispatcher;
        client = new OkHttpClient(builder);
        defaultClient = client;
    }

    public final OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    public final OkHttpClient getClient() {
        return client;
    }
}
