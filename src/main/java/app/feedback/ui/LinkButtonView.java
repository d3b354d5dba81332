/*
 * A link card inflated from link_button with a button background. findCachedView memoizes
 * findViewById results by id in a map that is created on first use. FeedbackLinksView uses it to
 * reach the icon, text, button and details views.
 */
package app.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.mobile.drive.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LinkButtonView extends FrameLayout {
    public HashMap viewCache;

    public LinkButtonView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Inflating into this view makes the layout's views its children, where findCachedView can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.link_button, this);
        setBackgroundResource(R.drawable.bg_bill_btn);
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored but still reads as a miss, so an absent id is searched for again
        // on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
