// Stand-in for the scanner SDK's on-device face detector (facedetection.FaceDetector): the detection model is a
// device engine that can't be had here, so the detector reports itself unavailable and the scan takes selfies
// without the check.
package facedetection

import android.graphics.Bitmap

class FaceDetector {

    val isAvailable: Boolean
        get() = false

    /** Whether the selfie shows a face; with no model loaded nothing is found. */
    fun verifySelfie(selfie: Bitmap): Boolean = isAvailable
}
