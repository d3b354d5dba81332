package app.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.transition.TransitionManager
import app.R
import app.ScreenActivity
import app.keys.PermissionManager
import app.screens.doc.BaseScreen
import app.ui.util.tap
import app.ui.util.tapDelayed
import com.otaliastudios.cameraview.Audio
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.Facing
import com.otaliastudios.cameraview.Gesture
import com.otaliastudios.cameraview.GestureAction
import com.otaliastudios.cameraview.SessionType
import com.yandex.mobile.drive.view.Loader
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import d.i.a.b.e.r.f
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class ScanScreen(
        c: ScreenActivity,
        private val firstPhotoMeta: ScanMeta,
        private val retakePhoto: ScanMeta?,
        private val timerEnabled: Boolean = false,
        private val saveAsBase64: Boolean = false,
        private val onDone: (List<Uri>)->Unit = NoOpListConsumer,
        onPhotoOk: ((List<Uri>) -> Unit)? = null
) : BaseScreen(c) {

    override val view: View = LayoutInflater.from(c.applicationContext).inflate(R.layout.activity_scan, c.container, false)

    private var countdownTimer: FrameRecorder? = null
    private var photoCache: BlurRenderer? = null

    private var cameraShown = false
    private val isCapturing = AtomicBoolean(false)
    private val savedPaths = ArrayList<String>()

    private val pendingTimers = HashMap<String, FrameRecorder>()
    /**
     * Two photos when a retake meta is supplied, otherwise one.
     */
    private val maxPhotos = if (retakePhoto != null) 2 else 1

    private val cameraStartRunnable = CameraRestartTask(this)
    private var onCleanup: ()->Unit = SupportLambda.SECOND

    init {
        @Suppress("UNUSED_VARIABLE")
        val lazyInit = CameraLibraryLoader.librariesLazy

        // Listeners hold the screen weakly, so they do not keep it alive after it is released.
        val weakThis = WeakReference(this)
        val restarted = Ref.BooleanRef()
        restarted.element = false

        // The handler id selects which camera action runs on click.
        view.findViewById<AppCompatTextView>(R.id.retake).tapDelayed(CameraActionHandler(1, weakThis))

        view.findViewById<AppCompatTextView>(R.id.photoOk).tapDelayed(PhotosReadyAction(this, weakThis, restarted, onPhotoOk))

        // The turn button is shown only when the first photo is a selfie.
        if (!firstPhotoMeta.isSelfie) {
            view.findViewById<View>(R.id.turn).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.turn).tap(CameraActionHandler(2, weakThis))
        }

        view.findViewById<View>(R.id.torch).tap(CameraActionHandler(3, weakThis))

        view.findViewById<CameraView>(R.id.camera).apply {
            setAudio(Audio.OFF)
            setFacing(if (firstPhotoMeta.isSelfie) Facing.FRONT else Facing.BACK)
            setSessionType(SessionType.PICTURE)
            mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER)
            a(CameraEventListener(weakThis))
            a(CameraRefHolder(weakThis))
        }

        view.findViewById<View>(R.id.take).tapDelayed(CameraActionHandler(4, weakThis))

        view.findViewById<View>(R.id.cameraClose).tapDelayed(CameraActionHandler(5, weakThis))

        view.findViewById<View>(R.id.permissionClose).tapDelayed(CameraActionHandler(0, weakThis))

        view.findViewById<View>(R.id.settings).tapDelayed(SupportLambda.FIRST)
    }


    override fun onBackPressed(): Boolean {
        activity()?.let { act ->
            if (maxPhotos > 1 && savedPaths.isNotEmpty() && savedPaths.size <= maxPhotos) {
                val weakThis = WeakReference(this)
                act.alertDialog2.showDialog(R.string.camera_photo_removal_title, positiveButton = R.string.yes, positiveListener = {
                    weakThis.get()?.activity()?.popScreen(true)
                }, negativeButton = R.string.no)
                return true
            }
        }

        return false
    }


    override fun release() {
        // busy is set before any bitmap is recycled. Cached bitmaps that are already recycled are
        // skipped.
        photoCache?.let { pc ->
            pc.busy.set(true)
            pc.canvas = null
            pc.bitmap?.recycle()
            pc.bitmap = null
            for (i in 0 until pc.bitmapCache.size()) {
                val bm = pc.bitmapCache.valueAt(i)
                if (!bm.isRecycled) {
                    bm.recycle()
                }
            }
            pc.bitmapCache.clear()
        }
        photoCache = null
        view.findViewById<CameraView>(R.id.camera).d()
        System.gc()
    }


    override fun onResume() {
        activity()?.hideSystemUi()

        val pm = PermissionManager.instance
        if (pm.hasCameraPermission()) {
            showCamera()
        } else {
            showPermissionRequest()
            val weakThis = WeakReference(this)
            // The result may arrive after the screen is gone; it is ignored then.
            PermissionManager.instance.startCamera { ok ->
                val scan = weakThis.get() ?: return@startCamera
                if (ok) {
                    scan.showCamera()
                } else {
                    scan.showPermissionRequest()
                }
            }
        }
    }


    override fun onPause() {
        // The delayed camera start is cancelled so it cannot fire after pause.
        view.removeCallbacks(cameraStartRunnable)
        // onCleanup runs once and is then replaced with a no-op, so a second pause deletes
        // nothing.
        onCleanup()
        onCleanup = {}
        setCameraVisible(false)
        activity()?.showSystemUi()
        stopCamera()
    }


    private fun savePhoto(imageBytes: ByteArray, saveTo: File): String {
        // The image is decoded with EXIF rotation applied and re-encoded as JPEG at quality 90. If
        // decoding returns null or throws, the original bytes are written unchanged.
        val bytes = try {
            ExifRotator.instance.decodeRotated(imageBytes)?.let { bm ->
                ByteArrayOutputStream().use { baos ->
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                    baos.toByteArray()
                }
            }
        } catch (t: Throwable) {
            f.b(t)
            null
        } ?: imageBytes

        bytes.let { b ->
            if (saveAsBase64) {
                // NO_WRAP keeps the encoded file on a single line with no line breaks.
                val content = Base64.encodeToString(b, Base64.NO_WRAP)
                saveTo.writeText(content)
            } else {
                saveTo.writeBytes(b)
            }
        }
        val savedPath = saveTo.absolutePath
        // The path is recorded only after the write succeeds; a write error throws before this
        // line.
        savedPaths.add(savedPath)
        return savedPath
    }


    private fun deletePhoto(filePath: String) {
        File(filePath).let { savedFile ->
            if (savedFile.exists()) {
                savedFile.delete()
            }
        }
        // The path is dropped from the list even when the file was already gone.
        savedPaths.remove(filePath)
    }


    private fun setCameraVisible(on: Boolean) {
        cameraShown = on
        // When on, the camera copies cameraGroup's visibility instead of forcing VISIBLE, so it
        // stays hidden while the permission group is showing.
        view.findViewById<CameraView>(R.id.camera).visibility = if (on) view.findViewById<Group>(R.id.cameraGroup).visibility else View.GONE
    }


    /**
     * Runs on the main thread. The timer is taken and cleared before stopCamera(), so stopCamera()
     * does not delete the frames of the shot being saved.
     */
    private fun onPicture(imageData: ByteArray) {
        GlobalScope.launch(Dispatchers.Main) {
            val recorder = countdownTimer
            countdownTimer = null
            stopCamera()
            view.findViewById<View>(R.id.take).visibility = View.GONE
            view.findViewById<Loader>(R.id.hud).visibility = View.VISIBLE
            // The index is the number of photos already saved, so files are named "photo0",
            // "photo1". After a deletion the same name is reused and overwritten.
            val index = savedPaths.size
            // The first shot uses firstPhotoMeta; later shots use retakePhoto when one was given.
            val meta = if (savedPaths.isEmpty()) {
                firstPhotoMeta
            } else {
                retakePhoto ?: firstPhotoMeta
            }
            val mode = meta.mode

            // On failure, this shot's frames, timer entry and path are dropped, and savedPath
            // becomes null.
            val savedPath = withContext(Dispatchers.IO) {
                val saveTo = File(view.context.filesDir, "photo$index")
                try {
                    savePhoto(imageData, saveTo)
                } catch (e: Exception) {
                    f.b(e)
                    recorder?.deleteFrames()
                    pendingTimers.remove(mode)
                    savedPaths.remove(saveTo.absolutePath)
                    null
                }
            }

            // On success the recorder is kept under the meta's mode. onCleanup is set to undo
            // exactly this shot if the screen pauses before it is confirmed.
            if (savedPath != null) {
                if (recorder != null) {
                    pendingTimers[mode] = recorder
                } else {
                    pendingTimers.remove(mode)
                }
                onCleanup = {
                    try {
                        deletePhoto(savedPath)
                        pendingTimers.remove(mode)
                        recorder?.deleteFrames()
                    } catch (e: Exception) {
                        f.b(e)
                    }
                }
                animateBars(true)
            } else {
                // A failed save goes straight back to capture.
                restartCamera(this@ScanScreen)
            }
        }
    }


    private fun animateBars(isCaptureState: Boolean) {
        val bottomBarAnimator = d(view.findViewById<LinearLayout>(R.id.bottomBar))
        // Capture state hides the top bar and snap panel and shows the bottom bar; the reverse
        // restores the shooting layout.
        bottomBarAnimator.a(View.TRANSLATION_Y, dimen(if (isCaptureState) R.dimen.bottomBarVisible else R.dimen.bottomBarGone))
        bottomBarAnimator.a(350L)
        bottomBarAnimator.b()

        val snapAnimator = d(view.findViewById<FrameLayout>(R.id.snap))
        snapAnimator.a(View.TRANSLATION_Y, dimen(if (isCaptureState) R.dimen.picGone else R.dimen.picVisible))
        snapAnimator.a(350L)
        snapAnimator.b()

        val topBarAnimator = d(view.findViewById<FrameLayout>(R.id.topBar))
        topBarAnimator.a(View.TRANSLATION_Y, dimen(if (isCaptureState) R.dimen.topBarGone else R.dimen.topBarVisible))
        topBarAnimator.a(350L)
        topBarAnimator.b()

        if (!isCaptureState) {
            view.findViewById<View>(R.id.take).visibility = View.VISIBLE
            view.findViewById<Loader>(R.id.hud).visibility = View.GONE

            // The caption description fades in 1500 ms after the bars move, and only if it has
            // text.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!view.findViewById<AppCompatTextView>(R.id.capDesc).text.isNullOrEmpty()) {
                    TransitionManager.beginDelayedTransition(view.findViewById<FrameLayout>(R.id.topBar), null)
                    view.findViewById<TextView>(R.id.capDesc).visibility = View.VISIBLE
                }
            }, 1500)
        }
    }


    private fun showCamera() {
        view.findViewById<Group>(R.id.permissionGroup).visibility = View.GONE
        // The camera keeps its last visibility; it is not forced on here.
        view.findViewById<CameraView>(R.id.camera).visibility = if (cameraShown) View.VISIBLE else View.GONE
        view.findViewById<Group>(R.id.cameraGroup).visibility = View.VISIBLE
        showCaptureInfo()
        // The camera start is delayed 250 ms, and onPause cancels it.
        view.postDelayed(cameraStartRunnable, 250)
    }


    private fun showPermissionRequest() {
        view.findViewById<CameraView>(R.id.camera).visibility = View.GONE
        view.findViewById<Group>(R.id.cameraGroup).visibility = View.GONE
        view.findViewById<Group>(R.id.permissionGroup).visibility = View.VISIBLE
    }


    private fun showCaptureInfo() {
        val meta = if (savedPaths.isEmpty()) {
            firstPhotoMeta
        } else {
            retakePhoto ?: firstPhotoMeta
        }
        view.findViewById<TextView>(R.id.capName).text = meta.captionTextName
        view.findViewById<TextView>(R.id.capDesc).text = meta.captionTextDesc
        view.findViewById<TextView>(R.id.capDesc).visibility = View.GONE
        // Each capture gets a fresh recorder; stopCamera() deletes its frames unless onPicture has
        // taken it first.
        countdownTimer = FrameRecorder(view.context, 7000, timerEnabled)
        animateBars(false)
        isCapturing.set(true)
    }


    private fun stopCamera() {
        view.findViewById<CameraView>(R.id.camera).i()
        countdownTimer?.deleteFrames()
        countdownTimer = null
        isCapturing.set(false)
    }


    companion object {
        private fun restartCamera(scr: ScanScreen) {
            scr.showCaptureInfo()
            scr.view.findViewById<CameraView>(R.id.camera).h()
        }
    }

}
