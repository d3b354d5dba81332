/*
 * Binds a PayCardScreen's onCardAdded(boolean, Intent) as a two-argument Kotlin function. It is
 * the callback passed with the auth intent in AuthErrorHandler. The getters give the method name,
 * its owning class and its JVM signature.
 */
package app.card.bind;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CardAddedRef extends FunctionReference implements Function2 {
    public CardAddedRef(PayCardScreen payCardScreen) {
        super(2, payCardScreen);
    }

    @Override
    public final String getName() {
        return "onCardAdded";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PayCardScreen.class);
    }

    @Override
    public final String getSignature() {
        return "onCardAdded(ZLandroid/content/Intent;)V";
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The target takes a primitive boolean, so a null first argument throws
        // NullPointerException when it is unboxed here.
        boolean booleanValue = (Boolean) o1;
        Intent intent = (Intent) o2;
        ((PayCardScreen) receiver).onCardAdded(booleanValue, intent);
        return Unit.INSTANCE;
    }
}
