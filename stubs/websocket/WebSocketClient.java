/*
 * Chainable setters store a DNS resolver, extensions, headers, listeners and a ping interval, but
 * connect never opens a socket: it reports the host as DNS_RESOLVE, calls the resolver if one is
 * set, then always passes a connect error to each listener and ends CLOSED. Sends never transmit;
 * each only fires onFrameUnsent.
 */
package websocket;

import connection.ConnectionState;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the maker's websocket client fork (missing from the checkout). The speech server it
 * would talk to is not part of this build, so a connect resolves the host through the DNS hook and
 * then reports a connect error to the listeners; sends are reported unsent.
 */
public class WebSocketClient {
    private final String url;
    private final SSLSocketFactory sslSocketFactory;
    private final List<WebSocketListener> listeners = new ArrayList<>();
    private final List<String> extensions = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private network.SettingPayload dnsResolver;
    private long pingIntervalMs;
    private WebSocketState state = WebSocketState.CREATED;

    WebSocketClient(String url, SSLSocketFactory sslSocketFactory) {
        this.url = url;
        this.sslSocketFactory = sslSocketFactory;
    }

    public WebSocketClient setDnsCache(network.SettingPayload resolver) {
        this.dnsResolver = resolver;
        return this;
    }

    public WebSocketClient addExtension(String extension) {
        extensions.add(extension);
        return this;
    }

    public WebSocketClient addListener(WebSocketListener listener) {
        listeners.add(listener);
        return this;
    }

    public WebSocketClient addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public WebSocketClient setPingInterval(long intervalMs) {
        this.pingIntervalMs = intervalMs;
        return this;
    }

    public WebSocketClient connect() {
        setState(WebSocketState.CONNECTING);
        String host = URI.create(url).getHost();
        for (WebSocketListener listener : listeners) {
            listener.onConnectionStateChanged(this, ConnectionState.DNS_RESOLVE, host);
        }
        String reason;
        try {
            if (dnsResolver != null) {
                dnsResolver.resolve(host, new network.SettingPayload.Listener() {
                    @Override
                    public void onStep(String step) {
                    }
                });
            }
            reason = "No speech server in this build for " + url;
        } catch (Exception e) {
            reason = "Cannot resolve " + host + ": " + e.getMessage();
        }
        WebSocketException error = new WebSocketException(reason);
        for (WebSocketListener listener : listeners) {
            listener.onConnectError(this, error, reason);
        }
        setState(WebSocketState.CLOSED);
        return this;
    }

    public WebSocketClient disconnect(int closeCode, String reason) {
        if (state != WebSocketState.CLOSED) {
            setState(WebSocketState.CLOSED);
        }
        return this;
    }

    public WebSocketClient sendText(String message) {
        return unsent(new WebSocketFrame(WebSocketFrame.OPCODE_TEXT, message.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public WebSocketClient sendBinary(byte[] message) {
        return unsent(new WebSocketFrame(WebSocketFrame.OPCODE_BINARY, message));
    }

    private WebSocketClient unsent(WebSocketFrame frame) {
        for (WebSocketListener listener : listeners) {
            listener.onFrameUnsent(this, frame);
        }
        return this;
    }

    private void setState(WebSocketState newState) {
        state = newState;
        for (WebSocketListener listener : listeners) {
            listener.onStateChanged(this, newState);
        }
    }
}
