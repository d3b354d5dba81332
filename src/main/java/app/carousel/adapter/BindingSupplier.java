/*
 * A zero-argument Kotlin function that returns, on every call, the DiffableItem it was built with.
 */
package app.carousel.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingSupplier extends Lambda implements Function0 {
    public final DiffableItem value;

    @Override
    public Object invoke() {
        return this.value;
    }

    public BindingSupplier(DiffableItem diffableItem) {
        super(0);
        this.value = diffableItem;
    }
}
