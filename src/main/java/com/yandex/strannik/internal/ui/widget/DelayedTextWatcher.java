/*
 * Debounces text input. Every edit is reported at once through onTextEdited, and onTextSettled
 * follows only after 300 ms with no further change. Each change cancels the pending settle message
 * before a new one is scheduled carrying a snapshot of the text.
 */
package com.yandex.strannik.internal.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class DelayedTextWatcher implements TextWatcher {

    public static interface Listener {

        /**
         * Called after a period of inactivity since last typing.
         *
         * @param s text of view
         */
        void onTextSettled(TextView view, String s);

        /**
         * Called immediately after every <em>text</em> change
         */
        void onTextEdited(TextView view, String s);

    }

    public final Handler handler;

    public final TextView textView;

    public final Listener listener;

    public final long delayMillis = 300L;

    public DelayedTextWatcher(TextView textView, final Listener listener) {
        this.textView = textView;
        this.listener = listener;
        // Bound to the main looper, so onTextSettled runs on the main thread with the text
        // captured when the message was queued.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String text = (String) msg.obj;
                listener.onTextSettled(DelayedTextWatcher.this.textView, text);
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Drops the pending settle message. Typing "a" at 0 ms and "b" at 200 ms therefore yields
        // a single onTextSettled with "ab" at 500 ms.
        handler.removeMessages(1);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // intentionally empty
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();

        listener.onTextEdited(textView, text);

        Message message = handler.obtainMessage(1, text);
        handler.sendMessageDelayed(message, this.delayMillis);
    }
}
