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
        okhttp3.Dispatcher dispatcher = new okhttp3.Dispatcher();
        dispatcher.setMaxRequestsPerHost(8);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.dispatcher(dispatcher);
        client = builder.build();
        defaultClient = client;
    }

    public final OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    public final OkHttpClient getClient() {
        return client;
    }

    /** The shared client, for API calls (ChatsApi builds its upload client on it). */
    public static OkHttpClient apiClient() {
        return client;
    }

    /** The client that media (chat resources, document videos) load and upload through. */
    public static OkHttpClient mediaClient() {
        return client;
    }
}
