/*
 * Dismiss handler for the update dialog's ignore button. invoke runs the caller's onIgnore first
 * and then hides the owning dialog view, so the callback fires before hiding starts.
 */
package app.overlay;

import android.view.View;

import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0{
    public final UpdateAppDialogView owner;
    public final Function0 onIgnore;

    @Override
    public Object invoke() {
        this.onIgnore.invoke();
        ViewUtilsKt.hide$default((View)this.owner, (Function0)null, 1);
        return Unit.INSTANCE;
    }

    public DismissAction(UpdateAppDialogView owner, Function0 onIgnore) {
        super(0);
        this.owner = owner;
        this.onIgnore = onIgnore;
    }
}
