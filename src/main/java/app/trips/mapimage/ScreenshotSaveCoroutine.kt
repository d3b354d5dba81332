package app.trips.mapimage

import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.yandex.mapkit.mapview.MapView
import d.i.a.b.e.r.f
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves a screenshot of the map view to a file, then delivers
 * the file on the main thread.
 */
class ScreenshotSaveCoroutine(
    val loader: GlideImageConverter,
    val mapView: MapView,
    val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val callback: FileConversionRequest
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body that launch runs (MapScreenshooter.launchConversion). */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // Renders the map view into a bitmap
        val bitmap = f.a(mapView)
        // A null bitmap skips encoding, but delivery still runs.
        if (bitmap != null) {
            val resource = BitmapResource(bitmap, loader.bitmapPool)
            // A failed encode deletes the file so no broken output remains.
            if (!loader.bitmapEncoder.encode(resource, file, loader.encodeOptions)) {
                file.delete()
            }
        }

        // Delivery loads into a view, so it must run on the main thread.
        withContext(Dispatchers.Main) {
            ScreenshotDeliveryCoroutine(this@ScreenshotSaveCoroutine).deliver()
        }
    }
}
