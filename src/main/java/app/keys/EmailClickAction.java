/*
 * Click handler for the support email alert button. It ignores the clicked item and button and
 * only runs the zero-argument action given at construction. SupportAlertOptions.createEmailItem
 * creates it.
 */
package app.keys;

import com.yandex.mobile.drive.view.AlertButtonView;

import app.location.ui.Actionable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmailClickAction extends Lambda<Unit> implements Function2<Actionable, AlertButtonView, Unit> {
    public final Function0 $selectDo;

    public EmailClickAction(Function0 function0) {
        super(2);
        this.$selectDo = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Actionable actionable, AlertButtonView alertButtonView) {
        this.$selectDo.invoke();
        return Unit.INSTANCE;
    }
}
