/*
 * Holds the view it was made for. Each time it is invoked, it passes that view to
 * DiscountView.closeDefault with a null callback and 1 as the last argument, then returns Unit.
 */
package com.drive.client.app.view;

import com.yandex.mobile.drive.view.DiscountView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** DiscountView's close button: closes the list. */
public final class DiscountCloseClick implements Function0<Unit> {
    public final DiscountView view;

    public DiscountCloseClick(DiscountView view) {
        this.view = view;
    }

    @Override
    public Unit invoke() {
        DiscountView.closeDefault(view, null, 1);
        return Unit.INSTANCE;
    }
}
