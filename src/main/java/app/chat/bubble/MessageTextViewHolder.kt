/*
 * Renders one text message bubble in a chat list. Each bind sets the bubble's top margin and
 * formats the message markup with a link handler built from this holder. It shows the send time in
 * the timestamp view and also appends it as a spanned suffix of the message text, then adds web,
 * email and phone links. Finally it applies the bubble style, binds the retry indicator and colors
 * the timestamp. A layout listener set once in init aligns the timestamp and retry indicator to
 * the text's line count.
 */
package app.chat.bubble

import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.carousel.adapter.ItemViewHolder
import app.location.ui.CallbackHolder
import app.location.ui.ClickCallbackSetter
import app.location.ui.ViewClickRelay
import com.yandex.mobile.drive.R.color as ColorIds
import com.yandex.mobile.drive.R.layout as LayoutIds
import app.resources.ViewIds
import app.ui.markup.TagFormatter
import app.ui.util.getMarginParams
import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView
import app.ui.util.ViewUtilsKt as ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale

internal class MessageTextViewHolder(
    parent: ViewGroup,
    private val bubbleHelper: BubbleHelper,
    private val progressHelper: ProgressBinder,
    urlClicksInput: ClickCallbackSetter<Uri>,
): ItemViewHolder<MessageBubble.TextBubble>(parent, LayoutIds.view_message_text_bubble) {

    private val context = parent.context

    /**
     * The constructor connects the relay it is given to this holder, and bind passes the holder to
     * the link click handler used by the formatter.
     */
    @JvmField val urlClicks = CallbackHolder<Uri>()

    /**
     * Timestamp color that bind falls back to when the item has no bgColor.
     */
    private val blackAlpha = ViewUtils.getColor(context, ColorIds.black_alpha_50)

    /**
     * Each lookup uses !!, so the layout must contain every one of these ids or construction
     * throws a NullPointerException.
     */
    private val messageText = itemView.findViewById<TextView>(ViewIds.message)!!
    private val timestamp = itemView.findViewById<TextView>(ViewIds.timestamp)!!
    private val content = itemView.findViewById<View>(ViewIds.content)!!
    private val bubble = itemView.findViewById<View>(ViewIds.bubble)!!
    private val retryMessage = itemView.findViewById<ProgressIndicatorView>(ViewIds.retry_message)!!

    /**
     * Gives 24-hour hours and minutes, e.g. 14:05 for 2:05 PM, using the default locale read once
     * when the holder is created.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        // Runs on every layout of the text, so alignment follows the bound content. One line
        // centers the timestamp and retry indicator vertically at the right, and two or more lines
        // pin them to the bottom right. The casts require a FrameLayout parent for the timestamp
        // and a LinearLayout parent for the retry indicator.
        messageText.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val gravity = if (messageText.lineCount == 1 ) {
                Gravity.CENTER_VERTICAL or Gravity.RIGHT
            } else {
                Gravity.BOTTOM or Gravity.RIGHT
            }
            (timestamp.layoutParams as FrameLayout.LayoutParams).gravity = gravity
            (retryMessage.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        }

        (urlClicksInput as ViewClickRelay<Uri>).connect(urlClicks)

        // Without this, the link spans added in bind would not react to taps.
        messageText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: MessageBubble.TextBubble) {
        // Set on every bind because a recycled view keeps the margin of its previous item; nothing
        // is set when no margin params are returned.
        itemView.getMarginParams()?.also {
            it.topMargin = bubbleHelper.getTopMargin(item)
        }

        val meta = item.meta

        val timeString = ViewUtils.formatTime(meta.getTimestamp(), timeFormat)
        timestamp.text = timeString

        val message = TagFormatter.instance.format(context, item.message, LinkClickHandler(this))
        // With no time string the formatted message is shown as is. Otherwise a space and the time
        // are appended, and MessageSpans.foregroundSpan covers them from the end of the message to
        // the end of the text. For example, "Hi" becomes "Hi 14:05" with the span over indices 2
        // to 8.
        if (timeString.isNullOrEmpty()) {
            messageText.text = message
        } else {
            val builder = SpannableStringBuilder(message)
                .append(" ")
                .append(timeString)
            builder.setSpan(
                MessageSpans.foregroundSpan, message.length, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            messageText.text = builder
        }
        // Runs after the text is set, so links are detected in the final text, including the
        // appended time.
        Linkify.addLinks(messageText, LINK_MASK)

        // The margin is left out (mask bit 32): the top margin was set above.
        BubbleHelper.`applyBubbleStyle$default`(
            bubbleHelper,
            meta.fromUser,
            item,
            content,
            bubble,
            item.bgColor,
            null,
            32,
        )

        progressHelper.bind(meta, retryMessage)

        // With a background color, the timestamp gets the RGB complement, made opaque by
        // Color.rgb. For example, (51,102,204) gives (204,153,51); without bgColor, blackAlpha is
        // used.
        timestamp.setTextColor(
            item.bgColor?.let { Color.rgb(255 - Color.red(it), 255 - Color.green(it), 255 - Color.blue(it)) }
                ?: blackAlpha
        )
    }

    companion object {
        private const val LINK_MASK = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
    }
}
