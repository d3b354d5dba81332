// Stand-in for the scanner SDK's choice of how a selfie video is made (facedetection.VideoCreateStrategy):
// no video, or recorded from the camera's frames while the selfie is taken.
package facedetection

enum class VideoCreateStrategy {
    NONE,
    RECORD_FRAMES,
}
