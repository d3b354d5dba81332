/*
 * Renders an event message as formatted text that may contain tappable links. The constructor
 * inflates view_message_event, finds the title and connects urlClicks to the relay once. bind sets
 * the top margin from BubbleHelper, formats the text with an EventUrlClickHandler and then styles
 * the row. A row with a background color gets that color and zero padding; any other row gets a
 * cleared background and 8dp vertical padding. Both branches set the background and the padding
 * every time, so a reused holder never keeps the previous item's style.
 */
package app.chat.bubble;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.Dimens;
import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.ui.markup.TagFormatter;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.ViewClickRelay;
import app.location.ui.CallbackHolder;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventViewHolder extends ItemViewHolder {
    public final int padding;
    public final BubbleHelper bubbleHelper;
    public final CallbackHolder<Uri> urlClicks;
    public final Context context;
    public final TextView title;

    /**
     * urlClicksInput must be a ViewClickRelay. The relay is added once here, so link taps from every
     * bind share one source.
     */
    public EventViewHolder(ViewGroup viewGroup, BubbleHelper bubbleHelper, ClickCallbackSetter<Uri> urlClicksInput) {
        super(viewGroup, R.layout.view_message_event);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (bubbleHelper == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleHelper");
            throw null;
        } else if (urlClicksInput != null) {
            this.bubbleHelper = bubbleHelper;
            this.context = viewGroup.getContext();
            this.urlClicks = new CallbackHolder<>();
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            context.getResources().getDimensionPixelOffset(R.dimen.spacing_inner);
            // 8dp converted to whole pixels, used as both top and bottom padding when an event has
            // no background color.
            this.padding = (int) Dimens.dpToPx(8);
            View titleView = this.itemView.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.findViewById(R.id.title)");
            this.title = (TextView) titleView;
            ((ViewClickRelay<Uri>) urlClicksInput).connect(this.urlClicks);
        } else {
            Intrinsics.checkNotNullParameter(null, "urlClicksInput");
            throw null;
        }
    }

    @Override
    public void bind(Object item) {
        MessageBubble.EventBubble eventBubble = (MessageBubble.EventBubble) item;
        if (eventBubble == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.MarginLayoutParams marginParams = ViewUtilsKt.getMarginParams(view);
        if (marginParams != null) {
            // The top margin comes from this bubble and its replyTo, and is skipped when no margin
            // params are returned.
            marginParams.topMargin = this.bubbleHelper.getTopMargin(eventBubble);
        }
        TextView textView = this.title;
        TagFormatter instance = TagFormatter.instance;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Each bind builds a new handler holding only this holder, so link taps from every bound
        // item end in the same urlClicks.
        textView.setText(instance.format(context, eventBubble.message, new EventUrlClickHandler(this)));
        if (eventBubble.getBgColor() != null) {
            this.itemView.setBackgroundColor(eventBubble.getBgColor().intValue());
            // Padding is reset to zero because a holder bound earlier to an uncolored event would
            // still carry the 8dp padding.
            this.itemView.setPadding(0, 0, 0, 0);
            return;
        }
        View backgroundView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(backgroundView, "itemView");
        // Clearing the background removes any color left by an earlier bind of this reused holder.
        backgroundView.setBackground(null);
        View paddedView = this.itemView;
        int verticalPadding = this.padding;
        paddedView.setPadding(0, verticalPadding, 0, verticalPadding);
    }
}
