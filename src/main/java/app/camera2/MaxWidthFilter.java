package app.camera2;

/**
 * A filter that accepts sizes with width not greater than a maxWidth value.
 */
public final class MaxWidthFilter implements SizeConstraint {

    public final int mMaxWidth;

    public MaxWidthFilter(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    @Override
    public boolean accepts(Size size) {
        // The bound is inclusive: a width equal to the maximum passes.
        return size.width <= mMaxWidth;
    }
}
