/*
 * A smooth scroller that takes a fixed 350 ms for any scroll, so short and long jumps in the
 * message list last the same time.
 */
package app.chat.bubble2;

import android.content.Context;

import com.yandex.mobile.drive.old.chat.MessagesList;

public final class MessagesScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    @Override
    protected int calculateTimeForScrolling(int dx) {
        return (int) 350L;
    }

    public MessagesScroller(MessagesList.AnimationListener layoutManager, Context context) {
        super(context);
    }
}
