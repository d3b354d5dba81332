/*
 * Binds a chat message that carries several media items into one of five fixed grid layouts, with
 * one to five tiles. The constructor picks the tile count from the layout id and gets that many
 * MediaMessageViewHolder instances from bubbleFactory. It attaches each one to an anchor view with
 * four corner values: 10 dp on corners at the bubble's outer edge and 3 dp on inner ones. bind
 * then fills the tiles from the message, sets the shared timestamp, background and progress state,
 * and wires a deep-link click when there is only one tile. unbind cancels image loads in every
 * tile, because the same tile list is reused each time the holder is bound again.
 */
package app.chat.bubble;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.Dimens;
import app.carousel.adapter.ItemViewHolder;
import app.resources.MediaSource;
import com.yandex.mobile.drive.R;
import app.media.loading.MediaLoader;
import app.chat.queue.ResourceProgressTracker;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;
import com.yandex.mobile.drive.chats.ui.RoundedCornersImageView;

import d.i.a.b.e.r.f;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * This type is responsible for binding the different media bubble layouts
 * and delegating the bulk of the work to {@link MediaMessageViewHolder}
 */
public final class MediaBubbleViewHolder extends ItemViewHolder {

    /**
     * Taken from itemView in the constructor and captured by bubbleFactory, so every tile is built
     * with the item view's context.
     */
    public final Context context;

    public final BubbleHelper bubbleHelper;

    public final ProgressBinder progressHelper;

    public final TextView timestampView;

    public final View contentView;

    public final ProgressIndicatorView progressIndicatorView;

    public final ClickCallbackSetter<Uri> targetUrlClicks;

    public final ClickCallbackSetter<MediaSource> mediaClicksInput;

    /**
     * Each invoke builds a new tile that shares this holder's helpers, loader and click inputs.
     * targetUrlClicks is not passed to the tiles; only the holder itself uses it in bind.
     */
    public final Function0<MediaMessageViewHolder> bubbleFactory;

    /**
     * Fixed at construction to the layout's tile count and never resized, so bind can never fill
     * more tiles than the layout has.
     */
    public final List<MediaMessageViewHolder> mediaBubbles;

