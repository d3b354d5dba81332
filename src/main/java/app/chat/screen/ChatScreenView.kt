/*
 * Builds a chat screen's message list by attaching a MessageAdapter to the RecyclerView. It passes
 * the adapter's click and message streams, plus clicks on the retry view, on to callers. It
 * scrolls to the last message when items are inserted while autoScroll is on, and whenever the
 * root view gets shorter. After hideShimmer, the retry view appears only if the adapter is empty,
 * and the next insertion hides it again.
 */
package app.chat.screen

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import d.a.a.a.j.user.UserId
import app.chat.bubble.MessageAdapter
import app.chat.bubble.MessageUtilsKt.optimizeMessageViewsReuse
import app.chat.queue.ResourceProgressTracker
import app.location.ui.Subscribable
import app.location.ui.ViewClickRelay
import app.media.loading.MediaSource as CreditCardIconProvider
import app.media.loading.MediaLoader
import app.resources.Message
import app.resources.MessageInfo
import app.resources.MediaSource
import app.resources.ViewIds
import app.resources2.TrackedTrip
import app.trips.mapimage.GlideImageConverter
import app.trips.service.loader.TripLoader
import app.ui.util.isViewVisible
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.util.ViewUtilsKt as ViewUtils

class ChatScreenView(
    private val root: ViewGroup,
    mediaUploadInfoProvider: ResourceProgressTracker,
    mediaImageLoader: MediaLoader,
    mapImageLoader: GlideImageConverter,
    creditCardIconProvider: CreditCardIconProvider,
    tripLoader: TripLoader,
    userId: UserId,
    chatId: String?,
    autoScroll: Boolean,
): ChatView {
    private val context = root.context

    /**
     * The !! makes the layout's recycler_view id mandatory.
     */
    private val recyclerView = root.findViewById<RecyclerView>(ViewIds.recycler_view)!!
    @JvmField
    val shimmer = root.requireViewById<ShimmerFrameLayout>(ViewIds.shimmer)
    private val retryChat = root.requireViewById<View>(ViewIds.retry_chat)

    /**
     * The cast requires the RecyclerView to already have a LinearLayoutManager when this view is
     * built.
     */
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    @JvmField
    val adapter = MessageAdapter(
        context,
        mediaUploadInfoProvider,
        mediaImageLoader,
        mapImageLoader,
        creditCardIconProvider,
        tripLoader,
        chatId,
        userId,
    )

    /**
     * Takes effect on the next insertion, since the observer reads the field each time.
     */
    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    /**
     * Each getter below returns one of the adapter's streams directly, so subscribers attach to
     * the adapter itself.
     */
    fun getMessages(): Subscribable<Message<MessageInfo.Local>> = adapter.messageSource
    fun getScrollEvents(): ViewClickRelay<MediaSource> = adapter.messageClicks
    fun getRetryEvents(): ViewClickRelay<MediaSource> = adapter.linkClicks
    fun getUriEvents(): ViewClickRelay<Uri> = adapter.bubbleUriClicks
    fun getProgressEvents(): ViewClickRelay<MediaSource> = adapter.mediaClicks
    fun getBannerState(): ViewClickRelay<TrackedTrip> = adapter.progressClicks
    /**
     * Emits Unit on each click of the retry view.
     */
    val loadingState: Subscribable<Unit> = ViewUtils.clicks(retryChat)

    private var retryCount: Int = 0

    private var autoScroll: Boolean = autoScroll

    init {
        recyclerView.adapter = adapter
        // Tells the RecyclerView that its own size does not depend on adapter content.
        recyclerView.setHasFixedSize(true)
        optimizeMessageViewsReuse(recyclerView.recycledViewPool)

        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // Only insertions react here; removals and changes neither scroll nor touch the
                // retry view.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (this@ChatScreenView.autoScroll) scrollToBottom()
                    // the chat is no longer empty: the retry that hideShimmer showed goes
                    setRetryVisible(false)
                }
            },
        )

        // For example, a bottom going from 1800 to 1100 px triggers a scroll, while growing back
        // to 1800 does not.
        root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) { // the root got shorter, keep the last message in view
                scrollToBottom()
            }
        }
    }

    fun scrollToBottom() {
        // Targets the last position, itemCount minus 1 (19 for 20 messages), with an offset of 50
        // dp converted to pixels and negated.
        layoutManager.scrollToPositionWithOffset(layoutManager.itemCount - 1, -Dimens.dpToPx(50).toInt())
    }

    fun setRetryVisible(visible: Boolean) {
        // Returns early when the view is already in the requested state, so no transition starts
        // for a no-op.
        if (visible == retryChat.isViewVisible()) return
        // Animates the visibility change made just below on the root's next layout.
        androidx.transition.TransitionManager.beginDelayedTransition(root, androidx.transition.AutoTransition())
        retryChat.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun hideShimmer() {
        shimmer.visibility = View.GONE
        shimmer.stopShimmer()
        // Checked after the shimmer is gone: an empty adapter shows the retry view, and the
        // observer hides it on the first insertion.
        if (adapter.itemCount == 0) setRetryVisible(true)
    }
}
