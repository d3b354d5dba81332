/*
 * A tinted footer with two buttons of the same size, support and cancel, stacked with a 17dp gap.
 * The support button opens the support menu through a shared stateless listener. The cancel view
 * is exposed through getCancel and gets no listener here. Layout places the pair at 32% of the
 * height left over after the buttons.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class AcceptFooter extends CommonLayout {

    public final FontText cancel;

    public final FontText getCancel() {
        return this.cancel;
    }

    public final FontText supportButton;

    public AcceptFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FontText supportText = new FontText(context, null);
        supportText.setFont(FontType.REGULAR);
        supportText.setFontSize(17);
        supportText.setTextColor(Color.BLACK);
        supportText.setText(R.string.support);
        supportText.setBackgroundResource(R.drawable.bg_accept_white);
        supportText.setGravity(Gravity.CENTER);
        this.supportButton = supportText;

        FontText cancelText = new FontText(context, null);
        cancelText.setBackgroundResource(R.drawable.bg_accept_white);
        cancelText.setFont(FontType.REGULAR);
        cancelText.setFontSize(17);
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setTextColor(Color.RED);
        cancelText.setText(R.string.accept_cancel);
        this.cancel = cancelText;

        this.setBackgroundColor(Color.parseColor("#e8eaf3"));

        this.addView(this.supportButton);
        this.addView(this.cancel);

        // Being clickable, the footer takes taps that land between its buttons, so they do not
        // reach views behind it.
        this.setClickable(true);

        ViewUtilsKt.setClickHandler(supportButton, SupportClickListener.INSTANCE);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        supportButton.measure(ViewUtilsKt.exactWidthMinus(44, width), ViewUtilsKt.exactly(Dimens.buttonHeight));
        // Cancel copies the support button's measured size, so the support button must be measured
        // first.
        cancel.measure(ViewUtilsKt.exactly(supportButton.getMeasuredWidth()), ViewUtilsKt.exactly(supportButton.getMeasuredHeight()));

        float footerHeight = supportButton.getMeasuredHeight() + cancel.getMeasuredHeight() + Dimens.dp(17);
        // the buttons start at 32% of the free space
        float top = ((height - footerHeight) / 100f) * 32f;

        // Example: height 1000 and footerHeight 350 give (1000 - 350) / 100 * 32 = 208. If the
        // buttons are taller than the view, top goes negative.
        ViewUtilsKt.layoutAt(supportButton, (int) Dimens.dp(22), (int) top);
        ViewUtilsKt.layoutAt(cancel, supportButton.getLeft(), supportButton.getBottom() + (int) Dimens.dp(17));
    }

    /** A tap on "support" opens the support menu over the current screen. */
    public static final class SupportClickListener implements android.view.View.OnClickListener {
        /**
         * It holds no state, so one instance serves every footer.
         */
        public static final SupportClickListener INSTANCE = new SupportClickListener();

        @Override
        public void onClick(android.view.View view) {
            app.ScreenActivity activity = app.ScreenActivity.holder.getCurrent();
            // When no activity is current, the tap does nothing.
            if (activity != null) {
                new app.support.chat.ChatScreenFactory(activity).showSupportMenu(true);
            }
        }
    }
}
