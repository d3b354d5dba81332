/*
 * A white countdown panel for a session that is ending. showSession fills in the total price and
 * debt texts and records the seconds left together with the current elapsed-realtime clock. While
 * the window is visible, the view posts itself to its handler once a second. Each run recomputes
 * the remaining time from the recorded start instead of decrementing a counter, so late ticks do
 * not drift. Taps on the debt text and on the close view are routed to the optional onPayDebt and
 * onCloseCar callbacks fixed at construction.
 */
package com.yandex.mobile.drive.view.map;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.Arrays;


public final class Termination extends ConstraintLayout implements Runnable {
    public final FontText textView;
    public final FontText timeView;
    public final FontText payDebtView;
    public final View closeCarView;
    public long startTime;
    public long remainingSeconds;

    public final Function0<Unit> onPayDebt;
    public final Function0<Unit> onCloseCar;

    public static final Function0 getOnCloseCar(Termination termination) {
        return termination.onCloseCar;
    }

    public static final Function0 getOnPayDebt(Termination termination) {
        return termination.onPayDebt;
    }

    public final void showSession(Session session) {
        // startTime is reset here, so the new value counts down from this moment.
        this.startTime = SystemClock.elapsedRealtime();
        // showSession does not call run, so the new time appears on the next tick, not
        // immediately.
        this.remainingSeconds = (long)session.getSecondsLeft();
        Context context = this.getContext();
        this.textView.setText(ViewUtilsKt.getString(context, R.string.termination_text, new Object[]{ViewUtilsKt.formatMoney(ViewUtilsKt.toMoney(session.getTotalPrice()))}));
        Context debtContext = this.getContext();
        this.payDebtView.setText(ViewUtilsKt.getString(debtContext, R.string.termination_debt, new Object[]{ViewUtilsKt.formatMoney(ViewUtilsKt.toMoney(session.getDebt()))}));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any pending tick is removed first, so a visibility change never leaves two ticks queued.
        // Ticking restarts only when visible.
        this.getHandler().removeCallbacks((Runnable)this);
        if (visibility == View.VISIBLE) {
            this.run();
        }

    }

    @Override
    public void run() {
        // Elapsed milliseconds are cut to whole seconds. Example: with 125 seconds left and 3500
        // ms elapsed, the result is 125 - 3 = 122, shown as 2:02.
        long remainingSeconds = this.remainingSeconds - (SystemClock.elapsedRealtime() - this.startTime) / 1000L;
        // Clamped at zero, so once time runs out the display stays at 0:00 while ticks keep being
        // posted.
        remainingSeconds = Math.max(remainingSeconds, 0L);
        this.timeView.setText(String.format("%d:%02d", Arrays.copyOf(new Object[]{remainingSeconds / (long)60, remainingSeconds % (long)60}, 2)));
        // The view reschedules itself every second; the chain stops only when
        // onWindowVisibilityChanged removes the callback.
        this.getHandler().postDelayed((Runnable)this, 1000L);
    }

    public Termination(Context context, AttributeSet attributeSet) {
        // The mask 28 is 4 + 8 + 16, so the session and both callbacks become null while the
        // attributeSet is kept. No text is filled until showSession is called, and taps do
        // nothing.
        this(context, attributeSet, null, null, null, 28);
    }

    // Bits 2, 4, 8 and 16 of defaultsMask replace the matching argument with null.
    public Termination(Context context, AttributeSet attributeSet, Session session, Function0 onPayDebt, Function0 onCloseCar, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet);
        if ((defaultsMask & 4) != 0) {
            session = null;
        }

        if ((defaultsMask & 8) != 0) {
            onPayDebt = null;
        }

        if ((defaultsMask & 16) != 0) {
            onCloseCar = null;
        }

        this.onPayDebt = onPayDebt;
        this.onCloseCar = onCloseCar;
        LayoutInflater.from(context).inflate(R.layout.dialog_termination, this);
        this.setBackgroundColor(Color.WHITE);
        View findViewById = this.findViewById(R.id.text);
        this.textView = (FontText)findViewById;
        findViewById = this.findViewById(R.id.time);
        this.timeView = (FontText)findViewById;
        findViewById = this.findViewById(R.id.pay_debt);
        this.payDebtView = (FontText)findViewById;
        findViewById = this.findViewById(R.id.close_car);
        this.closeCarView = findViewById;
        // Set here so that a run before showSession counts from construction. remainingSeconds is
        // still 0 at that point, so the time shows 0:00.
        this.startTime = SystemClock.elapsedRealtime();
        ViewUtilsKt.setOnClick(this.payDebtView, new TerminationClickListener(0, this));
        ViewUtilsKt.setOnClick(this.closeCarView, new TerminationClickListener(1, this));
        // When a session is given, its values are shown at once and startTime is reset again.
        if (session != null) {
            this.showSession(session);
        }

    }

    /** A tap on "pay the debt" (code 0) or "close the car" (code 1) runs that callback, when one was given. */
    public static final class TerminationClickListener extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
        public final int code;
        public final Termination view;

        public TerminationClickListener(int code, Termination view) {
            super(0);
            this.code = code;
            this.view = view;
        }

        @Override
        public Unit invoke() {
            // Any code other than 0 selects onCloseCar.
            Function0<Unit> callback = this.code == 0 ? getOnPayDebt(this.view) : getOnCloseCar(this.view);
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
