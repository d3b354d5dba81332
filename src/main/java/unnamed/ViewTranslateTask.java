/*
 * Runnable that moves a view along X (id 0) or Y (id 1) to the stored translation, then invokes
 * the callback.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ViewTranslateTask implements Runnable {

    public final int id;
    public final Object view;

    /**
     * Absolute offset passed to setTranslationX or setTranslationY; it is not added to the current
     * offset.
     */
    public final float translation;

    public final Object callback;

    public ViewTranslateTask(int id, float translation, Object view, Object callback) {
        this.id = id;
        this.translation = translation;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i == 0) {
            ((View) this.view).setTranslationX(this.translation);
            ((Function0) this.callback).invoke();
        } else if (i == 1) {
            ((View) this.view).setTranslationY(this.translation);
            ((Function0) this.callback).invoke();
        } else {
            // Other ids throw NullPointerException without moving the view.
            throw null;
        }
    }
}
