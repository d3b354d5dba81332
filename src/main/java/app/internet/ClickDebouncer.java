/*
 * Each accepted click runs the action 200 ms later on the main looper. Clicks that arrive while
 * one is pending are dropped. For example, taps at 0, 50 and 150 ms give one action at 200 ms; a
 * tap at 250 ms schedules another for 450 ms.
 */
package app.internet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Implements click listener callback with debounce feature. */
public final class ClickDebouncer implements View.OnClickListener {

	public final Function0<Unit> action;

	public boolean mClickPending;

	public ClickDebouncer(Function0<Unit> action) {
		if (action == null) {
			Intrinsics.checkNotNullParameter(null, "callback");
			throw null;
		}
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		if (mClickPending) {
			return;
		}
		mClickPending = true;
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				// The flag is cleared before the action runs, so a click made during or after the
				// action is accepted again.
				mClickPending = false;
				action.invoke();
			}
		}, 200L);
	}
}
