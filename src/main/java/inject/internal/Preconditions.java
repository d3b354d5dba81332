package inject.internal;

/**
 * Null checks of the generated components and factories. The "Cannot return null from a
 * non-@Nullable @Provides method" checks of the factories are these.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
