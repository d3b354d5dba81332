/*
 * Restores a copy button after the copied feedback. copyAddress posts it with a 2000 ms delay; it
 * puts back the copy caption in black with the copy icon and installs a RepeatCopyAction, so the
 * next tap copies again.
 */
package app.ui.widget;

import android.graphics.Color;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Transportation;

public final class CopyFeedbackRunnable implements Runnable {

    public final CopyAddressView owner;

    public final Transportation.Method method;

    public CopyFeedbackRunnable(CopyAddressView copyAddressView, Transportation.Method method) {
        this.owner = copyAddressView;
        this.method = method;
    }

    @Override
    public final void run() {
        this.owner.copyButton.updateCaption(R.string.copy_address, Color.BLACK, R.drawable.vec_copy, new RepeatCopyAction(this));
    }
}
