package websocket;

/** Stand-in for the maker's websocket client fork (missing from the checkout): why a connection or send failed. */
public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
