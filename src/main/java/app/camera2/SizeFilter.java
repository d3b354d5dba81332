package app.camera2;

import java.util.List;

/**
 * Can filter sizes.
 */
public interface SizeFilter {
    /**
     * Filter the provided list.
     * @param list size list
     * @return a filtered list (or same depending on implementation)
     */
    List<Size> filter(List<Size> list);
}
