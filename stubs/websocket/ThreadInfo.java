package websocket;

/** Stand-in for the maker's websocket client fork (missing from the checkout): which of the client's threads a callback is about. */
public enum ThreadInfo {
    CONNECT,
    READING,
    WRITING
}
