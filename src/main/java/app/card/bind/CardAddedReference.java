/*
 * Kotlin function reference bound to a CardsListScreen that forwards a (Boolean, Intent) call to
 * that screen's onCardAdded. The name, owner and signature overrides describe that target for
 * Kotlin reflection.
 */
package app.card.bind;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class CardAddedReference extends FunctionReference implements Function2 {
    public CardAddedReference(CardsListScreen receiver) {
        super(2, receiver);
    }
    @Override
    public final String getName() {
        return "onCardAdded";
    }
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CardsListScreen.class);
    }
    @Override
    public final String getSignature() {
        // This JVM descriptor means a boolean and an Intent go in and void comes out, matching
        // onCardAdded(boolean, Intent).
        return "onCardAdded(ZLandroid/content/Intent;)V";
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        boolean added = ((Boolean)p1).booleanValue();
        Intent data = (Intent)p2;

        ((CardsListScreen) this.receiver).onCardAdded(added, data);
        return Unit.INSTANCE;
    }
}
