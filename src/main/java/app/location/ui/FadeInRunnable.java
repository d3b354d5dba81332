package app.location.ui;

import android.view.View;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import d.i.a.b.e.r.f;

public final class FadeInRunnable implements Runnable {

    public final PhoneEntryView holder;

    public FadeInRunnable(PhoneEntryView phoneEntryView) {
        this.holder = phoneEntryView;
    }

    @Override
    public final void run() {
        // holder.getNext() is looked up at run time, so whichever view is current then is used.
        d_2 animator = f.c(this.holder.getNext());
        animator.a(View.ALPHA, 1.0f);
        animator.a(350L);
        animator.b();
    }
}
