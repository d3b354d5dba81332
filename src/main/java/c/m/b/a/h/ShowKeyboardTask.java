package c.m.b.a.h;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.yandex.mobile.drive.view.EnterPhone;

/**
 * Run a second after view.EnterPhone is built: fades its next button in (the layout starts it
 * transparent).
 */
public final class ShowKeyboardTask implements Runnable {
    public final EnterPhone view;

    public ShowKeyboardTask(EnterPhone view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewPropertyObjectAnimator animator = ViewPropertyObjectAnimator.animate(this.view.getNext());
        animator.alpha(1.0f);
        animator.setDuration(350L);
        animator.start();
    }
}
