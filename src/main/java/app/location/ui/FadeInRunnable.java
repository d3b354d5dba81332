/*
 * Runnable that, when run, animates the view returned by a PhoneEntryView's getNext() to full
 * opacity over 350 ms.
 */
package app.location.ui;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

public final class FadeInRunnable implements Runnable {

    public final PhoneEntryView holder;

    public FadeInRunnable(PhoneEntryView phoneEntryView) {
        this.holder = phoneEntryView;
    }

    @Override
    public final void run() {
        // The view is looked up at run time, not at construction, and animates from whatever alpha
        // it has then.
        ViewPropertyObjectAnimator animator = ViewPropertyObjectAnimator.animate(this.holder.getNext());
        animator.alpha(1.0f);
        animator.setDuration(350L);
        animator.start();
    }
}
