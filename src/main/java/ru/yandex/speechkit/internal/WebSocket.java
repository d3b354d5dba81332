/*
 * Connects a native peer, identified by a handle, to a WebSocket server and forwards connection
 * events, received messages, pongs and failures back to it through native callbacks. open() builds
 * the client with the SSL socket factory chosen by USE_TRUST_MANAGER, attaches a listener, adds
 * headers and connects, while close, sendText and sendData act only while a client exists. The
 * webSocket field is shared by caller threads and listener callbacks under this object's monitor,
 * and is reset to null on failure or disconnect so that open can succeed again. The time spent in
 * each connection phase is gathered from state changes and reported as one event on FINISH, and a
 * timer fails the connection when a sent ping gets no pong within pongTimeoutMs.
 */
package ru.yandex.speechkit.internal;

import connection.ConnectionState;

import websocket.ThreadInfo;
import websocket.WebSocketClient;
import websocket.WebSocketException;
import websocket.WebSocketFactory;
import websocket.WebSocketFrame;
import websocket.WebSocketListener;
import websocket.WebSocketState;

import android.net.SSLCertificateSocketFactory;
import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import ru.yandex.speechkit.SpeechKit;

public class WebSocket extends NativeHandleHolder {
    private static final String TAG = "WebSocket";
    private static final int CODE_CLOSE_NORMAL = 1000;

    /**
     * Read on every open(): true selects NewSSLSocketFactory, which installs the platform's
     * default trust managers, and false selects OldSSLSocketFactory. Changing it affects only
     * later opens, not a client that already exists.
     */
    public static boolean USE_TRUST_MANAGER = true;

    private final String url;
    private final String host;
    private final HashMap<String, String> headers;
    private final long pingIntervalMs;
    private final long pongTimeoutMs;

    /**
     * Set when the START state is entered and used to compute whole_connect when FINISH is
     * reached.
     */
    private long connectionStartTime;
    /**
     * Reset on every state transition, so it always marks when the current phase began.
     */
    private long connectionStateTime;
    /**
     * Maps a phase name to the milliseconds spent in it, and is emptied after each report.
     */
    private Map<String, Object> paramToDurationMs = new HashMap<>();

    private ConnectionState connectionState;

    /**
     * Null while no connection exists; a non-null value makes open() refuse to start another one.
     */
    private WebSocketClient webSocket;

    /**
     * Delegates to an SSLCertificateSocketFactory with a 5000 ms handshake timeout and leaves its
     * trust managers as they are. Only the layered and no-argument createSocket overloads tag the
     * socket and enable SNI; the other overloads return the delegate's socket unchanged.
     */
    public class OldSSLSocketFactory extends SSLSocketFactory {
        private final SSLCertificateSocketFactory factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(5000);

        private OldSSLSocketFactory() {
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return factory.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return factory.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            SSLSocket socket = (SSLSocket) factory.createSocket(s, host, port, autoClose);
            SocketUtility.tagSocket(socket);
            SocketUtility.enableSNI(factory, socket, host);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return factory.createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return factory.createSocket(address, port, localAddress, localPort);
        }

        @Override
        public Socket createSocket() throws IOException {
            SSLSocket socket = (SSLSocket) factory.createSocket();
            SocketUtility.tagSocket(socket);
            // The no-argument overload has no host parameter, so SNI uses the enclosing
            // WebSocket's host field.
            SocketUtility.enableSNI(factory, socket, host);
            return socket;
        }
    }


    /**
     * Same delegation, tagging and SNI handling as OldSSLSocketFactory; the difference lies in the
     * trust managers that the constructor installs.
     */
    public class NewSSLSocketFactory extends SSLSocketFactory {
        private final SSLCertificateSocketFactory factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(5000);

        @Override
        public String[] getDefaultCipherSuites() {
            return factory.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return factory.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            SSLSocket socket = (SSLSocket) factory.createSocket(s, host, port, autoClose);
            SocketUtility.tagSocket(socket);
            SocketUtility.enableSNI(factory, socket, host);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return factory.createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return factory.createSocket(address, port, localAddress, localPort);
        }

        @Override
        public Socket createSocket() throws IOException {
            SSLSocket socket = (SSLSocket) factory.createSocket();
            SocketUtility.tagSocket(socket);
            SocketUtility.enableSNI(factory, socket, host);
            return socket;
        }

