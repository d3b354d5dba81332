/*
 * Sets the list to Opened only when the open animation ends, so the state keeps its earlier value
 * while the animation runs.
 */
package com.drive.client.app.view;

import com.yandex.mobile.drive.view.DiscountView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** DiscountView's open animation ended: the list is open. */
public final class DiscountOpenEnd implements Function0<Unit> {
    public final DiscountView view;

    public DiscountOpenEnd(DiscountView view) {
        this.view = view;
    }

    @Override
    public Unit invoke() {
        DiscountView.setState(view, DiscountView.DiscountState.Opened);
        return Unit.INSTANCE;
    }
}
