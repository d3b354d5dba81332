package connection;

/** Stand-in for the maker's websocket client fork (missing from the checkout): the phases of opening a connection. */
public enum ConnectionState {
    START,
    DNS_RESOLVE,
    OPEN_SOCKET,
    SSL_HANDSHAKE,
    SSL_VERIFY_HOSTNAME,
    PROXY_HANDSHAKE,
    WEBSOCKET_HANDSHAKE,
    FINISH
}
