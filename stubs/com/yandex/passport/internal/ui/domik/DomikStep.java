// Stand-in for the sign-in SDK's "the flow reached a result" step, missing from this checkout.
package com.yandex.passport.internal.ui.domik;

public final class DomikStep {
    public final DomikResult result;
    public final int trackType;

    public DomikStep(DomikResult result, int trackType) {
        this.result = result;
        this.trackType = trackType;
    }
}
