package com.yandex.strannik.internal.country;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

// Stand-in for the sign-in SDK's UrlMovementMethod (the maker's class, missing from the checkout; never taken from a
// registry): lets the links (UrlClickSpan) of a text be tapped and gives the tapped link's address to the listener.
public class UrlMovementMethod extends LinkMovementMethod {
    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    public final OnUrlClickListener listener;

    public UrlMovementMethod(OnUrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            UrlClickSpan[] spans = buffer.getSpans(offset, offset, UrlClickSpan.class);
            if (spans.length > 0) {
                listener.onUrlClick(spans[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
