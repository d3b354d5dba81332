package common.mobile.drive.app.state.accept.view;

import android.view.MotionEvent;
import android.view.View;

import com.yandex.mobile.drive.state.accept.view.AcceptDetailsItem;

import java.lang.ref.WeakReference;

/**
 * A tap on an AcceptDetailsItem turns its check over and tells the item's check callback the new
 * state. The item is held weakly.
 */
public final class AcceptDetailsItemTouchListener implements View.OnTouchListener {
    public final WeakReference<AcceptDetailsItem> itemRef;

    public AcceptDetailsItemTouchListener(WeakReference<AcceptDetailsItem> itemRef) {
        this.itemRef = itemRef;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AcceptDetailsItem item = itemRef.get();
        if (item == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            item.setChecked(!item.getChecked());
            item.getOnChecked().invoke(item.getChecked());
        }
        return true;
    }
}
