/*
 * Pairs a required LandingInfo with an optional Integer tag; a null landing throws
 * NullPointerException at construction.
 */
package app.quarenor;

import kotlin.jvm.internal.Intrinsics;

public final class LandingEntry {
    public final LandingInfo landingInfo;
    public final Integer tag;

    public LandingEntry(LandingInfo landingInfo, Integer num) {
        if (landingInfo == null) {
            Intrinsics.checkNotNullParameter(null, "landingInfo");
            throw null;
        }
        this.landingInfo = landingInfo;
        this.tag = num;
    }
}
