/*
 * Cars shown in a cluster sheet: load hands them to a callback, and cancel stops a pending load.
 */
package app.cluster;

import java.util.List;

public interface CarCollection {
    String getMessage();

    void cancel();

    Integer getSize();

    String getTitle();

    void load(kotlin.jvm.functions.Function1<? super List<CarWithDistance>, kotlin.Unit> onDone);
}
