package app.ui.util;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Intrinsics;

/**
 * Only d runs the action. The other callbacks only check their argument, and every callback throws
 * on null.
 */
public final class TransitionActionListener implements g1.v.k.d_2 {
    public final Function0<Unit> action;

    public TransitionActionListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override // g1.v.k.d_2
    public void c(g1.v.k transition) {
        if (transition != null) {
            return;
        }
        Intrinsics.a("p0");
        throw null;
    }

    @Override // g1.v.k.d_2
    public void d(g1.v.k transition) {
        if (transition != null) {
            // A null action means d does nothing.
            Function0<Unit> callback = this.action;
            if (callback != null) {
                callback.invoke();
                return;
            }
            return;
        }
        Intrinsics.a("p0");
        throw null;
    }

    @Override // g1.v.k.d_2
    public void b(g1.v.k transition) {
        if (transition != null) {
            return;
        }
        Intrinsics.a("p0");
        throw null;
    }

    @Override // g1.v.k.d_2
    public void a(g1.v.k transition) {
        if (transition != null) {
            return;
        }
        Intrinsics.a("p0");
        throw null;
    }
}
