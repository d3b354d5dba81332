package com.yandex.mobile.drive.old.chat;

import app.keys.LinkOpener;

import n1.o;
import n1.w.b.a;
import n1.w.c.l;

/**
 * Opens the stored text as a link each time it is invoked.
 */
public final class FaqLinkAction extends l implements a {
    public final String text;

    @Override
    public Object invoke() {
        LinkOpener.INSTANCE.openLink(this.text, false);
        return o.a;
    }

    public FaqLinkAction(String text) {
        super(0);
        this.text = text;
    }
}
