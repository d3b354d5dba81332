package websocket;

/** Stand-in for the maker's websocket client fork (missing from the checkout): one frame (opcode and payload). */
public class WebSocketFrame {
    public static final int OPCODE_TEXT = 1;
    public static final int OPCODE_BINARY = 2;
    public static final int OPCODE_CLOSE = 8;
    public static final int OPCODE_PING = 9;
    public static final int OPCODE_PONG = 10;

    private final int opcode;
    private final byte[] payload;

    public WebSocketFrame(int opcode, byte[] payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    public boolean isPingFrame() {
        return opcode == OPCODE_PING;
    }

    @Override
    public String toString() {
        return "WebSocketFrame(opcode=" + opcode + ", length=" + (payload == null ? 0 : payload.length) + ")";
    }
}
