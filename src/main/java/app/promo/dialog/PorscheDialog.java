/*
 * Black full-screen overlay that shows a landing's title and body. When the SlideView fires its
 * show-UI callback, ShowUiAction animates the texts and button in and binds the button to
 * AskPermissionAction. The outcome of that flow, true or false, reaches the caller through
 * onResult.
 */
package app.promo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.SlideView;

import app.quarenor.LandingInfo.PorscheLanding;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PorscheDialog extends FadeOverlayView {
    public final TextView caption;
    public final View done;
    public final PorscheLanding info;
    /**
     * Optional; it is null when mask bit 4 was set, and then every result is dropped.
     */
    public final Function1<Boolean, Unit> onResult;
    public final TextView text;
    public final SlideView slide;

    @Override
    public long getDuration() {
        // A fixed 400 replaces FadeOverlayView's getDuration.
        return 400;
    }

    public PorscheDialog(Context context, PorscheLanding porscheLanding, Function1 function1, AttributeSet attributeSet, int i) {
        super(context, (i & 8) != 0 ? null : attributeSet);
        if ((i & 4) != 0) {
            function1 = null;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(porscheLanding, "info");
        this.onResult = function1;
        this.info = porscheLanding;
        setBackgroundColor(Color.BLACK);
        LayoutInflater.from(context).inflate(R.layout.dialog_porsche, this);
        // Child views are resolved once here and kept in final fields for ShowUiAction and
        // AskPermissionAction.
        this.caption = (TextView) findViewById(R.id.capt);
        this.text = (TextView) findViewById(com.yandex.mapkit.R.id.text);
        this.slide = (SlideView) findViewById(R.id.slide);
        this.done = findViewById(R.id.done);
        TextView textView = this.caption;
        Intrinsics.checkExpressionValueIsNotNull(textView, "capt");
        textView.setText(this.info.title);
        textView = this.text;
        Intrinsics.checkExpressionValueIsNotNull(textView, "text");
        textView.setText(this.info.body);
        this.slide.setOnShowUI(new ShowUiAction(this));
    }
}
