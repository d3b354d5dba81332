// Stand-in for the document scanner SDK's screen (scanner.BaseScanActivity): the camera scan itself (preview,
// capture, recognition) is a device host that can't be had here. What the app's subclass uses is kept: the scan
// options travel as intent extras (factory.putScanExtras) and are read back on create, the selfie verifier the
// subclass registers is kept for the selfie step, and the subclass gives the scan state.
package scanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.camera.ScanMeta
import facedetection.VideoCreateStrategy
import scanstate.ScanState

abstract class BaseScanActivity : Activity() {

    protected lateinit var state: ScanState
        private set

    protected var photoMeta: List<ScanMeta> = emptyList()
        private set

    abstract fun createScanState(): ScanState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = createScanState()
        photoMeta = factory.readPhotoMeta(intent)
    }

    class ScanFactory {

        var selfieVerifier: ((Bitmap) -> Boolean)? = null
            private set

        fun registerSelfieVerifier(verifier: (Bitmap) -> Boolean) {
            selfieVerifier = verifier
        }

        fun putScanExtras(
            intent: Intent,
            photoMeta: List<ScanMeta>,
            videoCreateStrategy: VideoCreateStrategy,
            isChatService: Boolean,
            isFaceDetectorEnabled: Boolean,
            permissionMessage: String?,
            noFaceSelfieAlertTitle: String?,
            noFaceSelfieAlertSubtitle: String?,
        ): Intent {
            intent.putExtra(EXTRA_MODES, photoMeta.map { it.mode }.toTypedArray())
            intent.putExtra(EXTRA_NAMES, photoMeta.map { it.captionTextName }.toTypedArray())
            intent.putExtra(EXTRA_DESCS, photoMeta.map { it.captionTextDesc }.toTypedArray())
            intent.putExtra(EXTRA_SELFIES, photoMeta.map { it.isSelfie }.toBooleanArray())
            intent.putExtra(EXTRA_VIDEO, videoCreateStrategy.name)
            intent.putExtra(EXTRA_CHAT, isChatService)
            intent.putExtra(EXTRA_FACE_DETECTOR, isFaceDetectorEnabled)
            intent.putExtra(EXTRA_PERMISSION_MESSAGE, permissionMessage)
            intent.putExtra(EXTRA_NO_FACE_TITLE, noFaceSelfieAlertTitle)
            intent.putExtra(EXTRA_NO_FACE_SUBTITLE, noFaceSelfieAlertSubtitle)
            return intent
        }

        fun readPhotoMeta(intent: Intent): List<ScanMeta> {
            val modes = intent.getStringArrayExtra(EXTRA_MODES) ?: return emptyList()
            val names = intent.getStringArrayExtra(EXTRA_NAMES) ?: return emptyList()
            val descs = intent.getStringArrayExtra(EXTRA_DESCS)
            val selfies = intent.getBooleanArrayExtra(EXTRA_SELFIES)
            return modes.indices.map { i ->
                ScanMeta(modes[i], names[i], descs?.getOrNull(i), selfies?.getOrNull(i) ?: false)
            }
        }
    }

    companion object {
        private const val EXTRA_MODES = "scan_photo_modes"
        private const val EXTRA_NAMES = "scan_photo_names"
        private const val EXTRA_DESCS = "scan_photo_descs"
        private const val EXTRA_SELFIES = "scan_photo_selfies"
        private const val EXTRA_VIDEO = "scan_video_strategy"
        private const val EXTRA_CHAT = "scan_chat_service"
        private const val EXTRA_FACE_DETECTOR = "scan_face_detector"
        private const val EXTRA_PERMISSION_MESSAGE = "scan_permission_message"
        private const val EXTRA_NO_FACE_TITLE = "scan_no_face_title"
        private const val EXTRA_NO_FACE_SUBTITLE = "scan_no_face_subtitle"

        @JvmStatic
        val factory = ScanFactory()
    }
}
