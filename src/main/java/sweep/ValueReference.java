/*
 * Exposes a Registry.ValueHolder's value field as a Kotlin mutable property reference: get and set
 * cast the bound receiver and read or write the field, while the name, owner and signature
 * overrides describe it to Kotlin reflection as the property value of ValueHolder.
 */
package sweep;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ValueReference extends MutablePropertyReference0 {
    public ValueReference(Registry.ValueHolder valueHolder) {
        super(valueHolder);
    }

    @Override
    public Object get() {
        return ((Registry.ValueHolder) this.receiver).value;
    }

    @Override
    public void set(Object value) {
        ((Registry.ValueHolder) this.receiver).value = value;
    }

    @Override
    public String getName() {
        return "value";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Registry.ValueHolder.class);
    }

    @Override
    public String getSignature() {
        return "getValue()Ljava/lang/Object;";
    }
}
