package app.api;

public class HostResolver {
    private final boolean secure;

    /**
     * Returns the host unchanged; a null host throws.
     */
    public String resolve(String host) {
        if (host != null) {
            return host;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "host");
        throw null;
    }

    /** Requests to a secure host carry the session key. */
    public boolean shouldAuthorize() {
        return getSecure();
    }

    public boolean getSecure() {
        return this.secure;
    }

    /** A secure host. */
    public HostResolver() {
        this(true);
    }

    public HostResolver(boolean secure) {
        this.secure = secure;
    }

    // bit 0 of the mask set means "use the default", which is true
    public HostResolver(boolean secure, int mask) {
        this.secure = (mask & 1) != 0 ? true : secure;
    }
}
