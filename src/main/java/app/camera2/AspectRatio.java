package app.camera2;

import java.util.HashMap;

/**
 * Defines the aspect ratio of a camera Size (picture/frame).
 */
public class AspectRatio implements Comparable {

    /**
     * Returns the ratio for the given width and height, reduced to lowest terms.
     * @param width the ratio width
     * @param height the ratio height
     * @return the ratio, reused from the cache when already created
     */
    public static AspectRatio of(int width, int height) {
        // Greatest common divisor by Euclid's algorithm.
        int gcd = width;
        int rest;
        // Example: 1920 by 1080 gives a divisor of 120, so the ratio becomes 16:9. If both inputs
        // are 0 the divisor stays 0, and the division throws ArithmeticException.
        for (int divisor = height; divisor != 0; divisor = rest) {
            rest = gcd % divisor;
            gcd = divisor;
        }
        width /= gcd;
        height /= gcd;

        String key = width + ":" + height;
        // Equal reduced ratios share one cached instance, so 4:3 and 8:6 return the same object.
        AspectRatio value = CACHE.get(key);
        if (value == null) {
            value = new AspectRatio(width, height);
            CACHE.put(key, value);
        }
        return value;
    }

    /**
     * Creates a new ratio given a string formatted like {@code x:y}.
     * If there is a number format error, an exception is thrown.
     *
     * @param ratio aspect ratio, formatted as x:y
     * @return the ratio instance
     * @throws NumberFormatException if parsing failed
     */
    public static AspectRatio parse(String ratio) {
        String[] parts = ratio.split(":");
        // split drops trailing empty parts, so "4:" has one part and is rejected here.
        if (parts.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        int x = Integer.valueOf(parts[0]);
        int y = Integer.valueOf(parts[1]);
        return of(x, y);
    }

    public final static HashMap<String, AspectRatio> CACHE = new HashMap<>(16);

    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Converts to a floating point representation.
     * @return a float value
     */
    public float toFloat() {
        return (float) width / height;
    }

    @Override
    public int compareTo(Object object) {
        AspectRatio other = (AspectRatio) object;
        if (equals(other)) return 0;
        // Unequal ratios never compare as 0, even when their float values match.
        return toFloat() - other.toFloat() > 0 ? 1 : -1;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (this == object) return true;
        if (object instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) object;
            return this.width == ratio.width && this.height == ratio.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the 16-bit halves of width, then XORs height; 16:9 gives 1048576 ^ 9 = 1048585.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + ":" + height;
    }
}
