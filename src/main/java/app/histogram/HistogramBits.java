package app.histogram;

/**
 * Various bit utils
 */
public class HistogramBits {

    /**
     * Returns the unsigned high 16 bits of a 32-bit integer
     */
    public static int highBits(int x) {
        // >>> shifts in zeros, so negative inputs still give 0 to 65535, e.g. -1 gives 65535.
        return (x >>> 16) & 0xffff;
    }

}
