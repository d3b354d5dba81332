package websocket;

import javax.net.ssl.SSLSocketFactory;

/** Stand-in for the maker's websocket client fork (missing from the checkout): makes clients for a URL. */
public class WebSocketFactory {
    private SSLSocketFactory sslSocketFactory;

    public WebSocketFactory setSSLSocketFactory(SSLSocketFactory factory) {
        this.sslSocketFactory = factory;
        return this;
    }

    public WebSocketClient createSocket(String url) throws java.io.IOException {
        if (url == null || !(url.startsWith("ws://") || url.startsWith("wss://"))) {
            throw new java.io.IOException("Not a websocket URL: " + url);
        }
        return new WebSocketClient(url, sslSocketFactory);
    }
}
