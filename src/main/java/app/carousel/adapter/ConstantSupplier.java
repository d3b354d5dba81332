/*
 * A zero-argument Kotlin function that returns the object it was built with; BaseListAdapter uses
 * it to hand each row's item to its relay.
 */
package app.carousel.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSupplier extends Lambda implements Function0 {
    public final Object value;

    @Override
    public final Object invoke() {
        return this.value;
    }

    public ConstantSupplier(Object value) {
        super(0);
        this.value = value;
    }
}
