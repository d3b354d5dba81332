/*
 * Decodes the small cluster bitmap once, when the class initializes, and SmallClusterProvider
 * draws it behind the count.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;

public final class SmallClusterIcon {
    public static final Bitmap icon = BitmapFactory.decodeResource(DriveSdkConfig.Companion.getApplication().getResources(), DrawableIds.cluster_small);
}
