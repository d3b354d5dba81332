/*
 * Full-screen overlay showing a NightLanding's title, body and button text. Tapping the button
 * runs ShowDialogAction, which hides the overlay and passes the optional callback along inside an
 * InvokeOnDoneAction.
 */
package app.promo.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.yandex.mobile.drive.R;

import app.quarenor.LandingInfo.NightLanding;
import app.overlay.FadeOverlayView;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NightDialog extends FadeOverlayView {

    @Override
    public long getDuration() {
        // A fixed 400 replaces FadeOverlayView's getDuration.
        return 400;
    }

    public NightDialog(Context context, NightLanding nightLanding, Function0 function0, AttributeSet attributeSet, int i) {
        // Mask bit 8 drops the attribute set and bit 4 drops the callback: i = 12 drops both, and
        // i = 0 keeps both.
        super(context, (i & 8) != 0 ? null : attributeSet);
        if ((i & 4) != 0) {
            function0 = null;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(nightLanding, "info");
        LayoutInflater.from(context).inflate(R.layout.dialog_night, this);
        setBackgroundResource(R.color.premium_black);
        TextView textView = (TextView) findViewById(com.yandex.mapkit.R.id.title);
        // Each text is set only if the inflated layout has that view; a missing done view also
        // leaves the overlay with no tap handler.
        if (textView != null) {
            textView.setText(nightLanding.title);
        }
        TextView textView2 = (TextView) findViewById(R.id.middle);
        if (textView2 != null) {
            textView2.setText(nightLanding.body);
        }
        TextView textView3 = (TextView) findViewById(R.id.done);
        if (textView3 != null) {
            textView3.setText(nightLanding.button);
            ViewUtilsKt.tap(textView3, new ShowDialogAction(this, nightLanding, function0));
        }
    }
}
