package app.card.bind;

import java.lang.ref.WeakReference;

/**
 * What the sign-in answer of "attach a card" on the cards list needs (AuthResultHandler): the
 * screen to hand the new card to and the weak reference it is read through while the screen lives.
 */
public final class AuthCallbackHolder {
    public final CardsListScreen screen;
    public final WeakReference<CardsListScreen> screenRef;

    public AuthCallbackHolder(CardsListScreen screen, WeakReference<CardsListScreen> screenRef) {
        this.screen = screen;
        this.screenRef = screenRef;
    }
}
