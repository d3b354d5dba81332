package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK's facades check through it that the SDK was activated before a call. */
public class ComponentFactory {
    private final SdkFacade sdkFacade;

    public ComponentFactory(SdkFacade sdkFacade) {
        this.sdkFacade = sdkFacade;
    }

    public void checkActivated() {
        if (!sdkFacade.isInitialized()) {
            throw new IllegalStateException("Metrica is not activated: call activate first.");
        }
    }
}
