/*
 * Zero-argument callback that returns the MediaSource it was built with; ids 0 and 1 return the
 * same stored value.
 */
package unnamed;

import app.resources.MediaSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda implements Function0 {

    public final Object value;
    public final int id;

    public ValueProvider(int id, Object value) {
        super(0);
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // A value that is not a MediaSource throws ClassCastException here; null passes
                // through and is returned.
                return (MediaSource) this.value;
            case 1:
                return (MediaSource) this.value;
            default:
                throw null;
        }
    }
}
