package app.camera2;

/**
 * A filter that accepts sizes with height not greater than a maxHeight value.
 */
public final class MaxHeightFilter implements SizeConstraint {

    public final int mMaxHeight;

    public MaxHeightFilter(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    @Override
    public boolean accepts(Size size) {
        // The bound is inclusive: a height equal to the maximum passes.
        return size.height <= mMaxHeight;
    }
}
