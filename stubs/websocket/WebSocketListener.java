/*
 * Callbacks for every socket event; the client here only calls onStateChanged,
 * onConnectionStateChanged, onConnectError and onFrameUnsent, so no other method of a listener is
 * invoked by it.
 */
package websocket;

import connection.ConnectionState;

import java.util.List;
import java.util.Map;

/** Stand-in for the maker's websocket client fork (missing from the checkout): every event of a socket (SpeechKit's WebSocket implements all). */
public interface WebSocketListener {
    void onStateChanged(WebSocketClient webSocketClient, WebSocketState webSocketState);
    void onConnected(WebSocketClient webSocketClient, Map<String, List<String>> headers, String description);
    void onConnectError(WebSocketClient webSocketClient, WebSocketException e, String description);
    void onDisconnected(WebSocketClient webSocketClient, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer);
    void onFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onContinuationFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onTextFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onBinaryFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onCloseFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onPingFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onPongFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onTextMessage(WebSocketClient webSocketClient, String text);
    void onBinaryMessage(WebSocketClient webSocketClient, byte[] binary);
    void onSendingFrame(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onFrameSent(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onFrameUnsent(WebSocketClient webSocketClient, WebSocketFrame webSocketFrame);
    void onError(WebSocketClient webSocketClient, WebSocketException e);
    void onThreadCreated(WebSocketClient webSocketClient, ThreadInfo threadInfo, Thread thread);
    void onThreadStarted(WebSocketClient webSocketClient, ThreadInfo threadInfo, Thread thread);
    void onThreadStopping(WebSocketClient webSocketClient, ThreadInfo threadInfo, Thread thread);
    void handleCallbackError(WebSocketClient webSocketClient, Throwable throwable);
    void onSendError(WebSocketClient webSocketClient, WebSocketException e, WebSocketFrame webSocketFrame);
    void onSendingHandshake(WebSocketClient webSocketClient, String requestLine, List<String[]> headers);
    void onConnectionStateChanged(WebSocketClient webSocketClient, ConnectionState currentState, String description);
}
