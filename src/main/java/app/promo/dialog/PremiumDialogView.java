/*
 * Builds a fading overlay dialog by inflating dialog_premium into itself and filling its title,
 * body and done button from a BusinessLanding. Tapping the done button runs a PremiumDoneAction
 * that holds this view and onDone.
 */
package app.promo.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.quarenor.LandingInfo;
import app.overlay.FadeOverlayView;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialogView extends FadeOverlayView {

    @SuppressWarnings("WeakerAccess")
    public PremiumDialogView(Context context, LandingInfo.BusinessLanding info, Function0 onDone, AttributeSet attrs, int defStyleAttr) {
        // Bit 8 of defStyleAttr makes the view ignore attrs, and bit 4 drops onDone; defStyleAttr
        // is read only as these two flags.
        super(context, (defStyleAttr & 8) != 0 ? null : attrs);
        if ((defStyleAttr & 4) != 0) {
            onDone = null;
        }
        // A null context or info throws through Intrinsics before anything is inflated.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dialog_premium, this);

        View view = findViewById(com.yandex.mapkit.R.id.title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<TextView>(R.id.title)");
        TextView title =(TextView) view;
        title.setText(info.title);

        View textView = findViewById(R.id.middle);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById<TextView>(R.id.middle)");
         ((TextView)textView).setText(info.body);
        TextView done = (TextView) findViewById(R.id.done);
        // The done button is optional in the layout; without it no tap action is attached.
        if (done != null) {
            done.setText(info.nextButton);
            ViewUtilsKt.tap(done, new PremiumDoneAction(this, info, onDone));
        }
    }

    @Override
    public long getDuration() {
        return 400;
    }

}
