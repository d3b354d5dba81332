/*
 * Binds the welcome bubble of a chat. It takes the layout's title view once at construction. On
 * each bind it sets the item's top margin from BubbleHelper and shows the bubble's message in that
 * title.
 */
package app.chat.bubble;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.drive.common.LayoutIds;
import app.resources.ViewIds;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeMessageViewHolder extends ItemViewHolder {
    public final BubbleHelper bubbleHelper;
    public final TextView titleView;

    /**
     * Both arguments are required, and the super call inflates the layout before the title is
     * looked up.
     */
    public WelcomeMessageViewHolder(ViewGroup parent, BubbleHelper bubbleHelper) {
        super(parent, LayoutIds.view_message_welcome);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (bubbleHelper == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleHelper");
            throw null;
        }
        this.bubbleHelper = bubbleHelper;
        View title = this.itemView.findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) title;
    }

    @Override // app.carousel.adapter.ItemViewHolder
    public void bind(Object item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        MessageBubble.WelcomeBubble welcomeBubble = (MessageBubble.WelcomeBubble) item;
        View view = this.itemView;
        Intrinsics.checkNotNullParameter(view, "itemView");
        ViewGroup.MarginLayoutParams marginParams = ViewUtilsKt.getMarginParams(view);
        if (marginParams != null) {
            marginParams.topMargin = this.bubbleHelper.getTopMargin(welcomeBubble);
        }
        this.titleView.setText(welcomeBubble.message);
    }
}
