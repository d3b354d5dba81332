package app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.Dimens;

/**
 * A strip at the top of the screen that shows a short message over the screens for a while and
 * then fades out. A new message replaces the one shown.
 */
public final class ToastView extends TextView {
    /** How long a message stays, in milliseconds. */
    public static final long SHOW_TIME = 2500L;

    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            animate().alpha(0.0f).setDuration(150L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.GONE);
                }
            }).start();
        }
    };

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) Dimens.dpToPx(16);
        setPadding(padding, padding + (int) Dimens.dpToPx(24), padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xE6000000);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        setVisibility(View.GONE);
    }

    /** Bit 1 of defaults leaves attrs out. */
    public ToastView(Context context, AttributeSet attrs, int defaults) {
        this(context, (defaults & 2) != 0 ? null : attrs);
    }

    public final void showMessage(int message) {
        showMessage(getContext().getString(message));
    }

    public final void showMessage(CharSequence message) {
        removeCallbacks(hideAction);
        animate().cancel();
        setText(message);
        setAlpha(1.0f);
        setVisibility(View.VISIBLE);
        bringToFront();
        postDelayed(hideAction, SHOW_TIME);
    }
}
