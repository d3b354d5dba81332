/*
 * Renders a chat bubble that carries a trip. Bind positions the bubble and its timestamp through
 * BubbleHelper and shows send progress through ProgressBinder. It then starts the map shimmer and
 * asks TripLoader for the bubble's session. When the loader answers, the single listener built in
 * the constructor sends taps on the trip view to the click relay, with the loaded trip as payload,
 * and reloads the map for the trip's own session id. The holder reuses that one listener on every
 * bind, so each bind unregisters it before asking for the next trip.
 */
package app.chat.bubble;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;

import app.Dimens;
import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;
import app.drive.common.LayoutIds;
import app.resources.ViewIds;
import app.resources2.TrackedTrip;
import app.trip.list.map.TripViewBinder;
import app.trips.mapimage.GlideImageConverter;
import app.trips.service.loader.TripLoadListener;
import app.trips.service.loader.TripLoader;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TripMessageViewHolder extends ItemViewHolder {
    public final BubbleHelper bubbleHelper;
    public final ProgressBinder progressHelper;
    public final TripLoader tripLoader;
    /**
     * Must be a ViewClickRelay at runtime, because onTripLoaded casts it before connecting the
     * click stream.
     */
    public final ClickCallbackSetter<TrackedTrip> tripsClicksInput;
    public final View contentView;
    public final View tripView;
    public final TextView timestampView;
    public final ProgressIndicatorView retryMessageView;
    /**
     * Formats hours and minutes on a 24-hour clock; for example 9:05 in the evening shows as
     * 21:05.
     */
    public final SimpleDateFormat timeFormat;
    public final TripViewBinder tripMapView;
    /**
     * One listener per holder, created once so that the same instance can be removed and added
     * again on each bind.
     */
    public final TripLoadListener tripListener;

    /**
     * Every reference argument except orderId is checked, and a null one raises an exception
     * naming it; orderId goes to TripViewBinder unchecked.
     */
    public TripMessageViewHolder(ViewGroup parent, BubbleHelper bubbleHelper, ProgressBinder progressHelper, TripLoader tripLoader, GlideImageConverter mapImageLoader, String orderId, ClickCallbackSetter<TrackedTrip> tripsClicksInput) {
        super(parent, LayoutIds.view_message_trip);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (bubbleHelper == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleHelper");
            throw null;
        }
        if (progressHelper == null) {
            Intrinsics.checkNotNullParameter(null, "progressHelper");
            throw null;
        }
        if (tripLoader == null) {
            Intrinsics.checkNotNullParameter(null, "tripLoader");
            throw null;
        }
        if (mapImageLoader == null) {
            Intrinsics.checkNotNullParameter(null, "mapImageLoader");
            throw null;
        }
        if (tripsClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "tripsClicksInput");
            throw null;
        }
        this.bubbleHelper = bubbleHelper;
        this.progressHelper = progressHelper;
        this.tripLoader = tripLoader;
        this.tripsClicksInput = tripsClicksInput;
        // Views are looked up once in the layout that the super call inflated, and each lookup
        // fails at once if its id is absent.
        View content = this.itemView.findViewById(ViewIds.content);
        Intrinsics.checkNotNullExpressionValue(content, "itemView.findViewById(R.id.content)");
        this.contentView = content;
        View trip = this.itemView.findViewById(ViewIds.trip);
        Intrinsics.checkNotNullExpressionValue(trip, "itemView.findViewById(R.id.trip)");
        this.tripView = trip;
        View timestamp = this.itemView.findViewById(ViewIds.timestamp);
        Intrinsics.checkNotNullExpressionValue(timestamp, "itemView.findViewById(R.id.timestamp)");
        this.timestampView = (TextView) timestamp;
        View retryMessage = this.itemView.findViewById(ViewIds.retry_message);
        Intrinsics.checkNotNullExpressionValue(retryMessage, "itemView.findViewById(R.id.retry_message)");
        this.retryMessageView = (ProgressIndicatorView) retryMessage;
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The binder owns the map image and the details shimmer for tripView; bind and
        // onTripLoaded both drive it through loadOrder.
        this.tripMapView = new TripViewBinder(this.tripView, this.tripLoader, mapImageLoader, orderId);
        this.tripListener = new TripLoadListener() {
            // Nothing is done on failure, so the trip view keeps the empty click listener that
            // bind gave it.
            @Override // app.trips.service.loader.TripLoadListener
            public void onTripLoadFailed() {
            }

            @Override // app.trips.service.loader.TripLoadListener
            public void onTripLoaded(TrackedTrip loadedTrip) {
                if (loadedTrip == null) {
                    Intrinsics.checkNotNullParameter(null, "trip");
                    throw null;
                }
                TripMessageViewHolder tripMessageViewHolder = TripMessageViewHolder.this;
                ClickCallbackSetter<TrackedTrip> clickCallbackSetter = tripMessageViewHolder.tripsClicksInput;
                // TripProvider hands the loaded trip to each click, so a tap emits that trip.
                Subscribable subscribable = ViewUtilsKt.clicks(tripMessageViewHolder.tripView, new TripProvider(loadedTrip));
                ((ViewClickRelay) clickCallbackSetter).connect(subscribable);
                // The map loads again from the session id in the trip's details, after bind
                // already loaded it from the bubble's session id.
                TripMessageViewHolder.this.tripMapView.loadOrder(loadedTrip.tripDetails.sessionId);
            }
        };
    }

    @Override // app.carousel.adapter.ItemViewHolder
    public void bind(Object item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        MessageBubble.TripBubble tripBubble = (MessageBubble.TripBubble) item;
        MessageMeta messageMeta = tripBubble.meta;
        View view = this.itemView;
        Intrinsics.checkNotNullParameter(view, "itemView");
        ViewGroup.MarginLayoutParams marginParams = ViewUtilsKt.getMarginParams(view);
        if (marginParams != null) {
            // The top margin is set only when the item view has margin layout params, and its
            // value comes from BubbleHelper for this bubble.
            marginParams.topMargin = this.bubbleHelper.getTopMargin(tripBubble);
        }
        // The content's side margins follow fromUser, and the trailing arguments take
        // BubbleHelper's defaults.
        BubbleHelper.applyMargins$default(this.bubbleHelper, messageMeta.fromUser, this.contentView, null, 4);
        BubbleHelper helper = this.bubbleHelper;
        boolean fromUser = messageMeta.fromUser;
        TextView timestamp = this.timestampView;
        if (timestamp == null) {
            Intrinsics.checkNotNullParameter(null, "timestamp");
            throw null;
        }
        // The timestamp is inset 12dp beyond the bubble's spacing. For example,
        // spacing 20 plus dp(12) of 36 gives 56.
        int sideMargin = helper.spacing + (int) Dimens.dp(12);
        FrameLayout.LayoutParams frameParams = helper.frameParams(timestamp);
        if (frameParams != null) {
            // 85 = BOTTOM | RIGHT, 83 = BOTTOM | LEFT
            if (fromUser) {
                frameParams.leftMargin = 0;
                frameParams.rightMargin = sideMargin;
                frameParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            } else {
                frameParams.leftMargin = sideMargin;
                frameParams.rightMargin = 0;
                frameParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            }
        }
        // The progress or retry state of this message goes to the retry_message indicator.
        this.progressHelper.bind(messageMeta, this.retryMessageView);
        this.timestampView.setText(ViewUtilsKt.formatTime(messageMeta.getTimestamp(), this.timeFormat));
        TripViewBinder tripViewBinder = this.tripMapView;
        tripViewBinder.detailsShimmer.startShimmer();
        tripViewBinder.detailsShimmer.setVisibility(View.VISIBLE);
        // Clears the click wiring of a previous bubble on a reused holder, so the trip view does
        // nothing when tapped until the new trip has loaded.
        this.tripView.setOnClickListener(null);
        this.tripMapView.loadOrder(tripBubble.getSessionId());
        // Removing first stops this holder's one listener from being registered again on each
        // rebind; the loader then calls it back for the new session.
        this.tripLoader.removeListener(this.tripListener);
        this.tripLoader.loadTrip(tripBubble.getSessionId(), this.tripListener);
    }
}
