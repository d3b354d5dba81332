/*
 * Phone number entry form inflated from a layout into this ConstraintLayout. The value is the
 * country code text followed by what the grouped InputView holds. setPhone splits a full number
 * into those two parts. setLoading swaps the next button for a progress view and blocks
 * appendText. Child views are looked up through a lazy id-to-view cache.
 */
package app.location.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.Dimens;
import app.drive.common.LayoutIds;
import app.drive.common.ViewIds;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.InputView;
import com.yandex.mobile.drive.view.Loader;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneEntryView
        extends ConstraintLayout {

    /**
     * Created on first lookup by findViewCached.
     */
    public HashMap viewCache;

    // Bit 1 of mask means attrs was omitted by the caller
    public PhoneEntryView(@NotNull Context context, AttributeSet attrs, int mask) {
        // Bit 2 of mask makes attrs ignored.
        super(context, (mask & 2) != 0 ? null : attrs);
        
        // The layout is inflated with this view as parent, so its children are added here.
        this.rootView = LayoutInflater.from(context).inflate(LayoutIds.view_enter_phone, this);
        View view = this.rootView;
        AppCompatTextView confirm = (AppCompatTextView) view.findViewById(ViewIds.confirm);
        
        this.confirmButton = confirm;
        AppCompatTextView next = (AppCompatTextView) view.findViewById(ViewIds.next);

        this.nextButton = next;
        // Default next handler until setOnNext replaces it.
        this.onNext = DefaultOnNext.INSTANCE;
        ((InputView)this.findViewCached(ViewIds.phone)).buildGroups((int)Dimens.dpToPx(16), (int)Dimens.dpToPx(28), 3, 3, 2, 2);
        
        // Taps on next go to a NotifyAction bound to this view.
        ViewUtilsKt.tap((View)this.nextButton, new NotifyAction(this));
        ((Loader) this.findViewCached(ViewIds.hud)).useModernStyle();        
        // Runs FadeInRunnable one second after construction.
        this.postDelayed((Runnable)(new FadeInRunnable(this)), 1000L);
    }

    @NotNull
    public final TextView getConfirm() { return this.confirmButton; }
        
    @NotNull
    public final TextView getNext() { return this.nextButton; }
        
    @NotNull
    public final Function1<String, Unit> getOnNext() { return (Function1<String, Unit>)this.onNext; }
        
    @NotNull
    public final String getValue() {
        // Code text comes first; e.g. "+7" and "9161234567" give "+79161234567".
        StringBuilder builder = new StringBuilder();
        AppCompatTextView codeView = (AppCompatTextView)this.findViewCached(ViewIds.code);
        return builder
        .append(codeView.getText())
        .append(((InputView)this.findViewCached(ViewIds.phone)).getValue()).toString();
    }
        
    public final void setOnNext(@NotNull Function1<? super String, Unit> callback) { onNext = callback; }    
    /**
     * INVISIBLE keeps both views' layout space, so swapping them does not shift the form.
     */
    public final void setLoading(boolean value) {
    
        this.loading = value;        
        if (this.loading) {        
            TextView next = this.nextButton;
            next.setVisibility(View.INVISIBLE);
            ImageView hud = (ImageView)this.findViewCached(ViewIds.hud);
            hud.setVisibility(View.VISIBLE);
        } else {
            TextView next = this.nextButton;
            next.setVisibility(View.VISIBLE);
            ImageView hud = (ImageView)this.findViewCached(ViewIds.hud);
            hud.setVisibility(View.INVISIBLE);
        }
    }
    
    public final void setOnFullListener(@NotNull Function1<? super Boolean, Unit> block) {
        ((InputView)this.findViewCached(ViewIds.phone)).setOnFull(block);
    }
    
    /**
     * The input is always cleared first. Null or blank input resets the code to "+7".
     */
    public final void setPhone(@Nullable String phone) {
        InputView input = (InputView)this.findViewCached(ViewIds.phone);
        input.clear();
        if (phone == null || StringsKt.isBlank((CharSequence) phone)) {
            AppCompatTextView codeView = (AppCompatTextView)this.findViewCached(ViewIds.code);
            codeView.setText((CharSequence)"+7");
        } else {
            // Everything before the last ten digits is the country code
            AppCompatTextView codeView = (AppCompatTextView)this.findViewCached(ViewIds.code);
            // Example: "+79161234567" has length 12, so the code becomes "+7" and the input gets
            // "9161234567". Input of 10 characters or fewer yields an empty code.
            int prefixLength = phone.length() - 10;
            codeView.setText((CharSequence) StringsKt.take(phone, prefixLength < 0 ? 0 : prefixLength));
            CharSequence digits = StringsKt.takeLast(phone, 10);

            // Each character goes to the input in order, one setValue call per character.
            for (int i = 0; i < digits.length(); i++) {
                String it = String.valueOf(digits.charAt(i));
                ((InputView)this.findViewCached(ViewIds.phone)).setValue(it);
            }                    
        }
    }
    
    public final void appendText(@NotNull String text) { 
    // While loading, typed text is dropped.
    if (!this.loading) ((InputView)this.findViewCached(ViewIds.phone)).setValue(text); }
    
    /**
     * A missing entry triggers findViewById. A null result is stored but reads back as missing, so
     * the next call looks it up again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }    
    /**
     * Set only through setLoading; checked by appendText.
     */
    public boolean loading;
    @NotNull
    public Function1<? super String, Unit> onNext;    
    @NotNull
    public final TextView nextButton;    
    @NotNull
    public final TextView confirmButton;    
    @NotNull
    public final View rootView;
    
}
