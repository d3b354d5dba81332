/*
 * Tap handler for an alert button in its copied state: it only calls perform on the action and
 * returns Unit, so a second tap while copied neither copies nor tracks again.
 * CopyAddressAction.bindCopied installs the shared INSTANCE.
 */
package app.car.preview;

import androidx.annotation.NonNull;

import app.location.ui.Actionable;

import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CopiedTapHandler extends Lambda implements Function2 {
    public final void handle(@NonNull Actionable action, @NonNull AlertButtonView view) {
        action.perform();
    }

    @NonNull
    @Override
    public Object invoke(Object action, Object view) {
        this.handle((Actionable) action, (AlertButtonView) view);
        return Unit.INSTANCE;
    }

    public static final CopiedTapHandler INSTANCE = new CopiedTapHandler();

    public CopiedTapHandler() {
        super(2);
    }
}
