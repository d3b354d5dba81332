/*
 * End action of the fade-in in ViewUtilsKt.show$default: it pins alpha at exactly 1 and then runs
 * the completion, so the completion always sees a fully opaque view.
 */
package app.ui.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEndRunnable implements Runnable {
    public final Function0<Unit> action;
    public final View view;

    public ShowEndRunnable(View view, Function0<Unit> action) {
        this.view = view;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setAlpha(1.0f);
        this.action.invoke();
    }
}
