/*
 * Supplies one shared click handler that accepts any chat action and does nothing with it; Actions
 * installs it when constructed, so a click before setOnClick still has something to call.
 */
package com.yandex.mobile.drive.view;

import com.yandex.mobile.drive.chats.dao.ChatActionDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Click handler that does nothing; used until another one is set. */
public final class DefaultClickListener implements Function1<ChatActionDto, Unit> {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public Unit invoke(ChatActionDto action) {
        // A null action is rejected by throwing rather than ignored.
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
