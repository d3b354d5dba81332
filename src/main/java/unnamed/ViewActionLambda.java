/*
 * Zero-argument actions bound to a CarPreviewView. Two of them act through the view's demo-mode
 * handler and two through its paymentAccount field. Each invocation returns Unit and keeps no
 * state of its own.
 */
package unnamed;

import app.demomode.DemoModeScreenController;
import app.car.preview.CarPreviewView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0 and 1 start demo mode in the same way, and kinds 2 and 3 both open the
 * payment-account picker of the view. Other kinds throw NullPointerException.
 */
public final class ViewActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    /**
     * target must be a CarPreviewView; it is cast only when invoke runs.
     */
    public ViewActionLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // setActive$default gets false with a mask of 1, so under Kotlin's
                // default-argument convention the first parameter takes its declared default and
                // false is only a placeholder.
                DemoModeScreenController.setActive$default(CarPreviewView.getDemoModeHandler((CarPreviewView) this.target), false, 1);
                return Unit.INSTANCE;
            case 1:
                DemoModeScreenController.setActive$default(CarPreviewView.getDemoModeHandler((CarPreviewView) this.target), false, 1);
                return Unit.INSTANCE;
            case 2:
                ((CarPreviewView) this.target).paymentAccount.notifyAccountsChanged();
                return Unit.INSTANCE;
            case 3:
                ((CarPreviewView) this.target).paymentAccount.notifyAccountsChanged();
                return Unit.INSTANCE;
            default: throw null;
        }
    }
}
