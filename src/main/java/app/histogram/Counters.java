package app.histogram;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counters represent whole state of {@link Samples}
 */

public class Counters {

    public long min; // set by the first Samples constructed with these counters
    /**
     * sum is a long because one addSamples call adds value times count, which can exceed int
     * range.
     */
    public final AtomicLong sum = new AtomicLong(0);
    public final AtomicInteger count = new AtomicInteger(0);
    /**
     * spare is used by addSamples only while the counts array is still unallocated.
     */
    public final AtomicInteger spare = new AtomicInteger(0);


    public Counters() {
    }

}
