/*
 * An empty class that only implements MarkerImages.ImageLoadListener.
 */
package app.map.marker;

import app.drive.common.MarkerImages;

public final class PlainPinStyle implements MarkerImages.ImageLoadListener {
}
