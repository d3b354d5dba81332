/*
 * Binds CardsListScreen's onDelete(String) as a Kotlin function reference. Invoking it shows the
 * screen's loader, records whether the card is the default one, and asks Wallet to unbind the
 * card, with CardListLoader handling the reply.
 */
package app.card.bind;

import app.accounts.Wallet;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DeleteCardRef extends FunctionReference implements Function1 {
    public DeleteCardRef(CardsListScreen owner) {
        super(1, owner);
    }

    @Override
    public final String getName() {
        return "onDelete";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CardsListScreen.class);
    }

    @Override
    public final String getSignature() {
        return "onDelete(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object o1) {
        String cardId = (String) o1;
        CardsListScreen screen = (CardsListScreen) this.receiver;
        screen.showLoader();
        // CardListLoader makes its UI updates through this weak reference and returns early once
        // the screen is collected.
        WeakReference reference = new WeakReference<>(screen);
        // This is captured before the unbind call, so that after removal CardListLoader can decide
        // whether to make another card active.
        boolean isDefault = screen.isDefaultCard(cardId);
        Wallet.INSTANCE.unbindCard(cardId, new CardListLoader(screen, reference, cardId, isDefault));
        return Unit.INSTANCE;
    }
}
