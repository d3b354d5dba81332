/*
 * Uploads each path in order and then deletes the source file. Before the upload, it can copy the
 * photo into a public Pictures folder and register the copy with the media scanner. That copy
 * needs both the feature flag and storage permission; if the copy fails, the error is reported and
 * the upload still goes ahead.
 */
package app.api

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import app.drive.common.DriveSdkConfig
import app.internet.FeatureFlags
import app.keys.NoOpScanListener
import app.keys.PermissionManager
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.util.UUID

class PhotoUploader(
    private val paths: List<String>
) {

    suspend fun run() {
        // The flag is read once, so a change during the batch does not affect the remaining files.
        val saveToGallery = FeatureFlags.isSaveToGalleryEnabled()
        for (path in paths) {
            val file = File(path)
            if (saveToGallery) {
                val context = DriveSdkConfig.context()
                if (PermissionManager.Permissions.hasStoragePermission()) {
                    try {
                        val picturesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        val driveDir = File(picturesDir, "Yandex.Drive")
                        // mkdir creates only this last folder; if it fails, copyTo below throws
                        // and the error is reported.
                        if (!driveDir.exists()) driveDir.mkdir()
                        // The random name stops copyTo, which does not overwrite, from clashing
                        // with earlier copies.
                        val out = File(driveDir, "${UUID.randomUUID()}.jpg")
                        file.copyTo(out)
                        val applicationContext: Context = context.applicationContext
                        MediaScannerConnection.scanFile(
                            applicationContext,
                            arrayOf(out.absolutePath),
                            null,
                            NoOpScanListener
                        )
                    } catch (e: Throwable) {
                        // Reporting is guarded too, so a metrics failure cannot abort the loop.
                        try {
                            val msg = e.message ?: "empty message"
                            YandexMetrica.reportError(msg, e)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }

            // Upload failures are ignored; the source file is removed either way.
            runCatching {
                val photo = file.readBytes()
                CoreService.instance.uploadPhoto("/api/yandex/photo/upload", emptyMap(), photo)
            }
            file.delete()
        }
    }
}
