/*
 * Wraps a TooltipPopupBubble behind a small show and hide API and a chained Builder that gathers
 * every option first. Callers get a Builder from a Context and call setters, each of which
 * overwrites one field and returns the same Builder. They then call build, which passes the
 * current values to the private Tooltip constructor, and that constructor creates the bubble at
 * once. Text arguments become plain Strings, and color arguments are resolved against the
 * Builder's context, when each setter runs rather than at build time. The public gravity and
 * position enums are mapped to the bubble's own enums inside the Builder.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.view.View
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.widgets.tooltip.TooltipPopupBubble
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.R.color as Colors
import com.yandex.bank.core.utils.ui.resolveColor

/**
 * Only the Builder calls this constructor, so each Tooltip owns one bubble made from a Builder's
 * field values.
 */
class Tooltip private constructor(
    context: Context,
    title: String?,
    subtitle: String,
    linkText: String?,
    backgroundColor: Int,
    subtitleTextColor: Int,
    onClickListener: () -> Unit,
    onDismissListener: () -> Unit,
    gravity: TooltipPopupBubble.PreferredGravity,
    preferredPosition: TooltipPopupBubble.PreferredPosition,
    offsetX: Int,
    offsetY: Int,
    dismissOnClick: Boolean,
    dismissOnOutsideTouch: Boolean,
    subtitleTextAppearance: Int?,
    cornerRadiusDp: Int,
    maxWidth: Int?,
    subtitleTextGravity: Int?,
    linkImageModel: ImageModel?,
) {

    /**
     * Created together with the Tooltip, and Tooltip exposes no setters, so its options are fixed
     * from construction on.
     */
    private val bubble = TooltipPopupBubble(
        context = context,
        title = title,
        // An empty subtitle is passed on as no subtitle
        subtitle = subtitle.ifEmpty { null },
        linkText = linkText,
        backgroundColor = backgroundColor,
        subtitleTextColor = subtitleTextColor,
        onClickListener = onClickListener,
        onDismissListener = onDismissListener,
        offsetX = offsetX,
        offsetY = offsetY,
        preferredPosition = preferredPosition,
        gravity = gravity,
        dismissOnClick = dismissOnClick,
        dismissOnOutsideTouchIsEnabled = dismissOnOutsideTouch,
        subtitleTextAppearance = subtitleTextAppearance,
        cornerRadiusDp = cornerRadiusDp,
        maxWidth = maxWidth,
        textGravity = subtitleTextGravity,
        linkImageModel = linkImageModel,
    )

    fun hide() {
        bubble.dismissAnimated()
    }

    /**
     * Like hide, this dismisses the bubble, but it uses the immediate variant instead of the
     * animated one.
     */
    fun pause() {
        bubble.dismissImmediately()
    }

    /**
     * Calls announceContent on the bubble, not show.
     */
    fun resume() {
        bubble.announceContent()
    }

    /**
     * The anchor and the duration, which defaults to 0L, are handed to the bubble unchanged.
     */
    fun show(
        anchor: View,
        duration: Long = 0L
    ) {
        bubble.show(anchor, duration)
    }

    /**
     * Callers pick from these constants, and setGravity maps each one to the bubble constant with
     * the same name.
     */
    enum class PreferredGravity {
        START, CENTER, END
    }

    enum class PreferredPosition {
        TOP, BOTTOM, AUTO
    }

    /**
     * The constructor is private, so instances come only from the companion's createBuilder
     * functions.
     */
    class Builder private constructor(
        private val context: Context
    ) {

        companion object {

            private fun PreferredPosition.toBubblePosition(): TooltipPopupBubble.PreferredPosition =
                when (this) {
                    PreferredPosition.TOP -> TooltipPopupBubble.PreferredPosition.TOP
                    PreferredPosition.BOTTOM -> TooltipPopupBubble.PreferredPosition.BOTTOM
                    PreferredPosition.AUTO -> TooltipPopupBubble.PreferredPosition.AUTO
                }

            private fun PreferredGravity.toBubbleGravity(): TooltipPopupBubble.PreferredGravity =
                when (this) {
                    PreferredGravity.START -> TooltipPopupBubble.PreferredGravity.START
                    PreferredGravity.CENTER -> TooltipPopupBubble.PreferredGravity.CENTER
                    PreferredGravity.END -> TooltipPopupBubble.PreferredGravity.END
                }

            fun Context.createBuilder(): Builder =
                Builder(this)

            /**
             * The extension above also compiles to a createBuilder method taking a Context, so
             * this one gets the JVM name builderFor to keep the two signatures from clashing.
             */
            @JvmName("builderFor")
            fun createBuilder(context: Context): Builder = context.createBuilder()
        }

        private var title: String? = null
        /**
         * Empty by default, and the Tooltip constructor turns an empty subtitle into none for the
         * bubble.
         */
        private var subtitle: String = ""
        private var linkText: String? = null
        /**
         * These theme-based defaults are resolved once, when the Builder is created, using its
         * context.
         */
        private var backgroundColor = context.resolveColor(Colors.tooltipBackground)
        private var subtitleTextColor = context.resolveColor(Colors.tooltipSubtitleText)
        private var onClickListener: () -> Unit = {}
        private var onDismissListener: () -> Unit = {}
        private var gravity = TooltipPopupBubble.PreferredGravity.CENTER
        private var position = TooltipPopupBubble.PreferredPosition.AUTO
        private var offsetX = 0
        private var offsetY = 0
        private var dismissOnClick: Boolean = true
        private var dismissOnOutsideTouch = true
        private var subtitleTextAppearance: Int? = null
        /**
         * Default radius in dp; for example, setCornerRadiusDp(16) replaces this 10 with 16.
         */
        private var cornerRadiusDp: Int = 10
        /**
         * Stays null unless setMaxWidth is called, and no setter can set it back to null.
         */
        private var maxWidth: Int? = null
        private var subtitleTextGravity: Int? = null
        private var linkImageModel: ImageModel? = null

        /**
         * Each call creates a new Tooltip and bubble from the current field values, so one Builder
         * can produce several tooltips, and later setter calls do not change tooltips already
         * built.
         */
        fun build(): Tooltip = Tooltip(
            context,
            title,
            subtitle,
            linkText,
            backgroundColor,
            subtitleTextColor,
            onClickListener,
            onDismissListener,
            gravity,
            position,
            offsetX,
            offsetY,
            dismissOnClick,
            dismissOnOutsideTouch,
            subtitleTextAppearance,
            cornerRadiusDp,
            maxWidth,
            subtitleTextGravity,
            linkImageModel
        )

        fun setBackgroundColor(
            color: Int
        ): Builder = this
            .apply {
                // The argument goes through resolveColor, the same path the default takes, rather
                // than being stored as given.
                backgroundColor = context
                    .resolveColor(color)
            }

        fun setOnClickListener(
            listener: () -> Unit
        ): Builder = this
            .apply {
                this.onClickListener = listener
            }

        fun setCornerRadiusDp(
            dp: Int
        ): Builder = this
            .apply {
                this.cornerRadiusDp = dp
            }

        fun setOnDismissListener(
            listener: () -> Unit
        ): Builder = this
            .apply {
                this.onDismissListener = listener
            }

        fun setDismissOnClick(
            dismissOnClick: Boolean
        ): Builder = this
            .apply {
                this.dismissOnClick = dismissOnClick
            }

        fun setDismissOnOutsideTouch(
            dismiss: Boolean
        ): Builder = this
            .apply {
                this.dismissOnOutsideTouch = dismiss
            }

        fun setGravity(
            gravity: PreferredGravity
        ): Builder = this
            .apply {
                // Converted to the bubble enum now, so the field always holds a TooltipPopupBubble
                // value.
                this.gravity = gravity.toBubbleGravity()
            }

        fun setLinkImage(
            linkImage: ImageModel?
        ): Builder = this
            .apply {
                linkImageModel = linkImage
            }

        fun setLinkText(
            linkText: Text?
        ): Builder = this
            .apply {
                // A null Text sets the link text back to null; otherwise the Text is turned into a
                // CharSequence with the context and flattened to a String, which drops any spans.
                this.linkText = linkText?.toCharSequence(context)?.toString()
            }

        fun setMaxWidth(
            maxWidth: Int
        ): Builder = this
            .apply {
                this.maxWidth = maxWidth
            }

        fun setOffsetX(
            offsetX: Int
        ): Builder = this
            .apply {
                this.offsetX = offsetX
            }

        fun setOffsetY(
            offset: Int
        ): Builder = this
            .apply {
                this.offsetY = offset
            }

        fun setPosition(
            preferredPosition: PreferredPosition
        ): Builder = this
            .apply {
                this.position = preferredPosition.toBubblePosition()
            }

        fun setSubtitle(
            text: Text
        ): Builder = this
            .apply {
                // Flattened to a String like the title, so an empty Text leaves the subtitle
                // empty, and the bubble then gets null.
                subtitle = text
                    .toCharSequence(context)
                    .toString()
            }

        fun setSubtitleTextAppearance(
            style: Int
        ): Builder = this
            .apply {
                subtitleTextAppearance = style
            }

        fun setSubtitleTextColor(
            color: Int
        ): Builder = this
            .apply {
                subtitleTextColor = context
                    .resolveColor(color)
            }

        fun setTitle(
            title: Text
        ): Builder = this
            .apply {
                this.title = title
                    .toCharSequence(context)
                    .toString()
            }
    }
}
