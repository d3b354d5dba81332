/*
 * Runs when the close animation ends. The view's state becomes Closed before the caller's callback
 * runs, so the callback already sees the list closed. A null callback is skipped.
 */
package com.drive.client.app.view;

import com.yandex.mobile.drive.view.DiscountView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** DiscountView's close animation ended: the list is closed, then the caller's callback runs. */
public final class DiscountCloseEnd implements Function0<Unit> {
    public final DiscountView view;
    public final Function0<Unit> onDone;

    public DiscountCloseEnd(DiscountView view, Function0<Unit> onDone) {
        this.view = view;
        this.onDone = onDone;
    }

    @Override
    public Unit invoke() {
        DiscountView.setState(view, DiscountView.DiscountState.Closed);
        if (onDone != null) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
