/*
 * Tap handler that opens its stored text as a link through LinkOpener when invoked;
 * ChatFooter.sendMessage creates one for the FAQ row.
 */
package com.yandex.mobile.drive.old.chat;

import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaqLinkAction extends Lambda<Unit> implements Function0<Unit> {
    public final String text;

    @Override
    public Unit invoke() {
        LinkOpener.INSTANCE.openLink(this.text, false);
        return Unit.INSTANCE;
    }

    public FaqLinkAction(String text) {
        super(0);
        this.text = text;
    }
}
