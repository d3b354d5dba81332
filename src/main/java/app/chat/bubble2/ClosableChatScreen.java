package app.chat.bubble2;

import android.view.View;
import android.view.ViewGroup;

import app.ScreenActivity;
import app.ViewIds;
// Imported so that javac enters ChatRefresher (and its Host) before it reads ChatScreen's class file, which names
// ChatRefresher$Host without an InnerClasses entry.
import app.chat.bubble2.ChatRefresher.Host;
import app.internet.ClickDebouncer;
import app.main.RouteListener;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.old.chat.ChatFooter;
import com.yandex.mobile.drive.old.chat.MessagesList;
import com.yandex.mobile.drive.view.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Chat screen variant with a visible toolbar and a message list padded below it; its back button
 * closes the chat (ChatScreenFactory opens it for a closeable chat).
 */
public final class ClosableChatScreen extends ChatScreen {
    @Override
    public void showSession(Session info) {
        if (info != null) {
            ((ChatFooter) this.view.findViewById(ViewIds.footer)).bindSession(info);
            // Stopping the old refresher first keeps one polling loop per screen. Every new
            // session restarts loading at once.
            ChatRefresher refresher = this.pendingRequest;
            if (refresher != null) {
                refresher.stop();
            }

            this.pendingRequest = new ChatRefresher(this);
        } else {
            // A null session throws instead of being ignored.
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
    }

    public ClosableChatScreen(ScreenActivity c, RouteListener mover) {
        super(c, mover);
        if (c == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }

        if (mover == null) {
            Intrinsics.checkNotNullParameter(null, "mover");
            throw null;
        }

        ((MessagesList) this.view.findViewById(ViewIds.list)).setTopPadding(
                this.dimenToPx(R.dimen.toolBarWithStatus)
        );

        ViewGroup toolbar = (Toolbar) this.view.findViewById(ViewIds.toolbar);
        toolbar.setVisibility(View.VISIBLE);

        // A weak reference keeps the toolbar listener from holding the screen. Clicks pass through
        // ClickDebouncer first.
        WeakReference reference = new WeakReference<>(this);
        ((Toolbar) this.view.findViewById(ViewIds.toolbar)).setNavigationOnClickListener(new ClickDebouncer(new BackAction(reference)));
    }
}
