/*
 * Function2 that alert buttons run: invoke checks that both the Actionable receiver and the
 * AlertButtonView are non-null, then runs the stored Function0 and returns Unit. show creates one
 * with index 0 for the no button and one with index 1 for the yes button.
 */
package app.keys;

import com.yandex.mobile.drive.view.AlertButtonView;

import app.location.ui.Actionable;

// index 0 runs the "no" action, index 1 the "yes" action.
public final class ButtonClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public ButtonClickAction(int index, Object action) {
        super(2);
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object receiver, Object button) {
        // Both indexes behave the same; any other index reaches throw null and so raises a
        // NullPointerException.
        switch (index) {
            case 0: {
                Actionable actionable = (Actionable)receiver;
                AlertButtonView view = (AlertButtonView) button;

                // A null receiver or button throws a NullPointerException before the action runs.
                if (actionable == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ((kotlin.jvm.functions.Function0) action).invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Actionable actionable = (Actionable)receiver;
                AlertButtonView view = (AlertButtonView) button;

                if (actionable == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ((kotlin.jvm.functions.Function0) action).invoke();
                return kotlin.Unit.INSTANCE;
            }

            default:
                throw null;
        }
    }

    public final int index;
    /**
     * Typed Object and cast to Function0 only when invoked, so a value that is not a function
     * fails with ClassCastException at that point.
     */
    public final Object action;
}
