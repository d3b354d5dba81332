/*
 * Binds one chat media bubble: an image with rounded corners over a colored rounded background, a
 * play button, and upload progress and cancel controls. bindView finds the views below a given
 * root, builds an UploadStateController for them and fixes the corner radii. bindMedia must come
 * after it, because it reads the fields bindView sets and throws
 * UninitializedPropertyAccessException when they are unset. bindMedia starts the image load and
 * takes the upload state from the ResourceProgressTracker for media the user sent. It then colors
 * the background by sender, can reshape the right corners, and routes clicks to the three
 * ClickCallbackSetter inputs.
 */
package app.chat.bubble;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import app.chat.queue.DataWithStatus;
import app.chat.queue.MessageStatus;
import app.chat.queue.ResourceProgressTracker;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.ViewClickRelay;
import app.media.loading.ImageViewCallback;
import app.media.loading.MediaLoader;
import app.drive.common.ColorRes;
import app.resources.MediaSource;
import app.resources.MediaType;
import app.resources.ViewIds;

import kotlinx.coroutines.Job;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;
import com.yandex.mobile.drive.chats.ui.RoundedCornersImageView;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ValueProvider;

public final class MediaMessageViewHolder {
    /**
     * When bindView sets this, bindMedia takes the bottom-right radius from bubbleRect.bottom
     * instead of cornerBottom.
     */
    public boolean bottomCornersRounded;
    /**
     * Bottom-right radius given to bindView; bindMedia falls back to it when bottomCornersRounded
     * is false.
     */
    public float cornerBottom;
    /**
     * Top-right radius given to bindView; bindMedia falls back to it when rightCornersRounded is
     * false.
     */
    public float cornerRight;
    /**
     * Radii in RoundRectShape layout: x and y pairs for top-left, top-right, bottom-right and
     * bottom-left. So indices 2-3 hold the top-right radius and 4-5 the bottom-right one. bindView
     * fills all eight from the image, and bindMedia rewrites only 2 to 5.
     */
    public final float[] cornerRadii = new float[8];
    public final ClickCallbackSetter<MediaSource> cancelUploadInput;
    /**
     * Drawn as the image's background with the same radii; bindMedia recolors its paint and may
     * replace its shape.
     */
    public ShapeDrawable shapeBackground;
    /**
     * Background color for the user's own messages; grayColor is used for every other message.
     */
    public final int blueColor;
    /**
     * When bindView sets this, bindMedia takes the top-right radius from bubbleRect.right instead
     * of cornerRight.
     */
    public boolean rightCornersRounded;
    public RoundedCornersImageView image;
    public final MediaLoader mediaImageLoader;
    public final ClickCallbackSetter<MediaSource> mediaClicksInput;
    public View play;
    /**
     * Scratch rectangle that bubbleHelper.computeCorners fills in bindMedia; only its right and
     * bottom values are read, and they are used as radii.
     */
    public final RectF bubbleRect = new RectF();
    public final int grayColor;
    public View uploadCancellation;
    public ProgressIndicatorView uploadProgress;
    /**
     * Recreated on every bindView call. The attach listener and bindMedia read this field when
     * they run, so they use the latest controller.
     */
    public UploadStateController uploadProgressHelper;
    public final ResourceProgressTracker uploadInfoProvider;
    public final ClickCallbackSetter<MediaSource> retryUploadInput;
    public final BubbleHelper bubbleHelper;

    /** Supplies the media of a bubble to the click relays. */
    public static final class MediaSourceSupplier extends Lambda implements Function0 {
        /**
         * Picks the branch in invoke: bindMedia passes 0 for the play button and 1 for the image,
         * and both branches return value cast to MediaSource.
         */
        public final int id;
        public final Object value;

        public MediaSourceSupplier(int id, Object value) {
            super(0);
            this.id = id;
            this.value = value;
        }

        @Override
        public final Object invoke() {
            int i = this.id;
            if (i != 0) {
                if (i != 1) {
                    // An id other than 0 or 1 ends in a NullPointerException, which is what
                    // throwing null raises.
                    throw null;
                }
                return (MediaSource) this.value;
            }
            return (MediaSource) this.value;
        }
    }

