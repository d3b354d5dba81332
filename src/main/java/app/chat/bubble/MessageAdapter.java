/*
 * Turns remote and locally queued chat messages into one flat list of bubbles with day headers,
 * hands it to a diffing list adapter and builds a matching view holder for each bubble.
 * setMessages is the entry point: it computes today's day key, converts remote messages and then
 * local ones, inserts headers through addDateHeader, links each bubble to its neighbours and
 * submits the list. getItemViewType and onCreateViewHolder must agree on type numbers, with media
 * bubbles using 10 plus their media count. The adapter creates the click relays its holders push
 * into, and messageSource turns retry clicks back into local messages.
 */
package app.chat.bubble;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.DiffListAdapter;
import d.a.a.a.j.user.UserId;
import app.resources.Message;
import app.resources.IdAndMd5;
import app.resources.MediaResource;
import app.resources.MediaSource;
import app.resources.MediaType;
import app.resources.MessageInfo;
import app.media.loading.MediaLoader;
import app.chat.queue.LocalMessageState;
import app.chat.queue.MessageStatus;
import app.chat.queue.ResourceProgressTracker;
import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;
import app.resources2.TrackedTrip;
import app.trips.service.loader.TripLoader;
import app.trips.mapimage.GlideImageConverter;
import app.ui.util.ViewUtilsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class MessageAdapter extends DiffListAdapter {
    public final ResourceProgressTracker mediaUploadInfoProvider;
    public final MediaLoader mediaImageLoader;
    public final GlideImageConverter mapImageLoader;
    public final app.media.loading.MediaSource creditCardIconProvider;
    public final TripLoader tripLoader;
    public final String chatId;
    public final UserId currentUser;

    /**
     * Kept from the last setMessages call so messageSource can turn a clicked position back into
     * its queued message.
     */
    @NotNull
    public List<LocalMessageState> localMessages = CollectionsKt.emptyList();
    /**
     * Number of remote messages in the last setMessages call; local positions start at this value.
     */
    public int remoteMessageCount;
    public final ViewClickRelay<Integer> retryClicks;
    public final BubbleHelper bubbleHelper;
    public final ProgressBinder progressBinder;
    public final Context context;
    /**
     * Shared by setMessages and addDateHeader; each call overwrites its time, so the two must not
     * run at the same time.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Day key of the last header added, year * 1000 + day of year, or -1 when none has been added
     * in the current pass.
     */
    public int lastDayOfYear = -1;
    /**
     * Same year * 1000 + day of year key for the moment setMessages ran, e.g. day 45 of 2023 gives
     * 2023045.
     */
    public int todayDayOfYear;
    /**
     * Meta given to day headers: no id, position -1, epoch date, not from the user and Sent.
     */
    public final MessageMeta placeholderMeta = new MessageMeta(null, -1, new Date(0), false, MessageStatus.Sent);

    public final ViewClickRelay<MediaSource> mediaClicks;
    public final ViewClickRelay<MediaSource> linkClicks;
    public final ViewClickRelay<MediaSource> messageClicks;
    public final ViewClickRelay<Uri> bubbleUriClicks;
    public final ViewClickRelay<TrackedTrip> progressClicks;

    @NotNull
    public final Subscribable<Message<MessageInfo.Local>> messageSource;

    /**
     * Maps each message subtype to its bubble by instanceof checks in a fixed order; an unhandled
     * subtype throws.
     */
    public final MessageBubble createItem(Message<?> message, MessageMeta meta) {
        if (message instanceof Message.WelcomeTextMessage) {
            return new MessageBubble.WelcomeBubble(((Message.WelcomeTextMessage)message).text, meta);
        } else if (message instanceof Message.SeparatorMessage) {
            return new MessageBubble.EventBubble(((Message.SeparatorMessage)message).text, ((Message.SeparatorMessage)message).badgeCount, meta);
        } else if (message instanceof Message.BonusMessage) {
            return new MessageBubble.BonusBubble(((Message.BonusMessage)message), meta);
        } else if (message instanceof Message.RichTextMessage) {
            // A text-with-image bubble needs both URLs; with either one missing the message
            // becomes a plain text bubble and the other URL is not shown.
            if (((Message.RichTextMessage)message).imageUrl != null && ((Message.RichTextMessage)message).linkUrl != null) {
                return new MessageBubble.TextWithImageBubble(
                    ((Message.RichTextMessage)message).text,
                    ((Message.RichTextMessage)message).imageUrl,
                    ((Message.RichTextMessage)message).linkUrl,
                    ((Message.RichTextMessage)message).badgeCount,
                    meta
                );
            } else {
                return new MessageBubble.TextBubble(
                    ((Message.RichTextMessage)message).text,
                    ((Message.RichTextMessage)message).badgeCount,
                    meta
                );
            }
        } else if (message instanceof Message.ImageMessage) {
            return new MessageBubble.MediaBubble(
                ViewUtilsKt.listOf(
                    new MediaSource.Network(((Message.ImageMessage)message).image, MediaType.Image)
                ),
                ((Message.ImageMessage)message).thumbnail,
                meta,
                false,
                8
            );
        } else if (message instanceof Message.VideoMessage) {
            return new MessageBubble.MediaBubble(
                ViewUtilsKt.listOf(
                    new MediaSource.Network(((Message.VideoMessage)message).url, MediaType.Video)
                ),
                null,
                meta,
                false,
                8
            );
        } else if (message instanceof Message.MediaResourcesMessage) {
            // Only the first bubbleLayoutCount resources are kept, so 7 resources with 5 layouts
            // give a 5-media bubble.
            Iterable<MediaResource> resources = CollectionsKt.take(
                ((Message.MediaResourcesMessage)message).resources, MessageUtilsKt.bubbleLayoutCount
            );
            List<MediaSource> media = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resources, 10));
            for (MediaResource it : resources) {
                MediaType mediaType;
                IdAndMd5 mediaResource = it.androidIdAndMd5;
                // The type comes from androidIdAndMd5's media type, then from contentType, then
                // from the id, with Image as fallback; "video/mp4" gives Video, while a null
                // contentType and an id without "video" give Image. The match is case-sensitive.
                if ((mediaResource != null ? mediaResource.mediaType : null) != null) {
                    mediaType = it.androidIdAndMd5.mediaType;
                } else if (it.contentType != null) {
                    if (StringsKt.contains(it.contentType, "video", false)) {
                        mediaType = MediaType.Video;
                    } else {
                        mediaType = MediaType.Image;
                    }
                } else if (StringsKt.contains(it.id, "video", false)) {
                    mediaType = MediaType.Video;
                } else {
                    mediaType = MediaType.Image;
                }
                media.add(new MediaSource.Local(it, mediaType));
            }
            return new MessageBubble.MediaBubble(
                media,
                null,
                meta,
                false
            );
        } else if (message instanceof Message.ImageGalleryMessage) {
            // Gallery photos are capped the same way and are always treated as images.
            Iterable<Uri> photos = CollectionsKt.take(
                ((Message.ImageGalleryMessage)message).photos, MessageUtilsKt.bubbleLayoutCount
            );
            List<MediaSource> media = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
            for (Uri it : photos) {
                media.add(new MediaSource.Network(it, MediaType.Image));
            }
            return new MessageBubble.MediaBubble(
                media,
                null,
                meta,
                true
            );
        } else if (message instanceof Message.TextMessage) {
            return new MessageBubble.CreditCardBubble(
                ((Message.TextMessage)message).text, meta
            );
        } else if (message instanceof Message.OrderMessage) {
            return new MessageBubble.TripBubble(
                ((Message.OrderMessage)message).sessionId, meta
            );
        } else if (message instanceof Message.LocationMessage) {
            // A location is shown as the text of its point's toString, with no badge count.
            return new MessageBubble.TextBubble(((Message.LocationMessage)message).point.toString(), null, meta);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Appends a day header before a message when its year and day of year differ from the last header's.
     * It overwrites the time of the shared calendar.
     */
    public final void addDateHeader(List<MessageBubble> items, Date date) {
        Calendar calendar = this.calendar;
        {
            calendar.setTime(date);
            int dayOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            // Trace: with remote messages from yesterday and today, yesterday's key is below
            // today's, so it gets a header; today's key then differs and lastDayOfYear is set, so
            // it gets one too. If every message is from today, no header is added at all.
            if (
                lastDayOfYear != dayOfYear &&
                // from today on, no header is added until an earlier day has had one
                (dayOfYear < todayDayOfYear || lastDayOfYear >= 0)
            ) {
                lastDayOfYear = dayOfYear;
                items.add(new MessageBubble.EventBubble(
                    MessageUtilsKt.formatDayLabel(calendar, context), null, placeholderMeta
                ));
            }
        }
    }

    public final void setMessages(
        @NotNull List<? extends Message<MessageInfo.Remote>> remoteMessages,
        @NotNull List<LocalMessageState> localMessages
    ) {
        // Today's key must be set before any header is added, since addDateHeader compares each
        // day with it.
        Date now = new Date();
        {
            calendar.setTime(now);
            todayDayOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        }
        // Set before the local loop, which offsets local positions by it.
        remoteMessageCount = remoteMessages.size();

        this.localMessages = localMessages;
        // Room for 20% more items than messages to leave space for headers, e.g. 10 remote and 5
        // local messages give a capacity of 18.
        List<MessageBubble> items = new ArrayList<>(
            (int)((localMessages.size() + remoteMessages.size()) * 1.20f)
        );
        {
            int i = 0;
            for (Object t: remoteMessages) {
                // i only turns negative after int overflow, which this guard turns into an
                // exception.
                if (i < 0) CollectionsKt.throwIndexOverflow();
                Message<MessageInfo.Remote> message = (Message<MessageInfo.Remote>) t;
                MessageInfo.Remote remote = message.getDescriptor();
                // Position is the message's index among messages, not its index in the item list,
                // because headers are not counted; fromUser holds when the author equals the
                // current user.
                MessageMeta meta = new MessageMeta(
                    remote.id,
                    i,
                    remote.timestamp,
                    Intrinsics.areEqual(currentUser, remote.author),
                    MessageStatus.Sent
                );
                // welcome messages get no date header
                if (!(message instanceof Message.WelcomeTextMessage)) {
                    addDateHeader(items, message.getDescriptor().timestamp);
                }
                items.add(this.createItem(message, meta));
                i += 1;
            }
        }
        {
            int i = 0;
            for (Object t: localMessages) {
                if (i < 0) CollectionsKt.throwIndexOverflow();
                LocalMessageState state = (LocalMessageState)t;
                Message<MessageInfo.Local> message = state.message;
                MessageStatus status = state.status;
                // Local messages have no id or timestamp, and their positions follow the remote
                // ones, e.g. with 5 remote messages the first local one is 5; the null timestamp
                // keeps a Sent local message showing progress in ProgressBinder.
                MessageMeta meta = new MessageMeta(null, i + remoteMessageCount, null, true, status);
                // Queued messages are dated now, so they fall under today's header, which appears
                // only if an earlier day got a header in this pass.
                addDateHeader(items, new Date());
                items.add(this.createItem(message, meta));
                i += 1;
            }
        }

        int i = 0;
        for (MessageBubble item:items) {
            if (i < 0) CollectionsKt.throwIndexOverflow();
            // Headers take part in the chain; the first item has no replyTo and the last has no
            // nextBubble.
            item.replyTo = CollectionsKt.getOrNull(items, i - 1);
            item.nextBubble = CollectionsKt.getOrNull(items, i + 1);
            i += 1;
        }

        submitItems(items);
        // Reset so the next call starts with no header; otherwise lastDayOfYear would stay set,
        // today's messages would always get a header and a first day equal to the stale key would
        // get none.
        lastDayOfYear = -1;
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers here must match the branches in onCreateViewHolder.
        MessageBubble message = (MessageBubble) getItem(position);
        if (message instanceof MessageBubble.WelcomeBubble) {
            return 0;
        } else if (message instanceof MessageBubble.EventBubble) {
            return 1;
        } else if (message instanceof MessageBubble.BonusBubble) {
            return 2;
        } else if (message instanceof MessageBubble.CreditCardBubble) {
            return 3;
        } else if (message instanceof MessageBubble.TextBubble) {
            return 4;
        } else if (message instanceof MessageBubble.TextWithImageBubble) {
            return 5;
        } else if (message instanceof MessageBubble.TripBubble) {
            return 6;
        } else if (message instanceof MessageBubble.MediaBubble) {
            // media count limited to 1..bubbleLayoutCount
            int mediaCount = ((MessageBubble.MediaBubble)message).media.size();
            // Examples: 3 media give 13, an empty list gives 11 and 8 media give 15.
            return 10 + Math.max(1, Math.min(mediaCount, MessageUtilsKt.bubbleLayoutCount));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new WelcomeMessageViewHolder(parent, bubbleHelper);
        } else if (viewType == 1) {
            return new EventViewHolder(parent, bubbleHelper, bubbleUriClicks);
        } else if (viewType == 2) {
            return new BonusViewHolder(parent, bubbleHelper, bubbleUriClicks);
        } else if (viewType == 3) {
            return new CreditCardViewHolder(
                parent, bubbleHelper, creditCardIconProvider
            );
        } else if (viewType == 4) {
            return new MessageTextViewHolder(parent, bubbleHelper, progressBinder, bubbleUriClicks);
        } else if (viewType == 5) {
            return new TextWithImageViewHolder(parent, bubbleHelper, bubbleUriClicks);
        } else if (viewType == 6) {
            return new TripMessageViewHolder(
                parent,
                bubbleHelper,
                progressBinder,
                tripLoader,
                mapImageLoader,
                chatId,
                progressClicks
            );
        } else if (10 + 1 <= viewType && 10 + MessageUtilsKt.bubbleLayoutCount >= viewType) {
            return new MediaBubbleViewHolder(
                parent,
                MessageUtilsKt.bubbleLayouts[viewType - 10 - 1],
                bubbleHelper,
                progressBinder,
                mediaUploadInfoProvider,
                mediaImageLoader,
                bubbleUriClicks,
                mediaClicks,
                linkClicks,
                messageClicks
            );
        } else {
            // Reached for any number getItemViewType does not return, such as 7 to 10.
            throw new IllegalArgumentException("view type "+viewType+" not supported");
        }
    }

    public MessageAdapter(
        Context context,
        ResourceProgressTracker mediaUploadInfoProvider,
        MediaLoader mediaImageLoader,
        GlideImageConverter mapImageLoader,
        app.media.loading.MediaSource creditCardIconProvider,
        TripLoader tripLoader,
        String chatId,
        final UserId userId
    ) {
        // The default item callback and a fresh relay (mask bits 1 and 2).
        super(null, null, 3);
        this.context = context;
        this.mediaUploadInfoProvider = mediaUploadInfoProvider;
        this.mediaImageLoader = mediaImageLoader;
        this.mapImageLoader = mapImageLoader;
        this.creditCardIconProvider = creditCardIconProvider;
        this.tripLoader = tripLoader;
        this.chatId = chatId;
        currentUser = userId;
        retryClicks = new ViewClickRelay();
        bubbleHelper = new BubbleHelper(context);
        // The binder and messageSource share this relay, so retry clicks bound by any holder reach
        // messageSource subscribers.
        progressBinder = new ProgressBinder(retryClicks);
        mediaClicks = new ViewClickRelay();
        linkClicks = new ViewClickRelay();
        messageClicks = new ViewClickRelay();
        bubbleUriClicks = new ViewClickRelay();
        progressClicks = new ViewClickRelay();
        // Cast through the raw type because the observer emits messages typed with a wildcard.
        messageSource = (Subscribable<Message<MessageInfo.Local>>) (Subscribable) new ItemIndexObserver(retryClicks, this);
    }
}
