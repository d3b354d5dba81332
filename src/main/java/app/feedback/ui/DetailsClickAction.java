/*
 * A tap callback for a link card's details icon that shows the button's detailed description in
 * WebScreen, on whichever ScreenActivity the holder reports as current.
 */
package app.feedback.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.main.WebScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailsClickAction extends Lambda implements Function0 {
    public final Session.FeedbackButton $this_invoke;

    public DetailsClickAction(Session.FeedbackButton $this_invoke, FeedbackLinksView $this_feedbackLinks, Context context, LinearLayout.LayoutParams $params) {
        super(0);
        this.$this_invoke = $this_invoke;
    }

    @Override
    public Object invoke() {
        ScreenActivity activity = ScreenActivity.holder.getCurrent();
        // If no activity is current, the tap does nothing and Unit is still returned.
        // FeedbackLinksView only attaches this action when the description is not blank.
        if (activity != null) {
            WebScreen.Companion.open(activity, this.$this_invoke.detailedDescription);
        }
        return Unit.INSTANCE;
    }
}
