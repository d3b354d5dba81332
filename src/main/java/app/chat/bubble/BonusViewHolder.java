/*
 * Renders one bonus chat message: a title whose background image, formatted text and pixel size
 * all come from the message, plus an HH:mm timestamp. The constructor inflates view_message_bonus,
 * finds the title and timestamp views and connects this holder's urlClicks to the relay it is
 * given. bind then fills those views for each item and may run many times on the same holder. Link
 * taps inside the title go through a BonusUrlClickHandler into urlClicks. The space above the
 * bubble comes from BubbleHelper, the same as for the other message types.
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
import app.resources.Message.BonusMessage;
import app.ui.target.BackgroundDrawableTarget;
import app.ui.markup.TagFormatter;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.ViewClickRelay;
import app.location.ui.CallbackHolder;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class BonusViewHolder extends ItemViewHolder {
    public final BubbleHelper bubbleHelper;
    /**
     * Fixed to "HH:mm" in the default locale at construction, so an existing holder does not pick
     * up a later change of locale.
     */
    public final SimpleDateFormat timeFormat;
    /**
     * Per-holder sink for tapped links. It is final and created once, so the single connection
     * made in the constructor stays valid across every bind.
     */
    public final CallbackHolder<Uri> urlClicks;
    public final Context context;
    public final TextView title;
    public final TextView timestamp;

    /**
     * The relay is added to urlClicksInput once, at construction, so each holder contributes
     * exactly one source however often it is bound. urlClicksInput must be a ViewClickRelay, or the
     * cast throws.
     */
    public BonusViewHolder(ViewGroup viewGroup, BubbleHelper bubbleHelper, ClickCallbackSetter<Uri> urlClicksInput) {
        super(viewGroup, R.layout.view_message_bonus);
        // Each required argument is checked before any field is set. A null one makes Kotlin's
        // null-check helper throw, with the parameter name in the message.
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (bubbleHelper == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleHelper");
            throw null;
        } else if (urlClicksInput != null) {
            this.bubbleHelper = bubbleHelper;
            // The parent's context is kept for text formatting and image loading in bind.
            this.context = viewGroup.getContext();
            this.urlClicks = new CallbackHolder<>();
            View titleView = this.itemView.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.findViewById(R.id.title)");
            this.title = (TextView) titleView;
            View timestampView = this.itemView.findViewById(R.id.timestamp);
            Intrinsics.checkExpressionValueIsNotNull(timestampView, "itemView.findViewById(R.id.timestamp)");
            this.timestamp = (TextView) timestampView;
            this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            ((ViewClickRelay<Uri>) urlClicksInput).connect(this.urlClicks);
        } else {
            Intrinsics.checkNotNullParameter(null, "urlClicksInput");
            throw null;
        }
    }

    @Override
    public void bind(Object item) {
        MessageBubble.BonusBubble bonusBubble = (MessageBubble.BonusBubble) item;
        if (bonusBubble == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The top margin is recomputed on every bind because it depends on the bubble held in
        // replyTo, which differs per item. If no margin params are returned, this step is skipped.
        ViewGroup.MarginLayoutParams marginLayoutParams = ViewUtilsKt.getMarginParams(view);
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = this.bubbleHelper.getTopMargin(bonusBubble);
        }
        BonusMessage bonusMessage = bonusBubble.message;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Glide is tied to the application context, not the view's, and the image loaded from the
        // message's background is delivered to a BackgroundDrawableTarget that wraps the title.
        com.bumptech.glide.Glide.with(context.getApplicationContext()).load(bonusBubble.message.background).into(new BackgroundDrawableTarget(this.title));
        TextView textView = this.title;
        TagFormatter instance = TagFormatter.instance;
        Context formatContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(formatContext, "context");
        // A new handler is built on each bind, but it holds only this holder, so taps from
        // whatever item is bound all end in the same urlClicks.
        textView.setText(instance.format(formatContext, bonusMessage.text, new BonusUrlClickHandler(this)));
        // The message's width and height go through Dimens.dpToPx and are truncated to int.
        // requestLayout is needed because editing the params fields in place does not trigger a
        // new layout pass.
        this.title.getLayoutParams().width = (int) Dimens.dpToPx(bonusBubble.message.width);
        this.title.getLayoutParams().height = (int) Dimens.dpToPx(bonusBubble.message.height);
        this.title.requestLayout();
        // The timestamp text is produced from the message meta together with this holder's HH:mm
        // format.
        this.timestamp.setText(d.i.a.b.e.r.f.a(bonusBubble.meta.getTimestamp(), this.timeFormat));
    }
}
