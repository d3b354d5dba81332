package app.trip.list.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.mapkit.mapview.MapView;

import app.resources2.CarInfo;
import app.resources2.TrackedTrip;
import app.resources2.TripDetails;
import app.resources2.ViewIds;
import app.trips.mapimage.GlideImageConverter;
import app.trips.mapimage.ImageLoadSource;
import app.trips.mapimage.MapScreenshooter;
import app.trips.service.loader.TripLoadListener;
import app.trips.service.loader.TripLoader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * A trip sent in a chat (app.chat.bubble.TripMessageViewHolder): the trip cell's views (map, map
 * image, time, car, plate, price, as in view_item_trip) under the message's trip view, filled once
 * loadOrder's trip has loaded; detailsShimmer runs over the details until then. The map image is
 * drawn from the track and saved as in the history (TripViewHolder), under the chat's order id as
 * the cache key.
 */
public final class TripViewBinder implements LoadCallback, ImageLoadSource, TripLoadListener {
    public final TripLoader tripLoader;
    public final GlideImageConverter mapImageLoader;
    public final String cacheKey;
    public final ShimmerFrameLayout detailsShimmer;
    public final MapView mapView;
    public final ImageView mapImage;
    public final TextView timeView;
    public final TextView priceView;
    public final TextView modelView;
    public final TextView plateView;
    public final MapScreenshooter screenshooter;
    /** The session asked for last; null before the first loadOrder. */
    public String sessionId;

    public TripViewBinder(View tripView, TripLoader tripLoader, GlideImageConverter mapImageLoader, String cacheKey) {
        this.tripLoader = tripLoader;
        this.mapImageLoader = mapImageLoader;
        this.cacheKey = cacheKey;
        this.detailsShimmer = tripView.findViewById(ViewIds.shimmer);
        this.mapView = tripView.findViewById(ViewIds.map);
        this.mapImage = tripView.findViewById(ViewIds.map_image);
        this.timeView = tripView.findViewById(ViewIds.time);
        this.priceView = tripView.findViewById(ViewIds.price);
        this.modelView = tripView.findViewById(ViewIds.model);
        this.plateView = tripView.findViewById(ViewIds.plate);
        // The screenshot's log key is the session being drawn.
        this.screenshooter = new MapScreenshooter(this.mapView, () -> {
            String shown = TripViewBinder.this.sessionId;
            return shown != null ? shown : "";
        });
    }

    /** The saved map image of the trip: one file per cache key and session. */
    public final File imageFile(String sessionId) {
        String prefix = this.cacheKey != null ? this.cacheKey + "_" : "";
        return new File(this.mapImageLoader.cacheDir, prefix + sessionId + ".webp");
    }

    /**
     * Shows the trip of this session: the details are cleared until it loads, a saved map image is
     * shown at once, and the trip is asked of the loader (its answer fills the details and, without
     * a saved image, draws the map).
     */
    public final void loadOrder(String sessionId) {
        this.tripLoader.removeListener(this);
        this.sessionId = sessionId;
        this.timeView.setText(null);
        this.modelView.setText(null);
        this.plateView.setText(null);
        this.priceView.setText(null);
        this.mapView.setVisibility(View.VISIBLE);
        this.mapView.getMap().getMapObjects().clear();
        this.screenshooter.setVisible(false);
        if (sessionId == null) {
            this.mapImageLoader.clearView(this.mapImage);
            return;
        }
        this.mapImageLoader.load(imageFile(sessionId), this.mapImage, this.screenshooter, this);
        this.tripLoader.loadTrip(sessionId, this);
    }

    @Override
    public void onTripLoaded(TrackedTrip trackedTrip) {
        TripDetails trip = trackedTrip.tripDetails;
        if (!Intrinsics.areEqual(this.sessionId, trip.sessionId)) {
            return;
        }
        CarInfo car = trip.carInfo;
        this.modelView.setText(car != null ? car.displayName : null);
        this.plateView.setText(car != null ? car.plateNumber : null);
        this.timeView.setText(d.i.a.b.e.r.f.a(trip.start, this.timeView.getContext(), null, 2));
        this.priceView.setText(trip.price != null ? trip.price.getFormattedAmount() : null);
        this.detailsShimmer.stopShimmer();
        this.detailsShimmer.setVisibility(View.GONE);
        // A saved image needs no drawing; otherwise the track goes on the map for the screenshooter.
        if (imageFile(trip.sessionId).exists() || trackedTrip.track == null) {
            return;
        }
        TripViewHolder.drawTrack(this.mapView, trackedTrip);
        this.screenshooter.setVisible(true);
    }

    @Override
    public void onTripLoadFailed() {
        this.detailsShimmer.stopShimmer();
        this.detailsShimmer.setVisibility(View.GONE);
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
