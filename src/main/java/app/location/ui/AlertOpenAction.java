/*
 * Kotlin zero-argument function that, when invoked, hands its controller and a new AlertTapAction
 * (which keeps a reference back to this object) to AlertController2.runAction, then returns Unit.
 */
package app.location.ui;

import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlertOpenAction
        extends Lambda
        implements Function0 {

    @Override
    public Object invoke() {
        AlertController2.runAction(this.controller, (Function0)(new AlertTapAction(this)));
        return Unit.INSTANCE;
    }

    public AlertOpenAction(AlertController2 controller, AlertButtonView button) {
        // Arity 0 is passed to Kotlin's Lambda base, matching the Function0 interface.
        super(0);
        this.controller = controller;
        this.button = button;
    }
    public final AlertController2 controller;
    public final AlertButtonView button;
}