    /**
     * Each argument is checked for null in parameter order through
     * Intrinsics.checkNotNullParameter, so the first null one is the one reported. The two colors
     * are resolved once here and reused on every bind.
     */
    public MediaMessageViewHolder(Context context, BubbleHelper bubbleHelper, ResourceProgressTracker uploadInfoProvider, MediaLoader mediaImageLoader, ClickCallbackSetter<MediaSource> retryUploadInput, ClickCallbackSetter<MediaSource> cancelUploadInput, ClickCallbackSetter<MediaSource> mediaClicksInput) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (bubbleHelper == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleHelper");
            throw null;
        } else if (uploadInfoProvider == null) {
            Intrinsics.checkNotNullParameter(null, "uploadInfoProvider");
            throw null;
        } else if (mediaImageLoader == null) {
            Intrinsics.checkNotNullParameter(null, "mediaImageLoader");
            throw null;
        } else if (retryUploadInput == null) {
            Intrinsics.checkNotNullParameter(null, "retryUploadInput");
            throw null;
        } else if (cancelUploadInput == null) {
            Intrinsics.checkNotNullParameter(null, "cancelUploadInput");
            throw null;
        } else if (mediaClicksInput != null) {
            this.bubbleHelper = bubbleHelper;
            this.uploadInfoProvider = uploadInfoProvider;
            this.mediaImageLoader = mediaImageLoader;
            this.retryUploadInput = retryUploadInput;
            this.cancelUploadInput = cancelUploadInput;
            this.mediaClicksInput = mediaClicksInput;
            this.grayColor = d.i.a.b.e.r.f.b(context, ColorRes.gray_light);
            this.blueColor = d.i.a.b.e.r.f.b(context, ColorRes.blue_light);
        } else {
            Intrinsics.checkNotNullParameter(null, "mediaClicksInput");
            throw null;
        }
    }

    /** Default-argument variant: bits 0x40 and 0x80 of the mask reset the corner rounding flags to false. */
    public static void bindView$default(MediaMessageViewHolder mediaMessageViewHolder, View view, int imageRootId, float topLeft, float topRight, float bottomLeft, float bottomRight, boolean roundRight, boolean roundBottom, int mask) {
        // All other mask bits are ignored, and the four radii always pass through unchanged. For
        // example, mask 0xC0 binds with both flags false whatever was passed.
        mediaMessageViewHolder.bindView(view, imageRootId, topLeft, topRight, bottomLeft, bottomRight, (mask & 64) != 0 ? false : roundRight, (mask & 128) != 0 ? false : roundBottom);
    }

    /**
     * Must run before bindMedia. The four child views are searched for only below the view with id
     * imageRootId, not in the whole parent. A missing id fails the not-null check, which names the
     * lookup that failed.
     */
    public final void bindView(View view, int imageRootId, float topLeft, float topRight, float bottomLeft, float bottomRight, boolean roundRight, boolean roundBottom) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View root = view.findViewById(imageRootId);
        Intrinsics.checkNotNullExpressionValue(root, "parent.findViewById(imageRootId)");
        View imageView = root.findViewById(ViewIds.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "root.findViewById(R.id.image)");
        this.image = (RoundedCornersImageView) imageView;
        View progressView = root.findViewById(ViewIds.upload_progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "root.findViewById(R.id.upload_progress)");
        this.uploadProgress = (ProgressIndicatorView) progressView;
        View cancellationView = root.findViewById(ViewIds.upload_cancellation);
        Intrinsics.checkNotNullExpressionValue(cancellationView, "root.findViewById(R.id.upload_cancellation)");
        this.uploadCancellation = cancellationView;
        View playView = root.findViewById(ViewIds.play);
        Intrinsics.checkNotNullExpressionValue(playView, "root.findViewById(R.id.play)");
        this.play = playView;
        // The controller gets this holder's tracker, the progress, cancel and play views, and the
        // retry and cancel inputs. The null checks before it only guard fields assigned just
        // above.
        ResourceProgressTracker resourceProgressTracker = this.uploadInfoProvider;
        ProgressIndicatorView progressIndicatorView = this.uploadProgress;
        if (progressIndicatorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadProgress");
            throw null;
        }
        View view2 = this.uploadCancellation;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadCancellation");
            throw null;
        }
        View view3 = this.play;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("play");
            throw null;
        }
        this.uploadProgressHelper = new UploadStateController(resourceProgressTracker, progressIndicatorView, view2, view3, this.retryUploadInput, this.cancelUploadInput);
        // The flags and the top-right and bottom-right radii are kept for bindMedia, which may
        // replace those two radii for each message.
        this.rightCornersRounded = roundRight;
        this.bottomCornersRounded = roundBottom;
        this.cornerRight = topRight;
        this.cornerBottom = bottomRight;
        RoundedCornersImageView roundedCornersImageView = this.image;
        if (roundedCornersImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // setCorners takes the corners clockwise (top-left, top-right, bottom-right, bottom-left),
        // while this method's parameters give bottomLeft before bottomRight.
        roundedCornersImageView.setCorners(topLeft, topRight, bottomRight, bottomLeft);
        RoundedCornersImageView roundedCornersImageView2 = this.image;
        if (roundedCornersImageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // The radii are read back from the image into cornerRadii before the shape is built, so
        // the background uses the same radii as the image.
        roundedCornersImageView2.getRadii(this.cornerRadii);
        this.shapeBackground = new ShapeDrawable(new RoundRectShape(this.cornerRadii, null, null));
        RoundedCornersImageView roundedCornersImageView3 = this.image;
        if (roundedCornersImageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        ShapeDrawable shapeDrawable = this.shapeBackground;
        if (shapeDrawable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shapeBackground");
            throw null;
        }
        roundedCornersImageView3.setBackground(shapeDrawable);
        // The upload progress is only tracked while the image is attached to a window.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (v == null) {
                    Intrinsics.checkNotNullParameter(null, "v");
                    throw null;
                }
                ResourceProgressTracker tracker = MediaMessageViewHolder.this.uploadInfoProvider;
                UploadStateController uploadStateController = MediaMessageViewHolder.this.uploadProgressHelper;
                if (uploadStateController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadProgressHelper");
                    throw null;
                }
                // addIfAbsent keeps the tracker from holding the same controller twice when the
                // root is attached again.
                tracker.views.addIfAbsent(uploadStateController);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (v == null) {
                    Intrinsics.checkNotNullParameter(null, "v");
                    throw null;
                }
                ResourceProgressTracker tracker = MediaMessageViewHolder.this.uploadInfoProvider;
                UploadStateController uploadStateController = MediaMessageViewHolder.this.uploadProgressHelper;
                if (uploadStateController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadProgressHelper");
                    throw null;
                }
                tracker.views.remove(uploadStateController);
            }
        });
    }

    /**
     * Runs for each message shown here, after bindView, and resets the per-message state: the
     * image load, the upload controls, the background color, the right radii and the click
     * targets.
     */
    public final void bindMedia(MessageBubble.MediaBubble mediaBubble, MediaSource mediaSource) {
        if (mediaBubble == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        if (mediaSource == null) {
            Intrinsics.checkNotNullParameter(null, "mediaUri");
            throw null;
        }
        MessageMeta meta = mediaBubble.meta;
        boolean isVideo = mediaSource.getType() == MediaType.Video;
        MediaLoader mediaLoader = this.mediaImageLoader;
        RoundedCornersImageView roundedCornersImageView = this.image;
        if (roundedCornersImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // Any load the loader holds for this image is cancelled before the new one starts.
        mediaLoader.cancel(roundedCornersImageView);
        kotlinx.coroutines.Job job = mediaLoader.dataSource.loadMedia(mediaSource, new ImageViewCallback(mediaLoader, roundedCornersImageView));
        // A null job means nothing is stored. The requirement below rejects a negative view id,
        // such as View.NO_ID (-1), because that id becomes the tag key.
        if (job != null) {
            if (!(roundedCornersImageView.getId() >= 0)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The running load is kept on the view so that it can be cancelled later.
            roundedCornersImageView.setTag(roundedCornersImageView.getId(), job);
        }
        UploadStateController uploadStateController = this.uploadProgressHelper;
        if (uploadStateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadProgressHelper");
            throw null;
        }
        if (meta == null) {
            Intrinsics.checkNotNullParameter(null, "meta");
            throw null;
        }
        // canPlay records whether the media is a video; the no-upload branch below shows the play
        // button on the same test.
        uploadStateController.canPlay = isVideo;
        // Only media sent by the user has an upload state.
        MessageStatus status;
        // The loop is a linear search for the first status entry whose data equals mediaSource.
        // Intrinsics.areEqual compares with equals and treats two nulls as equal. With no match,
        // or for a message not from the user, status stays null and the no-upload branch runs.
        if (meta.fromUser) {
            Iterator iterator = uploadStateController.mediaUploadInfoProvider.statuses.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual(((DataWithStatus) found).data, mediaSource));
            DataWithStatus upload = (DataWithStatus) found;
            if (upload != null) {
                status = upload.status;
            } else {
                status = null;
            }
        } else {
            status = null;
        }
        if (status != null) {
            // selectedPhoto holds the media only while an upload is tracked; the other branch
            // clears it.
            uploadStateController.selectedPhoto = mediaSource;
            switch (status) {
                case Pending:
                case Sending: {
                    // A missing progress entry counts as 0, so a Pending item with no report yet
                    // calls showProgress(0.0f).
                    Float progress = uploadStateController.mediaUploadInfoProvider.progresses.get(mediaSource);
                    uploadStateController.showProgress(progress != null ? progress.floatValue() : 0.0f);
                    break;
                }
                case Sent:
                    uploadStateController.showUploadResult(true);
                    break;
                case Failed:
                case FailedUnrecoverable:
                    uploadStateController.showUploadResult(false);
                    break;
                // Any other status leaves the controls as they were, though the click inputs below
                // are still reconnected.
                default:
                    break;
            }
            // Both relays are reconnected on every bind so that a click reports the media now
            // shown. Cancel goes through the cancellation view, and retry through the progress
            // indicator itself.
            ClickCallbackSetter<MediaSource> cancelInput = uploadStateController.cancelUploadClicksInput;
            ((ViewClickRelay) cancelInput).connect(d.i.a.b.e.r.f.a(uploadStateController.uploadCancellation, new ValueProvider(0, mediaSource)));
            ClickCallbackSetter<MediaSource> retryInput = uploadStateController.retryUploadClicksInput;
            ((ViewClickRelay) retryInput).connect(d.i.a.b.e.r.f.a(uploadStateController.uploadProgress, new ValueProvider(1, mediaSource)));
        } else {
            // No tracked upload, so the controls are hidden and progress is cleared. INVISIBLE
            // keeps the cancel view's space and GONE removes the indicator from layout. Play
            // shows only for video.
            uploadStateController.selectedPhoto = null;
            uploadStateController.playButton.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
            uploadStateController.uploadCancellation.setVisibility(View.INVISIBLE);
            uploadStateController.uploadProgress.setVisibility(View.GONE);
            uploadStateController.uploadProgress.setMode(null);
            uploadStateController.uploadProgress.setProgress(null);
        }
        // The color is set on every bind because bindMedia can run again with a message from the
        // other sender.
        ShapeDrawable shapeDrawable = this.shapeBackground;
        if (shapeDrawable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shapeBackground");
            throw null;
        }
        Paint paint = shapeDrawable.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "shapeBackground.paint");
        paint.setColor(meta.fromUser ? this.blueColor : this.grayColor);
        // Right corners may follow the bubble shape instead of the fixed radii.
        if (this.rightCornersRounded || this.bottomCornersRounded) {
            // When neither flag is set, the radii from bindView stay as they are. Otherwise each
            // side takes bubbleRect's value or its stored fallback. For example, with
            // rightCornersRounded true, bottomCornersRounded false, bubbleRect.right 12 and
            // cornerBottom 4, the top-right radius becomes 12 and the bottom-right radius 4.
            this.bubbleHelper.computeCorners(this.bubbleRect, meta.fromUser, mediaBubble);
            RectF rectF = this.bubbleRect;
            float right = this.rightCornersRounded ? rectF.right : this.cornerRight;
            float bottom = this.bottomCornersRounded ? rectF.bottom : this.cornerBottom;
            RoundedCornersImageView roundedCornersImageView2 = this.image;
            if (roundedCornersImageView2 != null) {
                // The view and the background change only when a radius differs from the current
                // one, so binding the same shape again builds no new RoundRectShape.
                if (!(right == roundedCornersImageView2.getTopRight() && bottom == roundedCornersImageView2.getBottomRight())) {
                    roundedCornersImageView2.setTopRight(right);
                    roundedCornersImageView2.setBottomRight(bottom);
                    float[] fArr = this.cornerRadii;
                    // Indices 2-3 and 4-5 take the new top-right and bottom-right values, while
                    // the left radii in 0-1 and 6-7 keep what bindView read. A new RoundRectShape
                    // is then built from the array and set on the drawable.
                    fArr[2] = roundedCornersImageView2.getTopRight();
                    fArr[3] = roundedCornersImageView2.getTopRight();
                    fArr[4] = roundedCornersImageView2.getBottomRight();
                    fArr[5] = roundedCornersImageView2.getBottomRight();
                    ShapeDrawable shapeDrawable2 = this.shapeBackground;
                    if (shapeDrawable2 != null) {
                        shapeDrawable2.setShape(new RoundRectShape(this.cornerRadii, null, null));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shapeBackground");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                throw null;
            }
        }
        // For video, the play button reports the media and the image loses its click listener, so
        // only the button reacts. For other media, the image itself reports the media on click.
        if (isVideo) {
            ClickCallbackSetter<MediaSource> clickCallbackSetter = this.mediaClicksInput;
            View view = this.play;
            if (view != null) {
                ((ViewClickRelay) clickCallbackSetter).connect(d.i.a.b.e.r.f.a(view, new MediaSourceSupplier(0, mediaSource)));
                RoundedCornersImageView roundedCornersImageView3 = this.image;
                if (roundedCornersImageView3 != null) {
                    roundedCornersImageView3.setOnClickListener(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("play");
                throw null;
            }
        } else {
            ClickCallbackSetter<MediaSource> clickCallbackSetter2 = this.mediaClicksInput;
            RoundedCornersImageView roundedCornersImageView4 = this.image;
            if (roundedCornersImageView4 != null) {
                ((ViewClickRelay) clickCallbackSetter2).connect(d.i.a.b.e.r.f.a(roundedCornersImageView4, new MediaSourceSupplier(1, mediaSource)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                throw null;
            }
        }
    }
}
