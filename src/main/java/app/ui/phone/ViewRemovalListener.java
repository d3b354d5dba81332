/*
 * Removes a faded-out code view from its parent when the animation onBackPressed attached this
 * listener to ends. Nothing is removed when the view no longer has a ViewGroup parent.
 */
package app.ui.phone;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

public final class ViewRemovalListener extends AnimatorListenerAdapter {
    public final CodeEntryView codeView;
    public final WeakReference reference;

    public ViewRemovalListener(WeakReference weakReference, CodeEntryView codeEntryView) {
        this.reference = weakReference;
        this.codeView = codeEntryView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The listener also holds codeView strongly, so this weak reference cannot be cleared
        // while the listener is alive, and get returns that view.
        ViewGroup viewGroup = (CodeEntryView) this.reference.get();
        ViewParent parent = viewGroup == null ? null : viewGroup.getParent();
        // A parent that is not a ViewGroup is treated as no parent.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup parentGroup = (ViewGroup) parent;
        if (parentGroup != null) {
            // Removes the strongly held codeView, the same instance onBackPressed wrapped in the
            // weak reference.
            parentGroup.removeView(this.codeView);
        }
    }
}
