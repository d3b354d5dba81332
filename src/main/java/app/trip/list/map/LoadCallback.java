package app.trip.list.map;

/**
 * What a trip's map image is loaded for (the ImageLoadSource the Glide listeners of
 * app.trips.mapimage report to): told when the image is shown and when it could not be loaded.
 */
public interface LoadCallback {
    void onLoaded();

    void onLoadFailed();
}
