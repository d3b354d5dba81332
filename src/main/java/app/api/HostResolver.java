package app.api;

public class HostResolver {
    public final boolean secure;

    /**
     * Returns the host unchanged; a null host throws.
     */
    public String resolve(String str) {
        if (str != null) {
            return str;
        }
        n1.w.c.k.a("host");
        throw null;
    }

    public boolean getSecure() {
        return this.secure;
    }

    public HostResolver(boolean z) {
        this.secure = z;
    }

    // bit 0 of the mask set means "use the default", which is true
    public HostResolver(boolean z, int i) {
        boolean value = (i & 1) != 0 ? true : z;
        this.secure = value;
    }
}
