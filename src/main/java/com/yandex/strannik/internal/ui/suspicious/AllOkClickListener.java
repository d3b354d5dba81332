/*
 * Handles the all-ok button. It reports the secure-push OK_BUTTON analytics event, tagged with the
 * push id and uid, then closes the hosting activity, so the sign-in is simply accepted.
 */
package com.yandex.strannik.internal.ui.suspicious;

import android.view.View;

import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.push.PushMessage;

import java.util.Map;

public final class AllOkClickListener implements View.OnClickListener {

    public final SuspiciousEnterFragment fragment;

    public AllOkClickListener(SuspiciousEnterFragment suspiciousEnterFragment) {
        this.fragment = suspiciousEnterFragment;
    }

    @Override
    public final void onClick(View view) {
        SuspiciousEnterFragment suspiciousEnterFragment = this.fragment;
        EventReporter eventReporter = suspiciousEnterFragment.eventReporter;
        PushMessage pushMessage = suspiciousEnterFragment.pushPayload;
        long uid = pushMessage.uid;
        // The uid is sent as its decimal string, so uid 42 becomes "42". Every secure-push event
        // in this screen carries these two keys.
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("push_id", pushMessage.pushId);
        params.put("uid", String.valueOf(uid));
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.SecurePush.OK_BUTTON, params);
        // Finishing the activity also tears down the fragment and its view model.
        this.fragment.requireActivity().finish();
    }
}
