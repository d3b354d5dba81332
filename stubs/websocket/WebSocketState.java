package websocket;

/** Stand-in for the maker's websocket client fork (missing from the checkout): the state of a socket. */
public enum WebSocketState {
    CREATED,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}
