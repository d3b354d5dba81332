package app.api;

/**
 * Pairs a value with a flag; both are fixed at construction.
 */
public final class RequestState<T> {
    public final boolean flag;
    public final T value;

    public RequestState(T value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    /** True when the server answered that the session is not authorized. */
    public final boolean getUnauthorized() {
        return flag;
    }

    public final boolean isUnAuthorized() {
        return flag;
    }
}