        private NewSSLSocketFactory() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initializing with a null KeyStore makes the factory use the platform's default
                // trust store.
                tmf.init((KeyStore) null);
                factory.setTrustManagers(tmf.getTrustManagers());
            } catch (Exception e) {
                // On failure the delegate keeps its own trust managers and construction still
                // succeeds, so open() goes on with that factory.
                SKLog.e(String.format("Can't set TrustManager for certificate validation. %s", e.getMessage()));
            }
        }
    }

    /**
     * Gives each phase its event parameter name, for example SSL_HANDSHAKE gives "ssl_handshake";
     * states not listed here, such as FINISH, fall back to toString().
     */
    private String convertWebSocketStateToParamName(ConnectionState currentState) {
        switch (currentState) {
            case START:
                return "start";
            case DNS_RESOLVE:
                return "dns_resolve";
            case OPEN_SOCKET:
                return "open_socket";
            case SSL_HANDSHAKE:
                return "ssl_handshake";
            case SSL_VERIFY_HOSTNAME:
                return "ssl_verify_hostname";
            case PROXY_HANDSHAKE:
                return "proxy_handshake";
            case WEBSOCKET_HANDSHAKE:
                return "websocket_handshake";
        }
        return currentState.toString();
    }

    private long getNow() {
        // Uptime is monotonic, so durations don't jump when the wall clock is changed.
        return SystemClock.uptimeMillis();
    }

    /**
     * Copies the per-phase durations and adds whole_connect, the time from START to now, before
     * reporting the single event.
     */
    private void sendConnectDurations() {
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : paramToDurationMs.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        params.put("whole_connect", getNow() - connectionStartTime);
        SpeechKit.getInstance().getEventLogger().reportEventWithUuidAndVersion("ysk_time_ws_connect", params);
    }

    /**
     * The duration is booked to the state being left, not the one being entered. For example, with
     * DNS_RESOLVE entered at 100 ms and OPEN_SOCKET arriving at 140 ms, "dns_resolve" gets 40.
     * Repeating the current state returns early so that phase isn't split, and START only resets
     * the start time without booking the previous phase.
     */
    private void setConnectState(ConnectionState currentState) {
        if (connectionState == currentState) {
            return;
        }
        switch (currentState) {
            case START:
                connectionStartTime = getNow();
                break;
            case FINISH:
                // The last phase before FINISH is booked first so it appears in the report, and
                // the map is cleared afterwards so a later connection starts empty.
                paramToDurationMs.put(convertWebSocketStateToParamName(connectionState), getNow() - connectionStateTime);
                sendConnectDurations();
                paramToDurationMs.clear();
                break;
            default:
                String paramName = convertWebSocketStateToParamName(connectionState);
                long duration = getNow() - connectionStateTime;
                paramToDurationMs.put(paramName, duration);
        }
        connectionState = currentState;
        // Starts timing the phase that was just entered.
        connectionStateTime = getNow();
    }

    public WebSocket(String url, String host, HashMap<String, String> headers, long pingIntervalMs, long pongTimeoutMs, long nativeHandle) {
        this.url = url;
        this.host = host;
        this.headers = headers;
        this.pingIntervalMs = pingIntervalMs;
        this.pongTimeoutMs = pongTimeoutMs;
        // Must run before any listener callback, because the default branch of setConnectState
        // needs a non-null previous state to name.
        setConnectState(ConnectionState.START);
        setNativeHandle(nativeHandle);
    }

    /**
     * Synchronized with close, the send methods and the listener's blocks that lock
     * WebSocket.this, so the webSocket field changes under one lock.
     */
    public synchronized void open() {
        if (webSocket != null) {
            SKLog.d("Socket is already opened");
            // Reports failure code 14 and returns instead of replacing a client that still exists.
            call_onFailure(getNativeHandle(), 14, "Socket is already opened");
            return;
        }
        try {
            WebSocketFactory factory = new WebSocketFactory();

            if (USE_TRUST_MANAGER) {
                // use new
                factory.setSSLSocketFactory(new NewSSLSocketFactory());
            } else {
                // use old
                factory.setSSLSocketFactory(new OldSSLSocketFactory());
            }

            // If construction throws, the failure goes to native with code 7 and webSocket stays
            // null, so a later open can try again.
            webSocket = factory.createSocket(url);
        } catch (Exception e) {
            SKLog.d(TAG, "Error while creating the socket: " + e.getMessage());
            call_onFailure(getNativeHandle(), 7, e.getMessage());
            return;
        }
        webSocket.setDnsCache(DnsCache.getInstance());
        // Asks the server to negotiate per-message compression in the handshake.
        webSocket.addExtension("permessage-deflate");
        webSocket.addListener(new WebSocketListener() {

            Timer pongTimer = new Timer("PongTimer");
            // Non-null only while a pong timeout is pending, so at most one is scheduled at a
            // time.
            TimerTask pongTimerTask;
            // The ping whose pong the pending timeout waits for.
            WebSocketFrame pongTimerPing;

            // Clears the pending pong timeout.
            private synchronized void cancelPongTimer() {
                if (pongTimerTask != null) {
                    pongTimerTask.cancel();
                    pongTimerTask = null;
                }
                // Removes cancelled tasks from the timer's queue rather than leaving them until
                // their time comes.
                pongTimer.purge();
            }

            private void logDuration(String eventName, long durationMs) {
                Map<String, Object> params = new HashMap<>();
                params.put("durationMs", durationMs);
                SpeechKit.getInstance().getEventLogger().reportEventWithUuidAndVersion(eventName, params);
            }

            // Notifies native first, then under the outer lock optionally sends a normal close and
            // clears webSocket so that open() can be called again. close() takes the same monitor,
            // which Java allows to be re-entered.
            private void onFailure(int code, String message, boolean needClose) {
                call_onFailure(getNativeHandle(), code, message);
                synchronized (WebSocket.this) {
                    if (needClose) {
                        WebSocket.this.close();
                    }
                    webSocket = null;
                }
            }

            @Override
            public void onStateChanged(WebSocketClient webSocketClient, WebSocketState webSocketState) {
                SKLog.d(TAG, "onStateChanged. newState=" + webSocketState);
            }

            @Override
            public void onConnected(WebSocketClient webSocketClient, Map<String, List<String>> responseHeaders, String description) {
                SKLog.d(TAG, "onConnected with " + description + ": headers = " + responseHeaders);
                call_onConnectionOpened(getNativeHandle());
                synchronized (WebSocket.this) {
                    // Periodic pings start only after the handshake, and each ping passes through
                    // onSendingFrame, which arms the pong timeout.
                    webSocket.setPingInterval(pingIntervalMs);
                    SKLog.d(TAG, "setPingInterval(" + pingIntervalMs + ")");
                }
            }

            @Override
            public void onConnectError(WebSocketClient webSocketClient, WebSocketException e, String description) {
                SKLog.d(TAG, "onConnectError with " + description + ": " + e.getMessage());
                // A connect error reports code 7 without trying to close the connection.
                onFailure(7, e.getMessage(), false);
            }

            @Override
            public void onDisconnected(WebSocketClient webSocketClient, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                SKLog.d(TAG, "onDisconnected: by server = " + closedByServer);
                call_onConnectionClosed(getNativeHandle());
                // Drops any pending pong timeout so it can't fire failure code 13 after the
                // disconnect.
                cancelPongTimer();
                synchronized (WebSocket.this) {
                    // Clears the field only if it still refers to this client, so a late
                    // disconnect from an earlier client doesn't drop a newer one created by a
                    // later open().
                    if (webSocket == webSocketClient) {
                        webSocket = null;
                    }
                }
            }

            @Override
            public void onFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
            }

            @Override
            public void onContinuationFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
                SKLog.d(TAG, "onContinuationFrame. frame=" + webSocketFrame);
            }

            @Override
            public void onTextFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
            }

            @Override
            public void onBinaryFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
            }

            @Override
            public void onCloseFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
                SKLog.d(TAG, "onCloseFrame. frame=" + webSocketFrame);
            }

            @Override
            public void onPingFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
                SKLog.d(TAG, "onPingFrame. frame=" + webSocketFrame);
            }

            @Override
            public void onPongFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
                // Any pong cancels the pending timeout, not only the pong for pongTimerPing.
                cancelPongTimer();
                call_onPongMessageReceived(getNativeHandle());
            }

            @Override
            public void onTextMessage(WebSocketClient webSocketClient, String text) {
                call_onTextMessageReceived(getNativeHandle(), text);
            }

            @Override
            public void onBinaryMessage(WebSocketClient webSocketClient, byte[] bytes) {
                call_onByteMessageReceived(getNativeHandle(), bytes);
            }

            @Override
            public void onSendingFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
                // Before a ping is sent, arrange to fail if no pong arrives within the timeout
                synchronized (this) {
                    // Arms only for pings, only when pongTimeoutMs is positive (zero or less
                    // disables it) and only when none is pending. With pings every 5000 ms and a
                    // 10000 ms timeout, a ping at 0 arms a deadline at 10000, the ping at 5000
                    // doesn't move it, and no pong by 10000 fails with code 13.
                    if (webSocketFrame.isPingFrame() && pongTimeoutMs > 0 && pongTimerTask == null) {
                        pongTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the timer's thread and closes the connection, which
                                // later leads to onDisconnected.
                                onFailure(13, "Pong timeout elapsed", true);
                            }
                        };
                        pongTimer.schedule(pongTimerTask, pongTimeoutMs);
                        // Kept so onFrameUnsent can tell whether the dropped frame is the ping
                        // being timed.
                        pongTimerPing = webSocketFrame;
                    }
                }
            }

            @Override
            public void onFrameSent(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
            }

            @Override
            public void onFrameUnsent(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame) {
                SKLog.d(TAG, "onFrameUnsent. frame=" + webSocketFrame);
                // A ping that was never sent gets no pong, so its timeout is dropped.
                synchronized (this) {
                    // Compared by reference, so only the exact ping that armed the timer cancels
                    // it.
                    if (webSocketFrame == pongTimerPing) {
                        cancelPongTimer();
                    }
                }
            }

            @Override
            public void onError(WebSocketClient webSocketClient, WebSocketException e) {
                // Errors reported here use the same code 7 as connect errors and also leave the
                // connection open.
                onFailure(7, e.getMessage(), false);
            }

            @Override
            public void onThreadCreated(WebSocketClient webSocketClient, ThreadInfo threadInfo, Thread thread) {
            }

            @Override
            public void onThreadStarted(WebSocketClient webSocketClient, ThreadInfo threadInfo, Thread thread) {
            }

            @Override
            public void onThreadStopping(WebSocketClient webSocketClient, ThreadInfo threadInfo, Thread thread) {
            }

            @Override
            public void handleCallbackError(WebSocketClient webSocketClient, Throwable throwable) {
                SKLog.d(TAG, "handleCallbackError. cause=" + throwable);
            }

            @Override
            public void onSendError(WebSocketClient webSocketClient, WebSocketException e, WebSocketFrame webSocketFrame) {
            }

            @Override
            public void onSendingHandshake(WebSocketClient webSocketClient, String requestLine, List<String[]> requestHeaders) {
                SKLog.d(TAG, "onSendingHandshake");
            }

            @Override
            public void onConnectionStateChanged(WebSocketClient webSocketClient, ConnectionState currentState, String description) {
                // Native gets the description before the local phase timing is updated.
                call_onConnectionStateChanged(getNativeHandle(), description);
                setConnectState(currentState);
            }

        });

        // Headers are added before connect() so they are sent in the handshake; headers must not
        // be null, otherwise this loop throws out of open() after the client has been created.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            SKLog.d(entry.getKey() + " = " + entry.getValue());
            webSocket.addHeader(entry.getKey(), entry.getValue());
        }

        webSocket.connect();
    }

    public synchronized void close() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code. The field isn't cleared here;
            // onDisconnected clears it.
            webSocket.disconnect(CODE_CLOSE_NORMAL, "Normal closing");
        }
    }

    public synchronized void sendText(String text) {
        if (webSocket != null) {
            webSocket.sendText(text);
        }
    }

    public synchronized void sendData(byte[] data, long dataLength) {
        if (webSocket != null) {
            // The whole array is sent as one binary message.
            webSocket.sendBinary(data);
        }
    }

    @Override
    public void destroyHandle(long nativeHandle) {
        // Passes the handle to native so the peer can release what it holds for it.
        call_onDestroy(nativeHandle);
    }

    /**
     * Native callbacks into the peer identified by the handle; the listener and open() call them
     * from whatever thread they run on.
     */
    private native void call_onConnectionOpened(long nativeHandle);

    private native void call_onByteMessageReceived(long nativeHandle, byte[] bmsg);

    private native void call_onTextMessageReceived(long nativeHandle, String smsg);

    private native void call_onConnectionClosed(long nativeHandle);

    private native void call_onFailure(long nativeHandle, int code, String message);

    private native void call_onPongMessageReceived(long nativeHandle);

    private native void call_onConnectionStateChanged(long nativeHandle, String description);

    private native void call_onDestroy(long nativeHandle);
}
