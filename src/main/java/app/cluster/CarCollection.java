package app.cluster;

import java.util.List;

/**
 * Source of cars for a cluster sheet. load reports them with optional distances.
 */
public interface CarCollection {
    String getMessage();

    void cancel();

    Integer getSize();

    String getTitle();

    void load(n1.w.b.b<? super List<CarWithDistance>, n1.o> onDone);
}
