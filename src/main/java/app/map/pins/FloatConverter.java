/*
 * Key function of the direction tracker, taking courses as Float values. A null number throws at
 * floatValue.
 */
package app.map.pins;

public final class FloatConverter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<Number, Float> {
    public static final FloatConverter INSTANCE = new FloatConverter();

    public FloatConverter() {
        super(1);
    }

    @Override
    public final Float invoke(Number number) {
        return Float.valueOf(number.floatValue());
    }
}
