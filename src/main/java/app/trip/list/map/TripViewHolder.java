package app.trip.list.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.mapview.MapView;

import app.carousel.adapter.ItemViewHolder;
import app.cars.map.BoundingBoxAccumulator;
import app.location.ui.ViewClickRelay;
import app.resources2.CarInfo;
import app.resources2.TrackedTrip;
import app.resources2.TripDetails;
import app.resources2.ViewIds;
import app.trip.list.TripListItem;
import app.trips.mapimage.GlideImageConverter;
import app.trips.mapimage.ImageLoadSource;
import app.trips.mapimage.MapScreenshooter;
import app.trips.service.loader.TripLoadListener;
import app.trips.service.loader.TripLoader;
import app.welledex.model.CarAreaShape;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * A trip cell of the history (TripsAdapter): the car, its plate, the start time, the price and the
 * trip's map image. The image is drawn once on the cell's map from the trip's track, saved under the
 * list's cache key and shown from the file afterwards. A click on the cell hands the trip to
 * tripsInput; in a sendable list the send button hands it to sendInput.
 */
public final class TripViewHolder extends ItemViewHolder<Object> implements LoadCallback, ImageLoadSource, TripLoadListener {
    public final TripLoader tripLoader;
    public final GlideImageConverter mapImageLoader;
    public final String cacheKey;
    public final ViewClickRelay<TripDetails> tripsInput;
    public final ViewClickRelay<TripDetails> sendInput;
    public final MapView mapView;
    public final ImageView mapImage;
    public final TextView timeView;
    public final TextView priceView;
    public final TextView modelView;
    public final TextView plateView;
    public final View sendView;
    public final MapScreenshooter screenshooter;
    /** The trip shown now; null before the first bind. */
    public TripDetails details;

    public TripViewHolder(View itemView, TripLoader tripLoader, GlideImageConverter mapImageLoader, String cacheKey,
                          ViewClickRelay<TripDetails> tripsInput, ViewClickRelay<TripDetails> sendInput) {
        super(itemView);
        this.tripLoader = tripLoader;
        this.mapImageLoader = mapImageLoader;
        this.cacheKey = cacheKey;
        this.tripsInput = tripsInput;
        this.sendInput = sendInput;
        this.mapView = itemView.findViewById(ViewIds.map);
        this.mapImage = itemView.findViewById(ViewIds.map_image);
        this.timeView = itemView.findViewById(ViewIds.time);
        this.priceView = itemView.findViewById(ViewIds.price);
        this.modelView = itemView.findViewById(ViewIds.model);
        this.plateView = itemView.findViewById(ViewIds.plate);
        this.sendView = itemView.findViewById(ViewIds.send);
        // The screenshot's log key is the session of the trip being drawn.
        this.screenshooter = new MapScreenshooter(this.mapView, () -> {
            TripDetails shown = TripViewHolder.this.details;
            return shown != null ? shown.sessionId : "";
        });
        if (this.sendView != null && sendInput == null) {
            this.sendView.setVisibility(View.GONE);
        }
    }

    /** The saved map image of the trip: one file per list cache key and session. */
    public final File imageFile(TripDetails trip) {
        String prefix = this.cacheKey != null ? this.cacheKey + "_" : "";
        return new File(this.mapImageLoader.cacheDir, prefix + trip.sessionId + ".webp");
    }

    @Override
    public void bind(Object item) {
        final TripDetails trip = ((TripListItem.TripItem) item).tripDetails;
        this.details = trip;
        CarInfo car = trip.carInfo;
        this.modelView.setText(car != null ? car.displayName : null);
        this.plateView.setText(car != null ? car.plateNumber : null);
        this.timeView.setText(d.i.a.b.e.r.f.a(trip.start, this.itemView.getContext(), null, 2));
        this.priceView.setText(trip.price != null ? trip.price.getFormattedAmount() : null);
        this.tripsInput.bind(this.itemView, () -> trip);
        if (this.sendInput != null && this.sendView != null) {
            this.sendInput.bind(this.sendView, () -> trip);
        }
        // A saved image is shown at once; otherwise the map is drawn from the track and saved.
        File file = imageFile(trip);
        this.mapView.setVisibility(View.VISIBLE);
        this.mapView.getMap().getMapObjects().clear();
        this.screenshooter.setVisible(false);
        this.mapImageLoader.load(file, this.mapImage, this.screenshooter, this);
        if (!file.exists()) {
            this.tripLoader.loadTrip(trip.sessionId, this);
        }
    }

    @Override
    public void unbind() {
        this.tripLoader.removeListener(this);
        this.mapImageLoader.clearView(this.mapImage);
        this.details = null;
    }

    /** Draws the trip's track on the map, alone, with the camera fitted to it. */
    static void drawTrack(MapView mapView, TrackedTrip trackedTrip) {
        MapObjectCollection objects = mapView.getMap().getMapObjects();
        objects.clear();
        BoundingBoxAccumulator bounds = new BoundingBoxAccumulator();
        for (CarAreaShape segment : trackedTrip.track.segments) {
            Polyline line = new Polyline(segment.points);
            objects.addPolyline(line);
            bounds.include(line);
        }
        BoundingBox box = bounds.boundingBox;
        if (box != null) {
            mapView.getMap().move(mapView.getMap().cameraPosition(box));
        }
    }

    /** The track arrived: it is drawn on the cell's map, which the screenshooter then saves. */
    @Override
    public void onTripLoaded(TrackedTrip trackedTrip) {
        TripDetails shown = this.details;
        if (shown == null || !Intrinsics.areEqual(shown.sessionId, trackedTrip.tripDetails.sessionId) || trackedTrip.track == null) {
            return;
        }
        drawTrack(this.mapView, trackedTrip);
        // The map objects are in place: the screenshot may be taken once the tiles are loaded.
        this.screenshooter.setVisible(true);
    }

    @Override
    public void onTripLoadFailed() {
        this.mapImage.setImageDrawable(null);
    }

    /** The saved image is shown: the live map under it is no longer needed. */
    @Override
    public void onLoaded() {
        this.mapView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadFailed() {
        this.mapImage.setImageDrawable(null);
    }
}
