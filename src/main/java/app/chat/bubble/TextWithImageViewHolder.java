/*
 * View holder for a bubble with an image, text and a link. bind sets the top margin from the
 * helper, loads the image, sets the text, styles the bubble with a value of twice the inner
 * spacing, and connects clicks on the whole item view to the shared URI relay so each click emits
 * the bubble's link. The constructor looks the three child views up once and keeps the parent's
 * context for resource lookups in bind.
 */
package app.chat.bubble;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.location.ui.ClickCallbackSetter;
import app.ui.util.ViewUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class TextWithImageViewHolder extends ItemViewHolder<MessageBubble.TextWithImageBubble> {
    public final ImageView imageView;
    public final TextView messageView;
    public final View contentView;

    public final BubbleHelper bubbleHelper;
    public final ClickCallbackSetter<Uri> bubbleUriClicks;
    public final Context context;

    @Override
    public void bind(@NotNull final MessageBubble.TextWithImageBubble item) {
        ViewGroup.MarginLayoutParams params = ViewUtilsKt.getMarginLayoutParams(this.itemView);
        // The margin is set only when the item view has margin layout params.
        if (params != null) {
            params.topMargin = bubbleHelper.getTopMargin(item);
        }
        ViewUtilsKt.loadImage(imageView, item.image);
        messageView.setText(item.message);
        // mask 8 leaves the fourth argument at its default
        BubbleHelper.applyBubbleStyle$default(
            bubbleHelper,
            item.meta.fromUser,
            item,
            contentView,
            null,
            item.bgColor,
            Integer.valueOf(context.getResources().getDimensionPixelSize(
                R.dimen.spacing_inner
            ) * 2),
            8
        );
        ((app.location.ui.ViewClickRelay<Uri>) bubbleUriClicks).connect(
            ViewUtilsKt.clicks(this.itemView, new ImageItemProvider(item))
        );
    }

    public TextWithImageViewHolder(
        @NotNull ViewGroup parent,
        @NotNull BubbleHelper bubbleHelper,
        @NotNull ClickCallbackSetter<Uri> bubbleUriClicks
    ) {
        super(parent, R.layout.view_message_text_with_image_bubble);
        this.bubbleHelper = bubbleHelper;
        this.bubbleUriClicks = bubbleUriClicks;
        context = parent.getContext();
        imageView = (ImageView) this.itemView.findViewById(R.id.image);
        messageView = (TextView) this.itemView.findViewById(R.id.message);
        contentView = this.itemView.findViewById(R.id.content);
    }
}
