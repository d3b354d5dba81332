/*
 * A no-argument tap callback that opens the feedback button's deeplink. FeedbackLinksView attaches
 * it to a link card's action text when the button has no usable link.
 */
package app.feedback.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.yandex.mobile.drive.model.entity.Session;

import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeeplinkClickAction extends Lambda implements Function0 {
    public final Session.FeedbackButton $this_invoke;

    public DeeplinkClickAction(Session.FeedbackButton $this_invoke, FeedbackLinksView $this_feedbackLinks, Context context, LinearLayout.LayoutParams $params) {
        super(0);
        this.$this_invoke = $this_invoke;
    }

    @Override
    public Object invoke() {
        // The deeplink is passed with null as the second argument, and Unit is returned in every
        // case.
        LinkOpener.openUrlWithPackage(this.$this_invoke.deeplink, null);
        return Unit.INSTANCE;
    }
}
