/*
 * Handles a successful account result for the activity. It reports a success analytics event
 * tagged with the account uid, then hands the account back to the caller as an OK result and
 * closes the activity. The observed value must be an AccountInfo, since any other type fails the
 * cast.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.app.Activity;
import android.content.Intent;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

import java.util.Map;

public final class GimapLoginResultObserver implements TypedObserver {
    public final MailGIMAPActivity activity;

    public GimapLoginResultObserver(MailGIMAPActivity mailGIMAPActivity) {
        this.activity = mailGIMAPActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MailGIMAPActivity activity = this.activity;
        AccountInfo accountInfo = (AccountInfo) obj;
        EventReporter eventReporter = activity.eventReporter;
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        // The uid goes into the event as its decimal string under the key "uid".
        params.put("uid", String.valueOf(accountInfo.getUid().value));
        eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.Auth.Mailish.Gimap.SUCCESS, params);
        Intent intent = new Intent();
        // The account is packed as a DomikResult with the MAILISH_GIMAP login action and flattened
        // into the result intent's extras.
        intent.putExtras(com.yandex.strannik.internal.util.BundleUtil.toBundle(DomikResult.Companion.create(accountInfo, null,
                PassportLoginAction.MAILISH_GIMAP)));
        // The result is set before finish, so the caller receives RESULT_OK together with these
        // extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
