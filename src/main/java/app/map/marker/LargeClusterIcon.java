/*
 * Loads the large cluster background drawable once, when the class initializes, and
 * LargeClusterProvider draws it as its background.
 */
package app.map.marker;

import android.graphics.drawable.Drawable;

import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;

public final class LargeClusterIcon {
    public static final Drawable drawable = DriveSdkConfig.Companion.getApplication().getDrawable(DrawableIds.cluster_large);
}
