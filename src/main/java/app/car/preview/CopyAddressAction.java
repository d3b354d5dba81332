/*
 * Drives an alert button that switches between a copy-address state and a copied state. The
 * constructor builds copyAction, whose tap performs the action, reports the tap through the
 * transportation method, puts its clipboard text on the system clipboard, switches the button to
 * the copied look and schedules an AlertButtonClick for 2000 ms later. bindCopyAddress and
 * bindCopied each set the title, icon, tap handler and hint color for their state.
 */
package app.car.preview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import app.accounts.AlertButtonConfig;
import app.location.ui.Actionable;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.view.AlertButtonView;

import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyAddressAction {
    public final AlertButtonConfig copyAction;
    public final int copiedColor;

    public final void bindCopyAddress(@NonNull AlertButtonView view) {
        String title = view.getContext().getString(R.string.copy_address);
        AlertButtonView.configure(view, title, null, Integer.valueOf(R.drawable.vec_copy), null, 10);
        view.setOnTap(this.copyAction.onTap);
        view.setHintColor(Color.BLACK);
    }

    public final void bindCopied(@NonNull AlertButtonView view) {
        String title = view.getContext().getString(R.string.copied);
        AlertButtonView.configure(view, title, null, Integer.valueOf(R.drawable.vec_copied), null, 10);
        view.setOnTap(CopiedTapHandler.INSTANCE);
        view.setHintColor(this.copiedColor);
    }

    public CopyAddressAction(@NonNull final Transportation.Method content,
                             @NonNull Context context) {
        // Resolved once here so bindCopied does not look up the color on every tap.
        this.copiedColor = ViewUtilsKt.getColorCompat(context, R.color.copied);
        this.copyAction = new AlertButtonConfig(null,
            Integer.valueOf(R.string.copy_address), new Function2() {
            @Override
            public Object invoke(Object action, Object view) {
                this.copyAddress((Actionable) action, (AlertButtonView) view);
                return Unit.INSTANCE;
            }

            public final void copyAddress(@NonNull Actionable action, @NonNull AlertButtonView view) {
                action.perform();
                content.trackButtonTap();
                Context viewContext = view.getContext();
                ClipboardManager clipboard;
                // When no clipboard is returned the copy is skipped, yet the button still switches
                // to the copied look below.
                if ((clipboard = ViewUtilsKt.getClipboard(viewContext)) != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("address", content.clipboard));
                }

                CopyAddressAction.this.bindCopied(view);
                // The delayed task runs on the UI thread after 2000 ms and receives both this
                // action and the view.
                view.postDelayed(new AlertButtonClick(CopyAddressAction.this, view), 2000L);
            }
        }, 0, null, null, Integer.valueOf(R.drawable.vec_copy), null, 185);
    }
}
