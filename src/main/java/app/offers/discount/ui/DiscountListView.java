/*
 * Builds a vertical list of discount rows once, in the constructor; no other member updates the
 * content later. Each discount inflates one row. The row's icon and title are filled in, its
 * description goes through TagFormatter, and its value is shown as a percentage. A 1 dp gray
 * separator sits between neighbouring rows but not after the last one. A null context or null list
 * throws Kotlin's null-parameter exception.
 */
package app.offers.discount.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.model.entity.Offer;

import app.Dimens;
import app.ui.markup.TagFormatter;
import app.ui.util.PriceFormat;
import com.yandex.mobile.drive.R;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import d.i.a.b.e.r.f;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountListView extends LinearLayout {
    public DiscountListView(Context context, AttributeSet attributeSet, List list, int defaultsMask) {
        // When bit 2 of defaultsMask is set, attributeSet is ignored and null is passed instead.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (list != null) {
            setOrientation(LinearLayout.VERTICAL);
            LayoutInflater from = LayoutInflater.from(context);
            Iterator it = list.iterator();
            int index = 0;
            // Rows are added in list order, so on-screen order matches the caller's list.
            while (it.hasNext()) {
                Object next = it.next();
                // The index is needed both for the overflow check and to decide whether a
                // separator follows this row.
                int nextIndex = index + 1;
                // index starts at 0 and rises by one per item, so the else branch is reached only if
                // the counter overflows.
                if (index >= 0) {
                    Offer.Discount discount = (Offer.Discount) next;
                    // Passing this as parent with attachToRoot false lets layout params resolve
                    // against this LinearLayout; the row is added explicitly below.
                    View inflate = from.inflate(R.layout.view_discount, this, false);
                    Intrinsics.checkNotNullParameter(inflate, "view");
                    ImageView imageView = (ImageView) inflate.findViewById(ViewIds.icon);
                    Intrinsics.checkNotNullExpressionValue(imageView, "view.icon");
                    f.a(imageView, discount.icon);
                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(ViewIds.title);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.title");
                    String title = discount.title;
                    // A missing title shows as empty text rather than failing.
                    if (title == null) {
                        title = "";
                    }
                    appCompatTextView.setText(title);
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(ViewIds.description);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "view.description");
                    TagFormatter tagFormatter = TagFormatter.instance;
                    String description = discount.description;
                    if (description == null) {
                        description = "";
                    }
                    // The description's markup is formatted with a callback that ignores its
                    // string argument; a null description is formatted as an empty string.
                    appCompatTextView2.setText(tagFormatter.format(context, description, EmptyStringListener.INSTANCE));
                    Float discountValue = discount.discount;
                    // The discount is a fraction scaled to a percent: 0.15 becomes about 15. A
                    // missing value shows as 0. The float is widened before multiplying, so 0.15f
                    // gives roughly 15.0000006, and formatPrice has to handle the extra digits.
                    String formatPrice = PriceFormat.formatPrice((double) 100.0f * ((double) (discountValue != null ? discountValue.floatValue() : 0.0f)));
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.findViewById(ViewIds.value);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "view.value");
                    // The formatted number is inserted into the discount_format string resource.
                    appCompatTextView3.setText(context.getString(StringIds.discount_format, new Object[]{formatPrice}));
                    // Each row spans the full width and takes the height its content needs.
                    addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // separator between items, none after the last one
                    if (index != kotlin.collections.CollectionsKt.getLastIndex(list)) {
                        View view = new View(getContext());
                        Context context2 = view.getContext();
                        Intrinsics.checkNotNullParameter(context2, "context");
                        view.setBackgroundColor(f.b(context2, R.color.separator_gray));
                        // The separator is 1 dp tall and inset 20 dp from each side.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Dimens.dp(1));
                        layoutParams.setMargins((int) Dimens.dp(20), 0, (int) Dimens.dp(20), 0);
                        view.setLayoutParams(layoutParams);
                        addView(view);
                    }
                    // The counter advances only after a row is fully added.
                    index = nextIndex;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "discounts");
            throw null;
        }
    }
}
