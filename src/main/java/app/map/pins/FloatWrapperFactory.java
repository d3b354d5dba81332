/*
 * Builds the direction tracker's binding, a DirectionUpdater that holds the course as a float. It
 * pairs with FloatConverter, which makes the key from the same number.
 */
package app.map.pins;

public final class FloatWrapperFactory extends kotlin.jvm.internal.Lambda<DirectionUpdater> implements kotlin.jvm.functions.Function1<Number, DirectionUpdater> {
    public static final FloatWrapperFactory INSTANCE = new FloatWrapperFactory();

    public FloatWrapperFactory() {
        super(1);
    }

    @Override
    public final DirectionUpdater invoke(Number number) {
        return new DirectionUpdater(number.floatValue());
    }
}
