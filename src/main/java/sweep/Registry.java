/*
 * Keeps a shared list of ValueHolder entries and a current id starting at -1, both static, so
 * getCurrentId on INSTANCE reads the same value everywhere.
 */
package sweep;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.KMutableProperty0;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public static final List<ValueHolder> entries = new ArrayList<>();
    public static int currentId = -1;

    public final int getCurrentId() {
        return currentId;
    }

    public static final class ValueHolder {
        public final KMutableProperty0<Object> valueProvider = new ValueReference(this);
        public Object value;
    }
}
