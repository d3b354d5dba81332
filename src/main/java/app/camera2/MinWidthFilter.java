package app.camera2;

/**
 * A filter that accepts sizes with width not smaller than a minWidth value.
 */
public final class MinWidthFilter implements SizeConstraint {

    public final int mMinWidth;

    public MinWidthFilter(int minWidth) {
        mMinWidth = minWidth;
    }

    @Override
    public boolean accepts(Size size) {
        // The bound is inclusive: a width equal to the minimum passes.
        return size.width >= mMinWidth;
    }
}
