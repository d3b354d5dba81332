/*
 * Collects a phone number as a country-code label plus a grouped digit input, and passes the
 * joined string to a caller-supplied callback when next is tapped. The constructor inflates the
 * layout, splits the input into groups of 3, 3, 2 and 2 digits, wires next to NextClickListener
 * and posts ShowKeyboardTask one second later. The loading flag is shared state: setLoading swaps
 * the next button for the hud loader, and while the flag is true both the next tap and
 * appendDigits do nothing. setPhoneNumber splits a stored number into code and last ten digits,
 * and getValue joins the two back together.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.Dimens;
import app.resources.DrawableIds;
import app.ViewIds;
import app.drive.common.LayoutIds;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.InputView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.HashMap;

public final class EnterPhone extends ConstraintLayout {

    /** The next handler until setOnNext gives one: takes the number and does nothing. */
    public static final class NoOpHandler extends Lambda<Unit> implements Function1<String, Unit> {
        /**
         * Single shared instance, installed as onNext by the constructor, so getOnNext returns a
         * callable handler even before setOnNext is called.
         */
        public static final NoOpHandler INSTANCE = new NoOpHandler();

        public NoOpHandler() {
            // Arity 1 is passed to Lambda to match Function1.
            super(1);
        }

        @Override
        public Unit invoke(String value) {
            return Unit.INSTANCE;
        }
    }

    /** A tap on next hands the full number to onNext, unless a request is loading. */
    public static final class NextClickListener extends Lambda<Unit> implements Function0<Unit> {
        public final EnterPhone view;

        public NextClickListener(EnterPhone view) {
            super(0);
            this.view = view;
        }

        @Override
        public Unit invoke() {
            // The flag is read at tap time, so a setLoading(true) made before a request blocks
            // taps until setLoading(false).
            if (!view.loading) {
                // The callback receives the code label text followed by the input digits, e.g.
                // "+7" and "9161234567" give "+79161234567".
                view.getOnNext().invoke(view.getValue());
            }
            return Unit.INSTANCE;
        }
    }

    /** Focuses the phone input and shows the keyboard for it. */
    public static final class ShowKeyboardTask implements Runnable {
        public final EnterPhone view;

        public ShowKeyboardTask(EnterPhone view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Runs from the constructor's postDelayed one second after creation, and looks the
            // phone input up through the cache at that moment.
            ViewUtilsKt.showKeyboard$default(view._$_findCachedViewById(ViewIds.phone), 0, 1);
        }
    }

    public final View rootView;
    public final FontText confirmView;
    public final FontText nextView;

    /**
     * Callback for next taps: starts as NoOpHandler.INSTANCE and is replaced by setOnNext.
     */
    public Function1<? super String, Unit> onNext;
    /**
     * True between setLoading(true) and setLoading(false); NextClickListener and appendDigits
     * check it.
     */
    public boolean loading;
    /**
     * Id-to-view map created on first use by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public final void setOnNext(Function1<? super String, Unit> func1) {
        this.onNext = func1;
    }

    /**
     * A miss falls back to findViewById and stores the result; a null result is stored too, but
     * since get then returns null it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public FontText getConfirm() {
        return confirmView;
    }

    public FontText getNext() {
        return nextView;
    }

    public Function1<String, Unit> getOnNext() {
        return (Function1<String, Unit>) onNext;
    }

    /**
     * After setPhoneNumber(null) with no digits entered, the result is just "+7".
     */
    public String getValue() {
        StringBuilder stringBuilder = new StringBuilder();
        AppCompatTextView textView = (FontText) _$_findCachedViewById(ViewIds.code);
        Intrinsics.checkNotNullExpressionValue(textView, "code");
        stringBuilder.append(textView.getText());
        stringBuilder.append(((InputView) _$_findCachedViewById(ViewIds.phone)).getValue());
        return stringBuilder.toString();
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
        // Only nextView and the hud change here; the input stays as it is, and appendDigits is
        // held back by the flag instead.
        if (loading) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift
            // while the hud shows.
            nextView.setVisibility(View.INVISIBLE);
            ImageView imageView = (Loader) _$_findCachedViewById(ViewIds.hud);
            Intrinsics.checkNotNullExpressionValue(imageView, "hud");
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        nextView.setVisibility(View.VISIBLE);
        ImageView imageView = (Loader) _$_findCachedViewById(ViewIds.hud);
        Intrinsics.checkNotNullExpressionValue(imageView, "hud");
        imageView.setVisibility(View.INVISIBLE);
    }

    public final void appendDigits(String digits) {
        // Digits are dropped while loading, so the number cannot change while a request is
        // pending.
        if (!this.loading) {
            ((InputView) _$_findCachedViewById(ViewIds.phone)).setValue(digits);
        }
    }

    /**
     * The input is cleared first, so new digits replace the old ones instead of being added after
     * them.
     */
    public final void setPhoneNumber(String phone) {
        ((InputView) _$_findCachedViewById(ViewIds.phone)).clear();
        // A null string, or a blank one, falls back to the "+7" code with an empty
        // input.
        int noNumber = (phone != null && !StringsKt.isBlank(phone)) ? 0 : 1;
        if (noNumber != 0) {
            ((FontText) _$_findCachedViewById(ViewIds.code)).setText("+7");
        } else {
            TextView textView = (FontText) _$_findCachedViewById(ViewIds.code);
            Intrinsics.checkNotNullExpressionValue(textView, "code");
            // everything except the last ten digits is the country code
            int codeLength = Math.max(phone.length() - 10, 0);
            // For "+79161234567" (12 chars) codeLength is 2 and the code is "+7"; for ten chars or
            // fewer it is 0 and the code label becomes empty.
            String code = phone.substring(0, codeLength);
            Intrinsics.checkNotNullExpressionValue(code, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            textView.setText(code);
            // Takes the last min(10, length) characters, "9161234567" in that example, or the
            // whole string when it is shorter.
            CharSequence substring = phone.substring(phone.length() - Math.min(10, phone.length()));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            // Digits go in one at a time through setValue, the same call appendDigits makes.
            for (int i = 0; i < substring.length(); i++) {
                char c = substring.charAt(i);
                ((InputView) _$_findCachedViewById(ViewIds.phone)).setValue(String.valueOf(c));
            }
        }
    }

    public EnterPhone(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Inflating with this view as root attaches the layout's children to it, and the returned
        // root is this view, so confirm and next are found among them.
        this.rootView = LayoutInflater.from(context).inflate(LayoutIds.view_enter_phone, (ConstraintLayout) this);
        confirmView = (FontText) rootView.findViewById(ViewIds.confirm);
        nextView = (FontText) rootView.findViewById(ViewIds.next);
        onNext = NoOpHandler.INSTANCE;
        ((InputView) _$_findCachedViewById(ViewIds.phone)).buildGroups((int) Dimens.dp(16), (int) Dimens.dp(28), new int[]{3, 3, 2, 2});

        EnterPhone phoneView = this;
        // Next taps go through NextClickListener, which reads loading and getValue only when the
        // tap happens.
        ViewUtilsKt.onClick(phoneView.getNext(), new NextClickListener(phoneView));
        Loader loader = (Loader) _$_findCachedViewById(ViewIds.hud);
        loader.setImageResource(DrawableIds.modern_load);
        loader.setDelta(10.0f);
        loader.setFrequency(30L);
        // The keyboard task runs one second after construction and holds a reference to this view.
        postDelayed(new ShowKeyboardTask(phoneView), 1000L);
    }

    /**
     * The callback is handed straight to the phone input, which decides when to call it and with
     * which Boolean.
     */
    public final void setOnFull(Function1<? super Boolean, Unit> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        ((InputView) _$_findCachedViewById(ViewIds.phone)).setOnFull(block);
    }
}
