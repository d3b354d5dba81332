// Stand-in for the sign-in SDK's identifier screen state contract, missing from this checkout.
package com.yandex.passport.internal.ui.domik.identifier;

public final class IdentifierState {
    private IdentifierState() {
    }

    public interface Listener {
    }
}
