/*
 * Maps LIGHT, LIGHT_CUSTOM and DARK to 1, 2 and 3 by ordinal in both arrays; for example, index
 * DARK.ordinal() reads 3.
 */
package com.yandex.strannik.internal.ui.widget;

import com.yandex.strannik.api.PassportTheme;

/**
 * Ordinal lookup tables for switches over {@link PassportTheme}.
 */
public final class ThemeSwitchMap {
    /**
     * Sized from values().length, so any other theme constant indexes within bounds and reads 0.
     */
    public static final int[] $SwitchMap$com$yandex$strannik$api$PassportTheme = new int[PassportTheme.values().length];
    public static final int[] $SwitchMap$com$yandex$strannik$api$PassportTheme$;

    static {
        $SwitchMap$com$yandex$strannik$api$PassportTheme[PassportTheme.LIGHT.ordinal()] = 1;
        $SwitchMap$com$yandex$strannik$api$PassportTheme[PassportTheme.LIGHT_CUSTOM.ordinal()] = 2;
        $SwitchMap$com$yandex$strannik$api$PassportTheme[PassportTheme.DARK.ordinal()] = 3;
        // The second array is created in the static block because its field has no initializer.
        $SwitchMap$com$yandex$strannik$api$PassportTheme$ = new int[PassportTheme.values().length];
        $SwitchMap$com$yandex$strannik$api$PassportTheme$[PassportTheme.LIGHT.ordinal()] = 1;
        $SwitchMap$com$yandex$strannik$api$PassportTheme$[PassportTheme.LIGHT_CUSTOM.ordinal()] = 2;
        $SwitchMap$com$yandex$strannik$api$PassportTheme$[PassportTheme.DARK.ordinal()] = 3;
    }
}
