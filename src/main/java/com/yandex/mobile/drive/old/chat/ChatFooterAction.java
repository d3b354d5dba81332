package com.yandex.mobile.drive.old.chat;

import app.ScreenActivity;
import app.auth.AuthManager;
import app.support.chat.ChatScreenFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One tap handler type shared by two static instances; action 0 and 1 choose the behaviour.
 */
public final class ChatFooterAction extends l implements a {

    public static final ChatFooterAction supportAction = new ChatFooterAction(0);
    public static final ChatFooterAction exitAction = new ChatFooterAction(1);

    // 0: support, 1: exit
    public final int action;

    public ChatFooterAction(int i) {
        super(0);
        this.action = i;
    }

    @Override
    public final Object invoke() {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            AuthManager.Companion.logout(AuthManager.current, false, 1);
            return o.a;
        }

        // With no current activity the support tap does nothing.
        ScreenActivity activity = ScreenActivity.Companion.getCurrent();
        if (activity != null) {
            new ChatScreenFactory(activity).showSupportMenu(true);
        }

        return o.a;
    }
}
