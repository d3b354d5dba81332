/*
 * Builds a vertical block from the view_change_payment layout, fills its title, subtitle and
 * button from an offer's localized empty-state strings, and hands button clicks to an
 * AccountsRefresher made with this view. Child views are found through findCachedView, which keeps
 * one lazily created id-to-view map for the view's lifetime, so repeated setTexts calls reuse
 * earlier lookups.
 */
package app.car.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Блок с предложением сменить способ оплаты.
 */
public final class ChangePaymentView extends LinearLayoutCompat {

    /**
     * Starts as EmptyAction2.INSTANCE so the field is never null; setOnAccounts replaces it in
     * place, and the click listener set in the constructor is not rebuilt.
     */
    @NonNull public Function0<Unit> onAccounts = EmptyAction2.INSTANCE;

    @Nullable public HashMap viewCache;

    // Бит 2 в defaults означает, что вместо attrs берётся null.
    public ChangePaymentView(@NonNull Context context, @Nullable AttributeSet attrs, int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs);
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is where findCachedView searches.
        LayoutInflater.from(context)
            .inflate(R.layout.view_change_payment, this);

        setOrientation(VERTICAL);

        // Padding order is left, top, right, bottom: 24 dp on three sides and 32 dp at the bottom,
        // each converted to pixels and truncated to int.
        setPadding((int) Dimens.dpToPx(24), (int) Dimens.dpToPx(24), (int) Dimens.dpToPx(24), (int) Dimens.dpToPx(32));

        TextView button = (AppCompatTextView) findCachedView(ViewIds.button);
        ViewUtilsKt.onClick(button, new AccountsRefresher(this));
    }


    @NonNull public Function0<Unit> getOnAccounts() {
        return this.onAccounts;
    }

    public void setOnAccounts(@NonNull Function0<Unit> onAccounts) {
        this.onAccounts = onAccounts;
    }

    public void setTexts(@Nullable Offer.Localizations localizations) {
        TextView title = (AppCompatTextView) findCachedView(ViewIds.title);
        // A null localizations object or a null string becomes an empty string, so text from an
        // earlier call is cleared rather than kept.
        String text = localizations == null ? null : localizations.getEmptyTitle();
        title.setText(text == null ? "" : text);
        TextView subtitle = (AppCompatTextView) findCachedView(ViewIds.subtitle);
        text = localizations == null ? null : localizations.getEmptySubtitle();
        subtitle.setText(text == null ? "" : text);
        TextView button = (AppCompatTextView) findCachedView(ViewIds.button);
        text = localizations == null ? null : localizations.getEmptyButton();
        button.setText(text == null ? "" : text);
    }

    public View findCachedView(int childId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys; a child that is not found is stored as null, and because
        // get then returns null the next call repeats findViewById.
        View view = (View) this.viewCache.get(childId);
        if (view == null) {
            view = this.findViewById(childId);
            this.viewCache.put(childId, view);
        }
        return view;
    }
}
