/*
 * A full-screen camera that collects up to maxPhotos pictures and hands the resulting list to
 * onDone. The constructor builds the layout, sets the camera up for silent back-lens stills with
 * tap-to-focus, and wires the buttons to PhotoScreenClickAction codes 0 to 4. It also seeds the
 * adapter's list with the caller's photos. A shot goes from action 3 (takePicture) to
 * onPictureTaken, which launches SavePhotoCoroutine in the screen's scope. animateCaptureUi then
 * redraws the counter and the take button from the list size. Every way out (close, close text,
 * back, missing camera permission) ends in submitPhotos. The lifecycle methods open and close the
 * camera, and onDestroy cancels the scope.
 */
package app.feedback.photos;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ScreenActivity;
import app.ViewIds;
import app.accounts.TempFileHandle;
import app.api.ApiConfig;
import app.carousel.adapter.PhotoAdapter;
import app.keys.PermissionManager;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;
import com.otaliastudios.cameraview.size.Size;
import com.yandex.mobile.drive.R;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFeedbackScreen extends BaseScreen {
    /**
     * Its photos list is the screen's working set. The constructor seeds it, ClearPhotosAction
     * empties it, animateCaptureUi counts it, and submitPhotos passes this same list object to
     * onDone.
     */
    public final PhotoAdapter adapter;
    /**
     * When true, submitPhotos uploads the absolute file paths before calling onDone. When false,
     * only onDone runs.
     */
    public final boolean saveOnDone;
    /**
     * A main-dispatcher scope for the save jobs started in onPictureTaken. onDestroy cancels it,
     * which also cancels any such job still running.
     */
    public final CoroutineScope scope;
    public final View rootView;
    /**
     * Compared with the list size in animateCaptureUi to decide whether the take button and
     * counter are shown.
     */
    public final int maxPhotos;
    /**
     * Called from submitPhotos with the adapter's own list, not a new one.
     */
    public final Function1<List<TempFileHandle>, Unit> onDone;

    /**
     * A null activity, photo list or callback throws before any view is built. maxPhotos is stored
     * as given, so with 0 the first animateCaptureUi already hides the take button (0 < 0 is
     * false).
     */
    public PhotoFeedbackScreen(final ScreenActivity screenActivity, List<TempFileHandle> photos, int maxPhotos, boolean saveOnDone, Function1<? super List<TempFileHandle>, Unit> onDone) {
        super(screenActivity, null, false, 6);
        if (screenActivity == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        } else if (photos == null) {
            Intrinsics.checkNotNullParameter(null, "photos");
            throw null;
        } else if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        } else {
            this.maxPhotos = maxPhotos;
            this.saveOnDone = saveOnDone;
            this.onDone = (Function1<List<TempFileHandle>, Unit>) (Function1) onDone;
            this.rootView = d.b.a.a.a.a(screenActivity, LayoutInflater.from(screenActivity.getApplicationContext()), R.layout.activity_feedback_photos, false, "LayoutInflater.from(c.ap\u2026otos, c.container, false)");
            this.adapter = new PhotoAdapter(new ArrayList());
            // MainScope pairs a supervisor job with the main dispatcher, so one failed save does
            // not cancel the others.
            this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
            CameraView cameraView = (CameraView) this.rootView.findViewById(ViewIds.camera);
            Intrinsics.checkNotNullExpressionValue(cameraView, "view.camera");
            // Audio off and picture mode keep the camera to stills. Together with the later
            // settings, it uses the back lens, plays no shutter sound and focuses where the
            // preview is tapped.
            cameraView.setAudio(Audio.OFF);
            CameraView cameraView2 = (CameraView) this.rootView.findViewById(ViewIds.camera);
            Intrinsics.checkNotNullExpressionValue(cameraView2, "view.camera");
            cameraView2.setFacing(Facing.BACK);
            CameraView cameraView3 = (CameraView) this.rootView.findViewById(ViewIds.camera);
            Intrinsics.checkNotNullExpressionValue(cameraView3, "view.camera");
            cameraView3.setPlaySounds(false);
            CameraView cameraView4 = (CameraView) this.rootView.findViewById(ViewIds.camera);
            Intrinsics.checkNotNullExpressionValue(cameraView4, "view.camera");
            cameraView4.setMode(Mode.PICTURE);
            ((CameraView) this.rootView.findViewById(ViewIds.camera)).mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
            ((CameraView) this.rootView.findViewById(ViewIds.camera)).setAutoFocusMarker(new DefaultAutoFocusMarker());
            ((CameraView) this.rootView.findViewById(ViewIds.camera)).addCameraListener(new CameraListener() {
                @Override
                public void onCameraError(CameraException cameraException) {
                    // The listener rejects a null exception the same way the constructor rejects
                    // null arguments.
                    if (cameraException == null) {
                        Intrinsics.checkNotNullParameter(null, "exception");
                        throw null;
                    }
                    // The call on the exception is wrapped, and anything it throws is passed to
                    // the same call instead of escaping the camera listener.
                    try {
                        f.b(cameraException);
                    }  catch (Throwable th) { f.b(th); }
                    // The activity is null once the screen is detached. In that case no message is
                    // shown.
                    Activity activity = PhotoFeedbackScreen.this.getActivity();
                    if (activity != null) {
                        String string = activity.getString(R.string.camera_init_error);
                        Intrinsics.checkNotNullExpressionValue(string, "c.getString(R.string.camera_init_error)");
                        f.a(activity, string, 0, 2);
                    }
                }

                @Override
                public void onPictureTaken(PictureResult result) {
                    // Saving only starts when the result has data and the camera reports a
                    // positive width and height. For example, a 0 by 0 picture size launches
                    // nothing.
                    byte[] bArr = result.getData();
                    CameraView cameraView = (CameraView) PhotoFeedbackScreen.this.rootView.findViewById(ViewIds.camera);
                    Intrinsics.checkNotNullExpressionValue(cameraView, "view.camera");
                    Size pictureSize = cameraView.getPictureSize();
                    if (bArr != null && pictureSize != null && pictureSize.getWidth() > 0 && pictureSize.getHeight() > 0) {
                        PhotoFeedbackScreen photoFeedbackScreen = PhotoFeedbackScreen.this;
                        // The job runs on the main dispatcher inside scope, so it is cancelled
                        // with the screen in onDestroy.
                        kotlinx.coroutines.BuildersKt.launch(photoFeedbackScreen.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePhotoCoroutine(photoFeedbackScreen, bArr, null));
                    }
                }
            });
            // Action 0 asks for confirmation before closing when photos exist, and closes at once
            // when the list is empty.
            View closeButton = this.rootView.findViewById(ViewIds.close);
            Intrinsics.checkNotNullExpressionValue(closeButton, "view.close");
            ViewUtilsKt.tapDelayed(closeButton, new PhotoScreenClickAction(0, this));
            // The list is seeded before the adapter is attached to the RecyclerView below, so the
            // first layout already shows the caller's photos.
            this.adapter.photos.addAll(photos);
            // Action 1 re-runs animateCaptureUi on every change to the list, so the counter and
            // the take button follow additions and removals (the adapter runs onAddPhotoClick
            // after it removes a photo).
            this.adapter.onAddPhotoClick = new PhotoScreenClickAction(1, this);
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(ViewIds.photos);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "view.photos");
            recyclerView.setAdapter(this.adapter);
            RecyclerView recyclerView2 = (RecyclerView) this.rootView.findViewById(ViewIds.photos);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "view.photos");
            // A horizontal, non-reversed strip, so photos appear left to right in list order.
            recyclerView2.setLayoutManager(new LinearLayoutManager(screenActivity, LinearLayoutManager.HORIZONTAL, false));
            View torchButton = this.rootView.findViewById(ViewIds.torch);
            Intrinsics.checkNotNullExpressionValue(torchButton, "view.torch");
            // Action 2 toggles the torch and refreshes its icon.
            ViewUtilsKt.tapDelayed(torchButton, new PhotoScreenClickAction(2, this));
            View takeButton = this.rootView.findViewById(ViewIds.take);
            Intrinsics.checkNotNullExpressionValue(takeButton, "view.take");
            // Action 3 hides this button, shows the hud and takes a picture.
            ViewUtilsKt.tap(takeButton, new PhotoScreenClickAction(3, this));
            AppCompatTextView closeText = (AppCompatTextView) this.rootView.findViewById(ViewIds.closeText);
            Intrinsics.checkNotNullExpressionValue(closeText, "view.closeText");
            // Action 4 submits straight away, without the confirmation that action 0 shows.
            ViewUtilsKt.tapDelayed(closeText, new PhotoScreenClickAction(4, this));
        }
    }

    /**
     * Static entry point that ClearPhotosAction and action 4 use to reach submitPhotos.
     */
    public static final void submitFromAction(PhotoFeedbackScreen photoFeedbackScreen) {
        photoFeedbackScreen.submitPhotos();
    }

    /**
     * Static entry point that action 1 uses to reach animateCaptureUi.
     */
    public static final void animateFromAction(PhotoFeedbackScreen photoFeedbackScreen) {
        photoFeedbackScreen.animateCaptureUi();
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    /**
     * Back is always consumed. It submits the current photos instead of letting the activity
     * handle the press.
     */
    @Override
    public boolean onBackPressed() {
        submitPhotos();
        return true;
    }

    /**
     * The camera is released on pause, and onResume opens it again.
     */
    @Override
    public void onPause() {
        ((CameraView) this.rootView.findViewById(ViewIds.camera)).close();
    }

    /**
     * Cancels the coroutine scope so save jobs do not outlive the screen.
     */
    @Override
    public void onDestroy() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }

    /**
     * The camera opens only with camera permission. Without it the screen submits immediately,
     * just as if the user had closed it, uploading any seeded photos when saveOnDone is set.
     */
    @Override
    public void onResume() {
        if (PermissionManager.instance.hasCameraPermission()) {
            ScreenActivity activity = getActivity();
            if (activity != null) {
                activity.hideSystemUi();
            }
            ((CameraView) this.rootView.findViewById(ViewIds.camera)).open();
            // onStop forces the flash off, so the torch icon is refreshed here to match the
            // camera's current mode before the capture UI is laid out again.
            updateTorchIcon();
            animateCaptureUi();
            return;
        }
        submitPhotos();
    }

    /**
     * Turning the flash off before closing means the torch is not left lit while stopped. The icon
     * is then updated to the disabled state.
     */
    @Override
    public void onStop() {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            activity.showSystemUi();
        }
        CameraView cameraView = (CameraView) this.rootView.findViewById(ViewIds.camera);
        Intrinsics.checkNotNullExpressionValue(cameraView, "view.camera");
        cameraView.setFlash(Flash.OFF);
        ((CameraView) this.rootView.findViewById(ViewIds.camera)).close();
        updateTorchIcon();
    }

    /**
     * Only Flash.OFF shows the disabled drawable. TORCH, or any other mode, shows the enabled one.
     */
    public final void updateTorchIcon() {
        CameraView cameraView = (CameraView) this.rootView.findViewById(ViewIds.camera);
        Intrinsics.checkNotNullExpressionValue(cameraView, "view.camera");
        this.rootView.findViewById(ViewIds.torch).setBackgroundResource(cameraView.getFlash() == Flash.OFF ? R.drawable.torch_disabled : R.drawable.torch_enabled);
    }

    /**
     * onDone always runs, even with an empty list. The upload runs only when saveOnDone is set and
     * at least one photo exists. For example, saveOnDone true with 0 photos calls onDone with an
     * empty list and uploads nothing.
     */
    public final void submitPhotos() {
        if (this.saveOnDone && (!this.adapter.photos.isEmpty())) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            Iterable<TempFileHandle> iterable = this.adapter.photos;
            // The capacity comes from the list size when the iterable is a Collection, and 10
            // otherwise.
            ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TempFileHandle photo : iterable) {
                arrayList.add(photo.file.getAbsolutePath());
            }
            apiConfig.uploadPhotos(arrayList);
        }
        this.onDone.invoke(this.adapter.photos);
    }

    /**
     * Slides the snap panel, top bar and photo strip to their visible offsets over 350 ms and
     * hides the hud. Then it fades the close text in only when at least one photo exists. Last, it
     * shows or hides the take button and counter depending on whether another photo fits.
     */
    public final void animateCaptureUi() {
        int size = this.adapter.photos.size();
        FrameLayout snap = (FrameLayout) this.rootView.findViewById(ViewIds.snap);
        Intrinsics.checkNotNullExpressionValue(snap, "view.snap");
        ViewPropertyObjectAnimator snapAnimator = f.c(snap);
        float snapOffset = getDimension(R.dimen.picVisible);
        snapAnimator.translationY(snapOffset);
        snapAnimator.setDuration(350L);
        snapAnimator.start();
        FrameLayout topBar = (FrameLayout) this.rootView.findViewById(ViewIds.topBar);
        Intrinsics.checkNotNullExpressionValue(topBar, "view.topBar");
        ViewPropertyObjectAnimator topBarAnimator = f.c(topBar);
        float topBarOffset = getDimension(R.dimen.topBarVisible);
        topBarAnimator.translationY(topBarOffset);
        topBarAnimator.setDuration(350L);
        topBarAnimator.start();
        RecyclerView photoList = (RecyclerView) this.rootView.findViewById(ViewIds.photos);
        Intrinsics.checkNotNullExpressionValue(photoList, "view.photos");
        ViewPropertyObjectAnimator photosAnimator = f.c(photoList);
        float photosOffset = getDimension(R.dimen.photosVisible);
        photosAnimator.translationY(photosOffset);
        photosAnimator.setDuration(350L);
        photosAnimator.start();
        View hud = this.rootView.findViewById(ViewIds.hud);
        Intrinsics.checkNotNullExpressionValue(hud, "view.hud");
        // This undoes action 3, which shows the hud while a picture is being taken.
        hud.setVisibility(View.GONE);
        // Alpha is 1 with one or more photos and 0 with none. An empty screen therefore keeps the
        // close text invisible.
        float closeAlpha = size > 0 ? 1.0f : 0.0f;
        AppCompatTextView closeText = (AppCompatTextView) this.rootView.findViewById(ViewIds.closeText);
        Intrinsics.checkNotNullExpressionValue(closeText, "view.closeText");
        ViewPropertyObjectAnimator closeTextAnimator = f.c(closeText);
        closeTextAnimator.alpha(closeAlpha);
        closeTextAnimator.setDuration(350L);
        closeTextAnimator.start();
        // Worked example with maxPhotos 3. At 1 photo the button stays, and the hint is formatted
        // with 2 and 3. At 3 photos the button and hint are hidden.
        if (size < this.maxPhotos) {
            View takeButton = this.rootView.findViewById(ViewIds.take);
            Intrinsics.checkNotNullExpressionValue(takeButton, "view.take");
            takeButton.setVisibility(View.VISIBLE);
            AppCompatTextView capDesc = (AppCompatTextView) this.rootView.findViewById(ViewIds.capDesc);
            Intrinsics.checkNotNullExpressionValue(capDesc, "view.capDesc");
            String hint = getString(R.string.photos_hint);
            // size + 1 is the number of the shot about to be taken, and maxPhotos is the total.
            Object[] formatArgs = {Integer.valueOf(size + 1), Integer.valueOf(this.maxPhotos)};
            String format = String.format(hint, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            capDesc.setText(format);
            AppCompatTextView capDesc2 = (AppCompatTextView) this.rootView.findViewById(ViewIds.capDesc);
            Intrinsics.checkNotNullExpressionValue(capDesc2, "view.capDesc");
            capDesc2.setVisibility(View.VISIBLE);
            return;
        }
        View takeButton = this.rootView.findViewById(ViewIds.take);
        Intrinsics.checkNotNullExpressionValue(takeButton, "view.take");
        takeButton.setVisibility(View.GONE);
        // A null transition means the default one, so the capDesc hide that follows is animated in
        // the top bar instead of happening instantly.
        androidx.transition.TransitionManager.beginDelayedTransition((FrameLayout) this.rootView.findViewById(ViewIds.topBar), null);
        AppCompatTextView capDesc = (AppCompatTextView) this.rootView.findViewById(ViewIds.capDesc);
        Intrinsics.checkNotNullExpressionValue(capDesc, "view.capDesc");
        capDesc.setVisibility(View.GONE);
    }
}
