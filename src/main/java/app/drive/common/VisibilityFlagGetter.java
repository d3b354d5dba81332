/*
 * Zero-argument function objects for CarVisibility's two lazy flags, told apart by index.
 */
package app.drive.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VisibilityFlagGetter extends Lambda implements Function0 {
    public static final VisibilityFlagGetter locationGetter = new VisibilityFlagGetter(0);
    public static final VisibilityFlagGetter numberGetter = new VisibilityFlagGetter(1);
    public final int index;

    public VisibilityFlagGetter(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // Index 0 calls refreshSettings and index 1 calls resetSettings, each only for its side
        // effect; both return false whatever the result, and any other index throws a
        // NullPointerException.
        if (index == 0) {
            AppPrefs.INSTANCE.refreshSettings();
            return false;
        }
        if (index == 1) {
            AppPrefs.INSTANCE.resetSettings();
            return false;
        }
        throw null;
    }
}
