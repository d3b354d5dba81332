/*
 * Runs on the main thread after ScreenshotSaveCoroutine's save attempt, cancelling any conversion
 * on the callback's view and then loading the file into it.
 */
package app.trips.mapimage

internal class ScreenshotDeliveryCoroutine(private val owner: ScreenshotSaveCoroutine) {
    fun deliver() {
        val callback = owner.callback
        val converter = callback.converter
        converter.cancelConversion(callback.view)

        val request = converter.buildBitmapRequest(converter.requestManager, callback.file)
        
        // No listener is attached when callback.src is null.
        val listener = callback.src?.let { source ->
            LoadResultListener(source)
        }
        
        request.listener(listener)
        request.into(callback.view)
    }
}
