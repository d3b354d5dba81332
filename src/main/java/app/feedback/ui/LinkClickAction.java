/*
 * A no-argument tap callback that opens the feedback button's link. FeedbackLinksView attaches it
 * to the action label when the link is neither null nor blank.
 */
package app.feedback.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.yandex.mobile.drive.model.entity.Session;

import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkClickAction extends Lambda implements Function0 {
    public final Session.FeedbackButton $this_invoke;

    public LinkClickAction(Session.FeedbackButton $this_invoke, FeedbackLinksView $this_feedbackLinks, Context context, LinearLayout.LayoutParams $params) {
        super(0);
        this.$this_invoke = $this_invoke;
    }

    @Override
    public Object invoke() {
        // The link is passed with false as the second argument, and Unit is returned every time.
        LinkOpener.openLink(this.$this_invoke.link, false);
        return Unit.INSTANCE;
    }
}
