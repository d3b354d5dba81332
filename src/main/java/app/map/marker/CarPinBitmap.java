/*
 * Decodes the large car pin resource once, on first use of the class; the field holds null if
 * decoding fails.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;

public final class CarPinBitmap {
    public static final Bitmap image = BitmapFactory.decodeResource(DriveSdkConfig.companion.getContext().getResources(), DrawableIds.car_pin_large);
}
