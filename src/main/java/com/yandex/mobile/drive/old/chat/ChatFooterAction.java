/*
 * Tap handler for footer rows, chosen by action code: code 0 opens the support menu on the current
 * screen activity, and code 1 logs out through DriveSdkConfig.
 */
package com.yandex.mobile.drive.old.chat;

import app.ScreenActivity;
import app.drive.common.DriveSdkConfig;
import app.support.chat.ChatScreenFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatFooterAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Shared instances that ChatFooter attaches to its support and exit rows.
     */
    public static final ChatFooterAction supportAction = new ChatFooterAction(0);
    public static final ChatFooterAction exitAction = new ChatFooterAction(1);

    // 0: support, 1: exit
    public final int action;

    public ChatFooterAction(int i) {
        super(0);
        this.action = i;
    }

    @Override
    public final Unit invoke() {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            DriveSdkConfig.Companion.logout$default(DriveSdkConfig.Companion, false, 1);
            return Unit.INSTANCE;
        }

        // With no current activity, the support tap does nothing.
        ScreenActivity activity = ScreenActivity.Companion.getCurrent();
        if (activity != null) {
            new ChatScreenFactory(activity).showSupportMenu(true);
        }

        return Unit.INSTANCE;
    }
}
