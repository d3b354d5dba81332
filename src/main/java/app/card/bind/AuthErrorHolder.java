package app.card.bind;

import java.lang.ref.WeakReference;

/**
 * What the sign-in answer of "attach a card" on the pay screen needs (AuthErrorHandler): the
 * screen to hand the new card to and the weak reference it is read through while the screen lives.
 */
public final class AuthErrorHolder {
    public final PayCardScreen screen;
    public final WeakReference<PayCardScreen> screenRef;

    public AuthErrorHolder(PayCardScreen screen, WeakReference<PayCardScreen> screenRef) {
        this.screen = screen;
        this.screenRef = screenRef;
    }
}
