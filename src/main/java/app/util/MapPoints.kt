package app.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Property
import android.view.View
import app.welledex.model.GeoPoint
import com.yandex.mapkit.geometry.Point

// Map helpers of the address picker: the app's GeoPoint and the map's Point are the same
// latitude/longitude pair, and animatorOf builds one animator over several properties of a view.

fun GeoPoint.toPoint(): Point = Point(latitude, longitude)

fun Point.toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)

fun animatorOf(view: View): ViewAnimator = ViewAnimator(view)

/** Collects target values of a view's float properties and animates them together. */
class ViewAnimator(private val view: View) {
    private val values = mutableListOf<PropertyValuesHolder>()
    private var duration: Long = 300L

    fun alphaTo(property: Property<View, Float>, value: Float): ViewAnimator {
        values.add(PropertyValuesHolder.ofFloat(property, value))
        return this
    }

    fun setDuration(duration: Long): ViewAnimator {
        this.duration = duration
        return this
    }

    fun start(): Animator =
        ObjectAnimator.ofPropertyValuesHolder(view, *values.toTypedArray()).also {
            it.duration = duration
            it.start()
        }
}
