/*
 * Two pixel sizes, converted once from 236 dp and 106 dp.
 */
package app.drive.fueling;

import app.Dimens;

public final class MapSizes {
    public static final int LARGE_SIZE = (int) Dimens.dp(236);
    public static final int SMALL_SIZE = (int) Dimens.dp(106);
}
