/*
 * Click handler that toggles a CheckBadgeView reached through a weak reference.
 */
package app.accept.views;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckToggleAction extends Lambda implements Function0 {
    public final WeakReference $viewRef;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // If the view has been collected, get returns null and the click does nothing; otherwise
        // the checked state flips.
        CheckBadgeView checkBadgeView = (CheckBadgeView) this.$viewRef.get();
        if (checkBadgeView != null) {
            checkBadgeView.setChecked(!checkBadgeView.getChecked());
        }
        return Unit.INSTANCE;
    }

    public CheckToggleAction(WeakReference viewRef) {
        super(0);
        this.$viewRef = viewRef;
    }
}
