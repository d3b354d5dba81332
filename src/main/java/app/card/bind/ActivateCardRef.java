/*
 * Wraps the onActive method of a given CardsListScreen as a one-argument Kotlin function, so code
 * that expects a Function1 can call it with a card id. The name, owner and signature getters
 * describe the referenced method for Kotlin reflection.
 */
package app.card.bind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ActivateCardRef extends FunctionReference implements Function1 {
    public ActivateCardRef(CardsListScreen cardsListScreen) {
        super(1, cardsListScreen);
    }

    @Override
    public final String getName() {
        return "onActive";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CardsListScreen.class);
    }

    @Override
    public final String getSignature() {
        return "onActive(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object o1) {
        String cardId = (String) o1;
        // The screen bound in the constructor is passed along with the card id.
        CardsListScreen.onActive((CardsListScreen) receiver, cardId);
        return Unit.INSTANCE;
    }
}
