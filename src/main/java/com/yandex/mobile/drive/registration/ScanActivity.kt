/*
 * Launches and configures the scan screen on top of BaseScanActivity. Construction may register a
 * selfie verifier and creates one ScanState, which createScanState returns on every call.
 * createIntent forwards every scan option through factory.putScanExtras, so callers never build
 * the extras themselves.
 */
package com.yandex.mobile.drive.registration

import android.content.Context
import android.content.Intent
import app.camera.ScanMeta
import scanner.BaseScanActivity
import scanstate.ScanState
import facedetection.FaceDetector
import facedetection.VideoCreateStrategy

internal class ScanActivity : BaseScanActivity() {

    /**
     * Runs for each new instance, and before scanState is set, because Kotlin runs initializers in
     * declaration order. When the detector is not available, nothing is registered.
     */
    init {
        val faceDetector = FaceDetector()
        if (faceDetector.isAvailable) {
            factory.registerSelfieVerifier(faceDetector::verifySelfie)
        }
    }

    private val scanState = ScanState()

    override fun createScanState(): ScanState = scanState

    companion object {
        fun createIntent(
            context: Context,
            photoMeta: List<ScanMeta>,
            videoCreateStrategy: VideoCreateStrategy,
            isChatService: Boolean,
            isFaceDetectorEnabled: Boolean,
            permissionMessage: String?,
            noFaceSelfieAlertTitle: String?,
            noFaceSelfieAlertSubtitle: String?,
        ): Intent {
            return factory.putScanExtras(
                intent = Intent(context, ScanActivity::class.java),
                photoMeta = photoMeta,
                videoCreateStrategy = videoCreateStrategy,
                isChatService = isChatService,
                isFaceDetectorEnabled = isFaceDetectorEnabled,
                permissionMessage = permissionMessage,
                noFaceSelfieAlertTitle = noFaceSelfieAlertTitle,
                noFaceSelfieAlertSubtitle = noFaceSelfieAlertSubtitle,
            )
        }
    }
}
