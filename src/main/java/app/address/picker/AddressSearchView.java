/*
 * Builds and lays out an address search panel: a white backdrop, a single-line query field with a
 * clear button and a skip button at its right end, and a suggestion list below. The constructor
 * creates all five children, adds them, and wires field edits, clicks and row selection.
 * measureAndLayout then places each child by hand at fixed dp offsets. Results arrive through
 * showResults, which fills the adapter and lays the panel out again. setOffer passes the offer's
 * car to the adapter and empties the query.
 */
package app.address.picker;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.Offer;

import app.Dimens;
import app.welledex.model.DiscountArea;
import app.internet.CustomTypefaceSpan;
import app.keys.SearchService;
import app.location.ui.TextBinder;
import app.location.ui.TextViewBinder;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import unnamed.ClearQueryLambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AddressSearchView extends NestedScrollLayout {
    public final EditText queryField;
    public final ImageView clearButton;
    public final AppCompatTextView skipButton;
    public final RecyclerView suggestList;
    public final View backdrop;
    public final AddressListAdapter adapter;
    /**
     * Read through getOffer; only setOffer keeps the adapter's car in step with it.
     */
    public Offer offer;

    public final SearchService suggestSource;
    public final InputMethodManager inputMethodManager;

    // Set bits of i select the default value of the matching optional parameter.
    public AddressSearchView(Context context, AttributeSet attributeSet, SearchService suggestSource, kotlin.jvm.functions.Function0 onSkip, kotlin.jvm.functions.Function1 onSelect, int i) {
        // For example, i = 24 keeps attributeSet and suggestSource but replaces onSkip and
        // onSelect with UnitAction.INSTANCE and NoOpAddressConsumer.INSTANCE (bits 8 and 16).
        super(context, (i & 2) != 0 ? null : attributeSet);
        suggestSource = (i & 4) != 0 ? null : suggestSource;
        kotlin.jvm.functions.Function0 instance = (i & 8) != 0 ? UnitAction.INSTANCE : onSkip;
        kotlin.jvm.functions.Function1 instance2 = (i & 16) != 0 ? NoOpAddressConsumer.INSTANCE : onSelect;
        // A null context is rejected before any child view is created.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        EditText text;
        View view;

        if (instance == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onSkip");
            throw null;
        }

        if (instance2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onSelect");
            throw null;
        }

        // Takes the parameter after bit 4 has been applied, so the field is null whenever that bit
        // is set.
        this.suggestSource = suggestSource;
        this.inputMethodManager = d.i.a.b.e.r.f.g(context);

        // Row taps go through AddressSelectHandler: an address flagged as a substitute refills the
        // query field, and any other address reaches onSelect.
        this.adapter = new AddressListAdapter(new AddressSelectHandler(this, instance2));

        view = new View(context);
        view.setBackgroundColor(Color.WHITE);
        // Being clickable, the backdrop consumes touches on the blank area instead of letting them
        // reach views behind the panel.
        view.setClickable(true);
        this.backdrop = view;

        text = new EditText(context);
        d.i.a.b.e.r.f.a(text, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(text, 16.0f);
        text.setTextColor(Color.BLACK);
        text.setBackgroundResource(R.drawable.bg_query);
        float dpToPx = Dimens.dpToPx(18);
        float dpToPx2 = Dimens.dpToPx(18);
        // The right padding set here is only the starting value; measureAndLayout widens it so
        // text stays clear of the two buttons.
        text.setPadding((int) dpToPx, 0, (int) dpToPx2, 0);
        text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Together with setMaxLines(1), this gives single-line entry with a Done action and no
        // keyboard suggestions.
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        text.setMaxLines(1);
        SpannableString spannableString = new SpannableString(context.getString(R.string.address_hint));
        // Both hint spans cover the whole string, so the hint is drawn in the regular typeface at
        // 14dp.
        spannableString.setSpan(new CustomTypefaceSpan(context, R.font.yandex_sans_regular), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) Dimens.dpToPx(14)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setHint(spannableString);
        this.queryField = text;
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_clear);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        this.clearButton = imageView;
        RecyclerView recyclerView = new RecyclerView(context);
        // Vertical, non-reversed list with the overscroll effect turned off.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.suggestList = recyclerView;
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(appCompatTextView, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(appCompatTextView, 12.0f);
        appCompatTextView.setText(R.string.skip_picker_short);
        appCompatTextView.setTextColor(Color.BLACK);
        appCompatTextView.setPadding((int) Dimens.dpToPx(10), (int) Dimens.dpToPx(0), (int) Dimens.dpToPx(10), (int) Dimens.dpToPx(0));
        appCompatTextView.setBackgroundResource(R.drawable.bg_segment_picker_map);
        appCompatTextView.setGravity(Gravity.CENTER_VERTICAL);
        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_segment_picker_on_map, 0);
        this.skipButton = appCompatTextView;
        // The backdrop is added first and the list last; positions come only from
        // measureAndLayout.
        addView(this.backdrop);
        addView(this.queryField);
        addView(this.clearButton);
        addView(this.skipButton);
        addView(this.suggestList);

        // Every edit of the query field reaches a SearchTextHandler bound to this view.
        TextBinder binder = d.i.a.b.e.r.f.a(this.queryField);
        SearchTextHandler listener = new SearchTextHandler(this);
        ((TextViewBinder) binder).watch(listener);

        // The clear button and the suggestion list each get a ClearQueryLambda, tagged 0 and 1
        // respectively.
        ViewUtilsKt.onClick(this.clearButton, (kotlin.jvm.functions.Function0) new ClearQueryLambda(0, this));
        d.i.a.b.e.r.f.a(this.suggestList, new ClearQueryLambda(1, this));
        // The skip button runs onSkip, or UnitAction.INSTANCE when bit 8 was set.
        ViewUtilsKt.onClick(this.skipButton, instance);
    }

    public static final SearchService getSuggestSource(AddressSearchView view) {
        return view.suggestSource;
    }

    /**
     * Replaces all adapter data and refreshes every row. It then lays out again at the current
     * measured size, so the list's at-most height follows the new item count.
     */
    public static final void showResults(AddressSearchView view, LinkedHashMap map) {
        view.adapter.submitData(map);
        view.adapter.notifyDataSetChanged();
        view.measureAndLayout(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * One Address per area, built from its name, center and discount text (shown in the distance slot). An empty input gives an
     * empty list.
     */
    public final List<Address> toAddresses(List<DiscountArea> list) {
        // The initial capacity is the input size, or 10 when the input is not a Collection.
        ArrayList<Address> addresses = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DiscountArea area : list) {
            Address address = new Address(new Address.Text(area.name), null, null, 6, null);
            address.latitude = area.center.latitude;
            address.longitude = area.center.longitude;
            address.distanceText = area.discountInfo;
            addresses.add(address);
        }
        return addresses;
    }

    @Override
    public void measureAndLayout(int width, int height) {
        // The backdrop starts 124dp from the top and fills the rest; in a 700dp-high view it is
        // 576dp tall.
        this.backdrop.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpecFloat(height - Dimens.dpToPx(124)));
        ViewUtilsKt.setOrigin(this.backdrop, 0, (int) Dimens.dpToPx(124));

        // The same width spec and the 16dp left edge are reused for the suggestion list below.
        int widthSpec = d.b.a.a.a.a(32, width);
        int dpToPx = (int) Dimens.dpToPx(16);

        this.queryField.measure(widthSpec, ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(50)));
        // Placed 24dp below the backdrop's top, so the 50dp-high field spans y = 148dp to 198dp.
        ViewUtilsKt.setOrigin(this.queryField, dpToPx, this.backdrop.getTop() + ((int) Dimens.dpToPx(24)));
        // The skip button must be placed before the clear button, which reads its left edge.
        this.skipButton.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(34)));
        AppCompatTextView appCompatTextView = this.skipButton;
        int right = this.queryField.getRight() - this.skipButton.getMeasuredWidth();
        float dpToPx2 = Dimens.dpToPx(8);
        int top = this.queryField.getTop();
        // Its right edge sits 8dp inside the field, and it is centred vertically: (50dp - 34dp) /
        // 2 = 8dp below the field's top.
        ViewUtilsKt.setOrigin(appCompatTextView, right - ((int) dpToPx2), top + ((this.queryField.getMeasuredHeight() - this.skipButton.getMeasuredHeight()) / 2));

        // The clear button is 28dp wide and exactly as tall as the field, so its centring offset
        // below works out to zero.
        this.clearButton.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(28)), ViewUtilsKt.exactSpec(this.queryField.getMeasuredHeight()));
        ImageView imageView = this.clearButton;
        int left = this.skipButton.getLeft();
        int measuredWidth = this.clearButton.getMeasuredWidth();
        int top2 = this.queryField.getTop();
        ViewUtilsKt.setOrigin(imageView, left - measuredWidth, top2 + ((this.queryField.getMeasuredHeight() - this.clearButton.getMeasuredHeight()) / 2));

        // The right padding equals the distance from the field's right edge to the clear button's
        // left edge; with a 60dp skip button that is 8 + 60 + 28 = 96dp.
        this.queryField.setPadding((int) Dimens.dpToPx(18), 0, this.queryField.getRight() - this.clearButton.getLeft(), 0);

        // In the at-most mode the list takes at most the space below the field
        // and less with few results.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(height - this.queryField.getBottom(), View.MeasureSpec.AT_MOST);
        this.suggestList.setPadding((int) Dimens.dpToPx(0), 0, 0, (int) Dimens.dpToPx(14));
        this.suggestList.measure(widthSpec, makeMeasureSpec);
        RecyclerView recyclerView = this.suggestList;
        int dpToPx3 = (int) Dimens.dpToPx(14);
        int bottom = this.queryField.getBottom();
        // The list starts 14dp below the field's bottom and keeps 14dp of bottom padding.
        ViewUtilsKt.setOrigin(recyclerView, dpToPx, bottom + dpToPx3);
    }

    public final void focusAndShowKeyboard() {
        // Focus is taken first so the keyboard request targets the query field.
        this.queryField.requestFocus();
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            // The keyboard is only requested when an InputMethodManager was obtained. It stays up
            // when it is already shown.
            inputMethodManager.showSoftInput(this.queryField, 0);
        }
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
        // The adapter's car follows the offer and becomes null when the offer is cleared; the
        // query is then emptied.
        this.adapter.car = offer != null ? offer.car : null;
        setQuery("");
    }

    public final void setOpened(boolean opened) {
    }

    public final void setQuery(CharSequence charSequence) {
        // A null text is rejected with an exception naming "text".
        if (charSequence == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
        // The field is written only when areEqual reports a difference, and the cursor then moves
        // to the end; for example, "Park " leaves it at index 5.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.queryField.getText(), charSequence)) {
            this.queryField.setText(charSequence);
            EditText editText = this.queryField;
            editText.setSelection(charSequence.length());
        }
    }
}
