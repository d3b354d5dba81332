package common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's SpeechKit shared UI resources (missing from the checkout): things the dialog holds until it is destroyed. */
public final class SharedResources {
    private static final SharedResources INSTANCE = new SharedResources();

    private final List<AutoCloseable> held = new ArrayList<>();

    private SharedResources() {
    }

    public static SharedResources getInstance() {
        return INSTANCE;
    }

    public synchronized void release() {
        for (AutoCloseable resource : held) {
            try {
                resource.close();
            } catch (Exception ignored) {
                // one failing resource does not keep the others
            }
        }
        held.clear();
    }
}
