/*
 * Starts the password-change step. It reports the CHANGE_PASS_BUTTON analytics event, turns on the
 * view model's progress flag, and launches a background task bound to the view model. The task's
 * Cancelable is handed to addCanceller. The fragment posts this runnable through a Handler, both
 * from the button and from onCreate when the activity was opened with the change-password action.
 */
package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.push.PushMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordRunnable implements Runnable {

    public final SuspiciousEnterFragment fragment;

    public ChangePasswordRunnable(SuspiciousEnterFragment suspiciousEnterFragment) {
        this.fragment = suspiciousEnterFragment;
    }

    @Override
    public final void run() {
        SuspiciousEnterFragment suspiciousEnterFragment = this.fragment;
        EventReporter eventReporter = suspiciousEnterFragment.eventReporter;
        PushMessage pushMessage = suspiciousEnterFragment.pushPayload;
        long uid = pushMessage.uid;
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("push_id", pushMessage.pushId);
        params.put("uid", String.valueOf(uid));
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.SecurePush.CHANGE_PASS_BUTTON, params);
        SuspiciousEnterViewModel suspiciousEnterViewModel = (SuspiciousEnterViewModel) this.fragment.viewModel;
        // Progress is switched on before the task is queued, so the fragment hides its content for
        // the whole wait.
        suspiciousEnterViewModel.progressLiveData.postValue(Boolean.TRUE);
        // The executeAsync result is kept so the work can be cancelled together with the view
        // model's other jobs.
        Cancelable task = Task.executeAsync(new unnamed.ViewModelUpdateTask(1, suspiciousEnterViewModel));
        Intrinsics.checkNotNullExpressionValue(task, "Task.executeAsync {\n    \u2026)\n            }\n        }");
        suspiciousEnterViewModel.addCanceller(task);
    }
}