    /**
     * Each holder gets its own formatter and uses it only in bind. The default locale is read once
     * here, so existing holders keep the locale that was active when they were created.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
            Locale.getDefault());

    public MediaBubbleViewHolder(
            ViewGroup parent,
            int layout,
            BubbleHelper bubbleHelper,
            ProgressBinder progressHelper,
            ResourceProgressTracker uploadInfoProvider,
            MediaLoader imageLoader,
            ClickCallbackSetter<Uri> targetUrlClicks,
            ClickCallbackSetter<MediaSource> mediaClicksInput,
            ClickCallbackSetter<MediaSource> retryUploadInput,
            ClickCallbackSetter<MediaSource> cancelUploadInput
    ) {
        super(parent, layout);
        this.bubbleHelper = bubbleHelper;
        this.progressHelper = progressHelper;
        this.targetUrlClicks = targetUrlClicks;
        this.mediaClicksInput = mediaClicksInput;

        // Read after super so that itemView is already inflated; the factory below relies on this
        // field.
        context = itemView.getContext();

        timestampView = itemView.findViewById(R.id.timestamp);
        contentView = itemView.findViewById(R.id.content);
        // The progress/retry indicator is found by the id retry_message, and bind either hides it
        // or hands it to progressHelper.
        progressIndicatorView = itemView.findViewById(R.id.retry_message);

        bubbleFactory = new Function0<MediaMessageViewHolder>() {
            @Override
            public MediaMessageViewHolder invoke() {
                return new MediaMessageViewHolder(
                        context,
                        bubbleHelper,
                        uploadInfoProvider,
                        imageLoader,
                        retryUploadInput,
                        cancelUploadInput,
                        mediaClicksInput
                );
            }
        };

        // Declared final and unassigned, so each layout branch must assign it exactly once or
        // throw before the field is set.
        final List<MediaMessageViewHolder> mediaBubbles;

        // the last argument of bindView$default is the bit mask of the flags left at their defaults
        if (layout == R.layout.view_message_media_bubble) {
            // The single-tile layout calls bindView directly with all eight arguments, giving all
            // four corners 10 dp because this tile is the whole bubble.
            mediaBubbles = f.a(bubbleFactory, 1);

            MediaMessageViewHolder bubble1 = mediaBubbles.get(0);

            bubble1.bindView(
                    this.itemView,
                    R.id.image_root,
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(10),
                    true,
                    true
            );
        } else if (layout == R.layout.view_message_2media_bubble) {
            mediaBubbles = f.a(bubbleFactory, 2);

            MediaMessageViewHolder bubble1 = mediaBubbles.get(0);
            MediaMessageViewHolder bubble2 = mediaBubbles.get(1);

            // The corner values appear to follow the order top-left, top-right, bottom-left,
            // bottom-right. Here the left tile gets 10 dp on its top-left and bottom-left corners.
            // With mask 192 both trailing boolean arguments are the ones left at their defaults.
            MediaMessageViewHolder.bindView$default(
                    bubble1,
                    this.itemView,
                    R.id.left,
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            // The right tile of the pair is bound without a mask, so its two true flags are passed
            // as written, and its outer corners are top-right and bottom-right.
            bubble2.bindView(
                    this.itemView,
                    R.id.right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    true,
                    true
            );
        } else if (layout == R.layout.view_message_3media_bubble) {
            mediaBubbles = f.a(bubbleFactory, 3);

            MediaMessageViewHolder bubble1 = mediaBubbles.get(0);
            MediaMessageViewHolder bubble2 = mediaBubbles.get(1);
            MediaMessageViewHolder bubble3 = mediaBubbles.get(2);

            MediaMessageViewHolder.bindView$default(
                    bubble1,
                    this.itemView,
                    R.id.left,
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            // Mask 128 defaults only the last boolean, so the true passed first takes effect. Only
            // the top-right corner is on the bubble's edge.
            MediaMessageViewHolder.bindView$default(
                    bubble2,
                    this.itemView,
                    R.id.top_right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    true,
                    false,
                    128
            );
            // Mask 64 defaults only the first boolean, so the final true takes effect. Only the
            // bottom-right corner is on the bubble's edge.
            MediaMessageViewHolder.bindView$default(
                    bubble3,
                    this.itemView,
                    R.id.bottom_right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    false,
                    true,
                    64
            );
        } else if (layout == R.layout.view_message_4media_bubble) {
            //noinspection Duplicates
            mediaBubbles = f.a(bubbleFactory, 4);

            MediaMessageViewHolder bubble1 = mediaBubbles.get(0);
            MediaMessageViewHolder bubble2 = mediaBubbles.get(1);
            MediaMessageViewHolder bubble3 = mediaBubbles.get(2);
            MediaMessageViewHolder bubble4 = mediaBubbles.get(3);

            // The four-tile grid binds in the order top-left, bottom-left, top-right,
            // bottom-right. List index 1 is bottom_left here, so the media order maps to columns
            // before rows.
            MediaMessageViewHolder.bindView$default(
                    bubble1,
                    this.itemView,
                    R.id.top_left,
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            MediaMessageViewHolder.bindView$default(
                    bubble2,
                    this.itemView,
                    R.id.bottom_left,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            MediaMessageViewHolder.bindView$default(
                    bubble3,
                    this.itemView,
                    R.id.top_right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    true,
                    false,
                    128
            );
            MediaMessageViewHolder.bindView$default(
                    bubble4,
                    this.itemView,
                    R.id.bottom_right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    false,
                    true,
                    64
            );
        } else if (layout == R.layout.view_message_5media_bubble) {
            //noinspection Duplicates
            mediaBubbles = f.a(bubbleFactory, 5);

            MediaMessageViewHolder bubble1 = mediaBubbles.get(0);
            MediaMessageViewHolder bubble2 = mediaBubbles.get(1);
            MediaMessageViewHolder bubble3 = mediaBubbles.get(2);
            MediaMessageViewHolder bubble4 = mediaBubbles.get(3);
            MediaMessageViewHolder bubble5 = mediaBubbles.get(4);

            // The five-tile grid binds in the order top_left, top_right, bottom_left,
            // bottom_center, bottom_right, so index 1 is top_right here, unlike the four-tile
            // layout.
            MediaMessageViewHolder.bindView$default(
                    bubble1,
                    this.itemView,
                    R.id.top_left,
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            MediaMessageViewHolder.bindView$default(
                    bubble2,
                    this.itemView,
                    R.id.top_right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    true,
                    false,
                    128
            );
            MediaMessageViewHolder.bindView$default(
                    bubble3,
                    this.itemView,
                    R.id.bottom_left,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            // The centre tile has no outer corner, so all four values are 3 dp.
            MediaMessageViewHolder.bindView$default(
                    bubble4,
                    this.itemView,
                    R.id.bottom_center,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    false,
                    false,
                    192
            );
            MediaMessageViewHolder.bindView$default(
                    bubble5,
                    this.itemView,
                    R.id.bottom_right,
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(3),
                    Dimens.dpToPx(10),
                    false,
                    true,
                    64
            );
        } else {
            // Any layout id other than the five handled above cannot be bound, so construction
            // fails at once instead of leaving mediaBubbles unset.
            throw new IllegalArgumentException("unknown layout");
        }
        this.mediaBubbles = mediaBubbles;
    }

    @Override
    public void unbind() {
        // Runs over every tile, including tiles the last bind left untouched because the message
        // had fewer media than slots.
        for (MediaMessageViewHolder bubble : mediaBubbles) {
            bubble.mediaImageLoader.cancel(bubble.image);
        }
    }

    @Override
    public void bind(final Object item) {
        // The item must be a MessageBubble.MediaBubble, or the cast throws ClassCastException.
        MessageBubble.MediaBubble bubble = (MessageBubble.MediaBubble) item;

        ViewGroup.MarginLayoutParams params = ViewUtilsKt.getMarginParams(itemView);
        // If the item view has no margin params, the top margin is left as it was.
        if (params != null) {
            params.topMargin = bubbleHelper.getTopMargin(bubble);
        }
        MessageMeta meta = bubble.meta;
        // Clamps the number of tiles filled to both counts. For example, a 5-tile layout with 3
        // media fills tiles 0 to 2 and does not rebind 3 and 4, and 6 media in that layout drops
        // the sixth.
        int size = Math.min(bubble.media.size(), mediaBubbles.size());
        for (int i = 0; i < size; i++) {
            // bubble-specific binding logic
            mediaBubbles.get(i).bindMedia(bubble, bubble.media.get(i));
        }
        // common logic for all bubbles - put timestamp
        timestampView.setText(f.a(meta.getTimestamp(), timeFormat));
        // Reset on every bind because a previous single-image message with a target may have set
        // this holder's timestamp to INVISIBLE.
        timestampView.setVisibility(View.VISIBLE);
        // Deep-link clicks are wired only when exactly one tile was filled. With zero media, size
        // is 0 and this block is skipped.
        if (size == 1) {
            RoundedCornersImageView imageContainer = mediaBubbles.get(0).image;
            // for bubbles with only one image - support click-through to deep links
            if (bubble.getTarget() != null) {
                // The timestamp is hidden only for targeted single images; it was made visible
                // just above for every other case.
                timestampView.setVisibility(View.INVISIBLE);
                // The setter is cast to ViewClickRelay before connect, so another
                // ClickCallbackSetter implementation would throw here.
                ClickCallbackSetter<Uri> target = targetUrlClicks;
                // ItemSupplier is built with the current bubble, so each click on the image refers
                // to the message bound at this moment.
                Subscribable subscription = f.a(imageContainer, new ItemSupplier(bubble));
                ((ViewClickRelay) target).connect(subscription);
            }
        }
        // common logic for all bubbles - apply appropriate background,
        // the mask 4 leaves the third argument at its default
        BubbleHelper.applyMargins$default(bubbleHelper, meta.fromUser, contentView, null, 4);
        // common logic for all bubbles - bind progress or failure state
        // documents bubbles hide the progress indicator
        if (bubble.isDocuments) {
            // Messages flagged as documents never show the indicator, whatever their upload state.
            progressIndicatorView.setVisibility(View.GONE);
        } else {
            // Every other message delegates to progressHelper, which gets the message meta and the
            // indicator view.
            progressHelper.bind(meta, progressIndicatorView);
        }
    }
}
