/*
 * Kotlin zero-argument function that reads the tap handler from its parent's button and calls it
 * with the parent's controller and button. It reaches both through the AlertOpenAction that
 * created it.
 */
package app.location.ui;

import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlertTapAction
        extends Lambda
        implements Function0 {

    @Override
    public Object invoke() {
        // The handler is fetched at invoke time, so whatever the button holds at that moment is
        // the one called.
        Function2 onTap = this.parent.button.getOnTap();
        AlertController2 controller = this.parent.controller;
        AlertButtonView button = this.parent.button;
        onTap.invoke(controller, button);
        return Unit.INSTANCE;
    }

    public AlertTapAction(AlertOpenAction parent) {
        super(0);
        this.parent = parent;
    }
    public final AlertOpenAction parent;
}
