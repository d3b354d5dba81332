package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK's mail (IMAP) sign-in router (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: its two buttons run the two actions of the step it was made for.
public class GimapRouter {
    public final Runnable firstAction;
    public final Runnable secondAction;

    public GimapRouter(Runnable firstAction, Runnable secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    public static void onFirstAction(GimapRouter router) {
        router.firstAction.run();
    }

    public static void onSecondAction(GimapRouter router) {
        router.secondAction.run();
    }
}
