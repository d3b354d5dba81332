/*
 * An immutable value object holding a mode, a caption name, an optional caption description and a
 * selfie flag. The constructor rejects a null mode or caption name before storing anything.
 * equals, hashCode and toString all draw on the same four fields, so two instances built from
 * equal arguments compare equal and hash alike.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class ScanMeta {

    public final String mode;
    public final String captionTextName;
    public final String captionTextDesc;
    public final boolean isSelfie;

    /**
     * captionTextDesc is never checked and may be null; equals uses the null-tolerant
     * Intrinsics.areEqual, and hashCode treats null as 0.
     */
    public ScanMeta(
            String mode,
            String captionTextName,
            String captionTextDesc,
            boolean isSelfie
    ) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(captionTextName, "captionTextName");
        this.mode = mode;
        this.captionTextName = captionTextName;
        this.captionTextDesc = captionTextDesc;
        this.isSelfie = isSelfie;
    }

    public final String getMode() {
        return this.mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScanMeta) {
                ScanMeta other = (ScanMeta) o;
                if (Intrinsics.areEqual(mode, other.mode)
                        && Intrinsics.areEqual(captionTextName, other.captionTextName)
                        && Intrinsics.areEqual(captionTextDesc, other.captionTextDesc)
                        && isSelfie == other.isSelfie) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((h(mode)*31 + h(name))*31 + h(desc))*31 + selfie, where null counts as 0 and
        // int overflow wraps. For mode "a" (97), name "b" (98), a null desc and isSelfie true, the
        // steps are 3007, 96255, 2983905 and then 2983906.
        int result = (mode != null ? mode.hashCode() : 0) * 31;
        result = (result + (captionTextName != null ? captionTextName.hashCode() : 0)) * 31;
        result = (result + (captionTextDesc != null ? captionTextDesc.hashCode() : 0)) * 31;
        int selfie = isSelfie ? 1 : 0;
        return result + (selfie != 0 ? 1 : selfie);
    }

    @Override
    public String toString() {
        return new StringBuilder("ScanMeta(mode=").append(mode).append(", captionTextName=").append(captionTextName)
                .append(", captionTextDesc=").append(captionTextDesc).append(", isSelfie=").append(isSelfie)
                .append(")").toString();
    }
}
