/*
 * Runs a camera capture screen that saves one photo, or a second one when a retake meta is given,
 * to app storage. onResume checks the camera permission and either shows the permission panel or
 * calls showCamera, which fills the captions, creates a fresh recorder and posts
 * cameraStartRunnable after 250 ms. When a picture arrives, onPicture closes the camera, saves the
 * bytes on the IO dispatcher through savePhoto, then animates the bars, or calls restartCamera if
 * the save failed. savedPaths, pendingTimers and onCleanup are the shared state: onCleanup undoes
 * the last saved photo, and onPause runs it once and then replaces it with a no-op.
 */
package app.camera

import android.content.Intent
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
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import com.otaliastudios.cameraview.controls.Mode
import com.yandex.mobile.drive.view.Loader
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import d.i.a.b.e.r.f
import unnamed.CameraActionHandler
import unnamed.SupportLambda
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


/**
 * onDone defaults to the shared no-op consumer; next, when given, is passed only to
 * PhotosReadyAction for the confirm button.
 */
class ScanScreen(
        c: ScreenActivity,
        private val firstPhotoMeta: ScanMeta,
        private val retakePhoto: ScanMeta?,
        private val timerEnabled: Boolean = false,
        private val saveAsBase64: Boolean = false,
        @JvmField val onDone: (List<Uri>)->Unit = NoOpListConsumer.instance,
        next: ((Intent) -> Unit)? = null
) : BaseScreen(c) {

    /** The constructor for callers that pass the defaults as a mask: bit 8 timerEnabled, 16 saveAsBase64, 32 onDone, 64 next. */
    constructor(c: ScreenActivity, firstPhotoMeta: ScanMeta, retakePhoto: ScanMeta?, timerEnabled: Boolean, saveAsBase64: Boolean,
                onDone: ((List<Uri>) -> Unit)?, next: ((Intent) -> Unit)?, mask: Int) : this(c, firstPhotoMeta, retakePhoto,
        if (mask and 8 != 0) false else timerEnabled, if (mask and 16 != 0) false else saveAsBase64,
        if (mask and 32 != 0 || onDone == null) NoOpListConsumer.instance else onDone, if (mask and 64 != 0) null else next)

    /**
     * Inflated against c.container for its layout params but not attached (attachToRoot is false);
     * getView returns this same instance every time.
     */
    @JvmField
    val view: View = LayoutInflater.from(c.applicationContext).inflate(R.layout.activity_scan, c.container, false)

    override fun getView(): View = view

    /**
     * Recorder for the current capture, made in showCaptureInfo; onPicture takes it over and
     * clears this field, while stopCamera deletes the frames of any recorder still held here.
     */
    private var countdownTimer: FrameRecorder? = null
    /**
     * Released in onDestroy, where busy is set before its canvas and bitmaps are dropped.
     */
    private var photoCache: BlurRenderer? = null

    /**
     * Set by setCameraVisible; showCamera reads it to decide whether the CameraView starts out
     * visible.
     */
    private var cameraShown = false
    /**
     * True from showCaptureInfo until stopCamera.
     */
    private val isCapturing = AtomicBoolean(false)
    /**
     * Absolute paths of saved photos in save order; its size picks the next file name (photo0,
     * photo1) and which meta applies.
     */
    @JvmField val savedPaths = ArrayList<String>()

    /**
     * Recorders kept per meta.mode for photos that were saved successfully; a failed or
     * recorder-less save removes the entry for that mode.
     */
    @JvmField val pendingTimers = HashMap<String, FrameRecorder>()
    /**
     * Two photos are allowed only when a retake meta exists.
     */
    @JvmField val maxPhotos = if (retakePhoto != null) 2 else 1

    /**
     * Posted by showCamera and removed in onPause, so a start that is still pending cannot reopen
     * the camera after the screen pauses.
     */
    private val cameraStartRunnable = CameraRestartTask(this)
    @JvmField var onCleanup: ()->Unit = action(SupportLambda.SECOND)

    init {
        // Reading the lazy value loads the FFmpeg binary once (loadLibraries), before the camera records.
        @Suppress("UNUSED_VARIABLE")
        val lazyInit = CameraLibraryLoader.librariesLazy.value

        // Click handlers and the camera listener hold only a weak reference, so they do not keep a
        // popped screen alive.
        val weakThis = WeakReference(this)
        // Starts false and is shared with PhotosReadyAction through this Ref.
        val restarted = Ref.BooleanRef()
        restarted.element = false

        // The handler id selects which camera action runs on click.
        view.requireViewById<AppCompatTextView>(R.id.retake).tapDelayed(action(CameraActionHandler(1, weakThis)))

        // The confirm action gets both the screen and its weak reference, the shared flag and the
        // optional next callback.
        view.requireViewById<AppCompatTextView>(R.id.photoOk).tapDelayed(action(PhotosReadyAction(this, weakThis, restarted, next)))

        // The turn button is only offered for selfie metas; back-camera captures hide it.
        if (!firstPhotoMeta.isSelfie) {
            view.requireViewById<View>(R.id.turn).visibility = View.GONE
        } else {
            view.requireViewById<View>(R.id.turn).tap(action(CameraActionHandler(2, weakThis)))
        }

        view.requireViewById<View>(R.id.torch).tap(action(CameraActionHandler(3, weakThis)))

        // Picture mode without audio, tap to focus with the default marker, and the lens set by
        // isSelfie.
        view.requireViewById<CameraView>(R.id.camera).apply {
            setAudio(Audio.OFF)
            setFacing(if (firstPhotoMeta.isSelfie) Facing.FRONT else Facing.BACK)
            setMode(Mode.PICTURE)
            mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            setAutoFocusMarker(DefaultAutoFocusMarker())
            addCameraListener(CameraEventListener(weakThis))
        }

        view.requireViewById<View>(R.id.take).tapDelayed(action(CameraActionHandler(4, weakThis)))

        view.requireViewById<View>(R.id.cameraClose).tapDelayed(action(CameraActionHandler(5, weakThis)))

        view.requireViewById<View>(R.id.permissionClose).tapDelayed(action(CameraActionHandler(0, weakThis)))

        view.requireViewById<View>(R.id.settings).tapDelayed(action(SupportLambda.FIRST))
    }


    /**
     * Asks before leaving only when two photos are allowed and at least one is saved; for example,
     * maxPhotos 2 with one path shows the dialog and returns true to consume the press, and Yes
     * pops the screen. With a single allowed photo or nothing saved it returns false.
     */
    override fun onBackPressed(): Boolean {
        activity?.let { act ->
            if (maxPhotos > 1 && savedPaths.isNotEmpty() && savedPaths.size <= maxPhotos) {
                val weakThis = WeakReference(this)
                act.alertDialog.show(R.string.camera_photo_removal_title, null, null, null, emptyMap(), null, null, R.string.yes, {
                    weakThis.get()?.activity?.popScreen(true)
                }, null, R.string.no, {}, null, emptyList(), false, {})
                return true
            }
        }

        return false
    }


    /**
     * busy is set first so the renderer's users can see it is shutting down; each cached bitmap is
     * recycled only if not already recycled, then the camera is destroyed.
     */
    override fun onDestroy() {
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
        view.requireViewById<CameraView>(R.id.camera).destroy()
        System.gc()
    }


    /**
     * With permission the camera shows at once; otherwise the permission panel shows while the
     * request runs, and the result either shows the camera or keeps the panel.
     */
    override fun onResume() {
        activity?.hideSystemUi()

        val pm = PermissionManager.instance
        if (pm.hasCameraPermission()) {
            showCamera()
        } else {
            showPermissionRequest()
            val weakThis = WeakReference(this)
            PermissionManager.instance.requestCamera { ok ->
                val scan = weakThis.get() ?: return@requestCamera
                if (ok) {
                    scan.showCamera()
                } else {
                    scan.showPermissionRequest()
                }
            }
        }
    }


    /**
     * The order matters: the pending start is cancelled, the last unconfirmed photo is deleted
     * through onCleanup, and the no-op swap keeps a later pause from deleting it again.
     */
    override fun onPause() {
        view.removeCallbacks(cameraStartRunnable)
        onCleanup()
        onCleanup = {}
        setCameraVisible(false)
        activity?.showSystemUi()
        stopCamera()
    }


    /**
     * Decodes the bytes with EXIF rotation applied and re-encodes them as JPEG at quality 90; if
     * decoding returns null or throws, the original bytes are written unchanged. Base64 output is
     * written as a single text line (NO_WRAP). Write errors propagate to onPicture, and the path
     * is recorded only after a successful write.
     */
    private fun savePhoto(imageBytes: ByteArray, saveTo: File): String {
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
                val content = Base64.encodeToString(b, Base64.NO_WRAP)
                saveTo.writeText(content)
            } else {
                saveTo.writeBytes(b)
            }
        }
        val savedPath = saveTo.absolutePath
        savedPaths.add(savedPath)
        return savedPath
    }


    /**
     * Deletes the file if present and drops its path, so savedPaths.size falls back and the next
     * capture reuses the same name.
     */
    private fun deletePhoto(filePath: String) {
        File(filePath).let { savedFile ->
            if (savedFile.exists()) {
                savedFile.delete()
            }
        }
        savedPaths.remove(filePath)
    }


    /**
     * Turning on copies cameraGroup's visibility, so the preview stays hidden while the permission
     * panel has hidden that group.
     */
    fun setCameraVisible(on: Boolean) {
        cameraShown = on
        view.requireViewById<CameraView>(R.id.camera).visibility = if (on) view.requireViewById<Group>(R.id.cameraGroup).visibility else View.GONE
    }


    /**
     * Runs on the main dispatcher. The index and meta are read before saving: with one path saved,
     * the file is photo1 and the meta is retakePhoto, or firstPhotoMeta if there is none.
     */
    fun onPicture(imageData: ByteArray) {
        GlobalScope.launch(Dispatchers.Main) {
            val recorder = countdownTimer
            countdownTimer = null
            stopCamera()
            view.requireViewById<View>(R.id.take).visibility = View.GONE
            view.requireViewById<Loader>(R.id.hud).visibility = View.VISIBLE
            val index = savedPaths.size
            val meta = if (savedPaths.isEmpty()) {
                firstPhotoMeta
            } else {
                retakePhoto ?: firstPhotoMeta
            }
            val mode = meta.mode

            // Only the file work runs on IO; the result returns to the main thread.
            val savedPath = withContext(Dispatchers.IO) {
                val saveTo = File(view.context.filesDir, "photo$index")
                try {
                    savePhoto(imageData, saveTo)
                } catch (e: Exception) {
                    f.b(e)
                    recorder?.deleteFrames()
                    pendingTimers.remove(mode)
                    // Clears any path that was recorded before the failure, so the count stays
                    // correct for the next try.
                    savedPaths.remove(saveTo.absolutePath)
                    null
                }
            }

            if (savedPath != null) {
                if (recorder != null) {
                    pendingTimers[mode] = recorder
                } else {
                    pendingTimers.remove(mode)
                }
                // Kept so that onPause can roll back this exact photo and its recorder if the user
                // leaves before confirming.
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
                // A failed save shows the capture UI again and reopens the camera rather than
                // leaving the loader up.
                restartCamera(this@ScanScreen)
            }
        }
    }


    private fun dimen(id: Int): Float = view.resources.getDimension(id)

    /**
     * true moves the bottom bar to its visible offset and the snap and top bars to their gone
     * offsets; false does the reverse. Each animation lasts 350 ms.
     */
    private fun animateBars(isCaptureState: Boolean) {
        val bottomBarAnimator = ViewPropertyObjectAnimator.animate(view.requireViewById<LinearLayout>(R.id.bottomBar))
        bottomBarAnimator.translationY(dimen(if (isCaptureState) R.dimen.bottomBarVisible else R.dimen.bottomBarGone))
        bottomBarAnimator.setDuration(350L)
        bottomBarAnimator.start()

        val snapAnimator = ViewPropertyObjectAnimator.animate(view.requireViewById<FrameLayout>(R.id.snap))
        snapAnimator.translationY(dimen(if (isCaptureState) R.dimen.picGone else R.dimen.picVisible))
        snapAnimator.setDuration(350L)
        snapAnimator.start()

        val topBarAnimator = ViewPropertyObjectAnimator.animate(view.requireViewById<FrameLayout>(R.id.topBar))
        topBarAnimator.translationY(dimen(if (isCaptureState) R.dimen.topBarGone else R.dimen.topBarVisible))
        topBarAnimator.setDuration(350L)
        topBarAnimator.start()

        // Returning to capture restores the shutter, hides the loader and, 1.5 s later, fades in
        // capDesc if its text is non-empty.
        if (!isCaptureState) {
            view.requireViewById<View>(R.id.take).visibility = View.VISIBLE
            view.requireViewById<Loader>(R.id.hud).visibility = View.GONE

            Handler(Looper.getMainLooper()).postDelayed({
                if (!view.requireViewById<AppCompatTextView>(R.id.capDesc).text.isNullOrEmpty()) {
                    TransitionManager.beginDelayedTransition(view.requireViewById<FrameLayout>(R.id.topBar), null)
                    view.requireViewById<TextView>(R.id.capDesc).visibility = View.VISIBLE
                }
            }, 1500)
        }
    }


    /**
     * The camera opens through the posted runnable 250 ms later, not at once.
     */
    private fun showCamera() {
        view.requireViewById<Group>(R.id.permissionGroup).visibility = View.GONE
        view.requireViewById<CameraView>(R.id.camera).visibility = if (cameraShown) View.VISIBLE else View.GONE
        view.requireViewById<Group>(R.id.cameraGroup).visibility = View.VISIBLE
        showCaptureInfo()
        view.postDelayed(cameraStartRunnable, 250)
    }


    private fun showPermissionRequest() {
        view.requireViewById<CameraView>(R.id.camera).visibility = View.GONE
        view.requireViewById<Group>(R.id.cameraGroup).visibility = View.GONE
        view.requireViewById<Group>(R.id.permissionGroup).visibility = View.VISIBLE
    }


    /**
     * Picks the meta by the same rule as onPicture and replaces countdownTimer with a new 7000
     * recorder on every call.
     */
    private fun showCaptureInfo() {
        val meta = if (savedPaths.isEmpty()) {
            firstPhotoMeta
        } else {
            retakePhoto ?: firstPhotoMeta
        }
        view.requireViewById<TextView>(R.id.capName).text = meta.captionTextName
        view.requireViewById<TextView>(R.id.capDesc).text = meta.captionTextDesc
        view.requireViewById<TextView>(R.id.capDesc).visibility = View.GONE
        countdownTimer = FrameRecorder(view.context, 7000, timerEnabled)
        animateBars(false)
        isCapturing.set(true)
    }


    /**
     * Frames of an unclaimed recorder are deleted here; onPicture clears the field first so that
     * its own recorder survives this call.
     */
    private fun stopCamera() {
        view.requireViewById<CameraView>(R.id.camera).close()
        countdownTimer?.deleteFrames()
        countdownTimer = null
        isCapturing.set(false)
    }


    companion object {
        /** The project's Java callbacks (raw Function0) as the () -> Unit the tap helpers take. */
        private fun action(f: Function0<*>): () -> Unit = { f.invoke() }

        /**
         * Resets captions, bars and the recorder, then reopens the preview; onPicture uses it
         * after a failed save.
         */
        @JvmStatic
        fun restartCamera(scr: ScanScreen) {
            scr.showCaptureInfo()
            scr.view.requireViewById<CameraView>(R.id.camera).open()
        }
    }

}
