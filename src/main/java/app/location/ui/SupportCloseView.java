/*
 * Panel with a support button above a close button on a light background. It positions both itself
 * in measureContent and derives its own height from where the close button ends.
 */
package app.location.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

public final class SupportCloseView extends NestedScrollLayout {

    public final AppCompatTextView supportButton;
    public final AppCompatTextView cancelButton;

    public SupportCloseView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppCompatTextView support = new AppCompatTextView(context);
        f.a(support, R.font.yandex_sans_regular);
        f.a(support, 16.0f);
        support.setText(R.string.support);
        support.setTextColor(Color.BLACK);
        support.setBackgroundResource(R.drawable.ripple_solid_white);
        support.setGravity(Gravity.CENTER);
        this.supportButton = support;
        AppCompatTextView cancel = new AppCompatTextView(context);
        f.a(cancel, R.font.yandex_sans_regular);
        f.a(cancel, 16.0f);
        cancel.setText(R.string.close);
        cancel.setTextColor(Color.WHITE);
        cancel.setBackgroundResource(R.drawable.ripple_button_dark_blue);
        cancel.setGravity(Gravity.CENTER);
        this.cancelButton = cancel;
        setBackgroundColor(Color.parseColor("#EBEDF4"));
        addView(this.supportButton);
        addView(this.cancelButton);
        setClickable(true);
        // The support button gets a tap handler through tapDelayed with
        // ClearSessionAction.instance. The close button gets none here; getCancel exposes it to
        // callers.
        ViewUtilsKt.tapDelayed(this.supportButton, ClearSessionAction.instance);
    }

    @Override
    public void measureContent(int width, int height) {
        // Both buttons share this one width spec.
        int wSpec = ViewUtilsKt.exactWidthMinus(44, width);
        this.supportButton.measure(wSpec, ViewUtilsKt.exactSpec(Dimens.buttonHeight));
        int centerX = width / 2;
        // Centring at 31dp plus half the height puts the support button's top 31dp down; width / 2
        // rounds down for odd widths.
        ViewUtilsKt.setCenter(this.supportButton, centerX, ((int) Dimens.dpToPx(31)) + (this.supportButton.getMeasuredHeight() / 2));
        this.cancelButton.measure(wSpec, ViewUtilsKt.exactSpec(Dimens.buttonHeight));
        // Read only after the support button has been measured and centred, because the close
        // button is placed from its bottom; reordering these steps would use a stale value.
        int bottom = this.supportButton.getBottom() + ((int) Dimens.dpToPx(14));
        ViewUtilsKt.setCenter(this.cancelButton, centerX, bottom + (this.cancelButton.getMeasuredHeight() / 2));
        // For button height h, the total height is 31 + h + 14 + h + 57 = 102dp + 2h.
        setMeasuredDimension(width, this.cancelButton.getBottom() + ((int) Dimens.dpToPx(57)));
    }

    public final AppCompatTextView getCancel() {
        return this.cancelButton;
    }

}
