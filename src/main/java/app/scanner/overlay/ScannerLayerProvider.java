/*
 * Supplies the map object collection into which ScanAreaController adds the scan polygon.
 */
package app.scanner.overlay;

import com.yandex.mapkit.map.MapObjectCollection;

public interface ScannerLayerProvider {
    MapObjectCollection getScannerLayer();
}
