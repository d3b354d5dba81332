package app.car.preview;

import com.yandex.mobile.drive.view.AlertButtonView;
import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Shared click handler that does nothing, but still rejects a null button.
 */
public final class NoOpAlertButtonAction extends Lambda implements Function1 {

    public static final NoOpAlertButtonAction instance = new NoOpAlertButtonAction();

    public NoOpAlertButtonAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((AlertButtonView) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.a("it");
        throw null;
    }
}
