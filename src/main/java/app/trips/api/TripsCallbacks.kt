package app.trips.api

import app.api.ResultCallbacks
import app.resources2.TrackedTrip

/** The completion of a fines request, as its result handler ([FinesResultLambda]) calls it. */
typealias GetFinesCoroutine = ResultCallbacks

/** The completion of a trip-track request, as its result handler ([TripResultHandler]) calls it. */
class GetTripCoroutine(private val completion: (TrackedTrip?) -> Unit) {
    fun onLoaded(value: Any?) {
        completion(value as TrackedTrip?)
    }
}
