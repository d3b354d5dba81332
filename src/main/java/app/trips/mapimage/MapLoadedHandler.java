/*
 * Map-loaded callback that MapScreenshooter.start installs for one request. It marks the tiles as
 * loaded and launches the conversion once the map view has a size; until then it waits on the
 * screenshooter's layout listener.
 */
package app.trips.mapimage;

import com.yandex.mapkit.map.MapLoadStatistics;
import com.yandex.mapkit.map.MapLoadedListener;
import com.yandex.mapkit.mapview.MapView;

public final class MapLoadedHandler implements MapLoadedListener {
    public final MapScreenshooter screenshooter;
    public final MapScreenshooter.MapDrawData drawData;
    public final ConversionRequest request;

    public MapLoadedHandler(MapScreenshooter screenshooter, MapScreenshooter.MapDrawData mapDrawData, ConversionRequest request) {
        this.screenshooter = screenshooter;
        this.drawData = mapDrawData;
        this.request = request;
    }

    public final void onMapLoaded(MapLoadStatistics mapLoadStatistics) {
        if (mapLoadStatistics == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Unregisters itself so it fires only once per start.
        this.screenshooter.mapView.getMap().setMapLoadedListener(null);
        // The tiles are in, so the camera-nudging task is no longer needed.
        this.screenshooter.renderQueue.cancel(this.screenshooter.startAction);
        this.drawData.tilesLoaded = true;
        MapView mapView = this.screenshooter.mapView;
        // A zero width or height means the view is not laid out yet. The layout listener launches
        // once both become non-zero.
        if (!(mapView.height() == 0 || mapView.width() == 0)) {
            this.screenshooter.launchConversion(this.request, this.drawData);
        } else {
            this.screenshooter.mapView.addOnLayoutChangeListener(this.screenshooter.layoutListener);
        }
    }
}
