package app.accept.views;

import java.lang.ref.WeakReference;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Click action for a CheckBadgeView that flips its checked state.
 */
public final class CheckToggleAction extends Lambda implements Function0 {
    public final WeakReference $viewRef;

    @Override // n1.w.b.Function0
    public Object invoke() {
        CheckBadgeView checkBadgeView = (CheckBadgeView) this.$viewRef.get();
        // Does nothing once the view has been collected.
        if (checkBadgeView != null) {
            checkBadgeView.setChecked(!checkBadgeView.getChecked());
        }
        return Unit.INSTANCE;
    }

    public CheckToggleAction(WeakReference weakReference) {
        super(0);
        this.$viewRef = weakReference;
    }
}
