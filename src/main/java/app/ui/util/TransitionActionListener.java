/*
 * Adapts an androidx transition listener to a single Kotlin action that runs when the transition
 * ends. The action runs on every end it is told of, so a listener left on a transition that plays
 * again fires again. Start, pause, resume and cancel leave the action untouched, and each
 * callback's only other work is the null check.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only onTransitionEnd runs the action. The other callbacks only check their argument, and every callback throws
 * on null.
 */
public final class TransitionActionListener implements androidx.transition.Transition.TransitionListener {
    public final Function0<Unit> action;

    public TransitionActionListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionCancel(androidx.transition.Transition transition) {
        if (transition != null) {
            return;
        }
        // Kotlin's parameter check always throws when given null, so the throw null after it is
        // never reached; every callback here follows the same pattern.
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionEnd(androidx.transition.Transition transition) {
        if (transition != null) {
            // A null action means onTransitionEnd does nothing.
            Function0<Unit> callback = this.action;
            if (callback != null) {
                // Returning right after the call keeps the end callback to a single invocation per
                // notification.
                callback.invoke();
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionPause(androidx.transition.Transition transition) {
        if (transition != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionStart(androidx.transition.Transition transition) {
        if (transition != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionResume(androidx.transition.Transition transition) {
        if (transition != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
