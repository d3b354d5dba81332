/*
 * Clickable white chip that shows a car count as text. It starts invisible with a count of 0. Its
 * padding is 16 dp at the sides and 11 dp at the top and bottom, converted to pixels by
 * Dimens.dpToPx.
 */
package app.cluster;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;

import com.yandex.mobile.drive.R;

public final class ClusterCountView extends AppCompatTextView {
    public ClusterCountView(Context context) {
        super(context, null);
        if (context != null) {
            setBackgroundResource(R.drawable.ripple_solid_white);
            setFocusable(true);
            setClickable(true);
            // The view keeps its layout space but stays hidden.
            setGravity(Gravity.CENTER);
            setVisibility(View.INVISIBLE);
            setTextColor(d.i.a.b.e.r.f.b(context, R.color.dark_blue));
            d.i.a.b.e.r.f.a(this, R.font.yandex_sans_medium);
            d.i.a.b.e.r.f.a(this, 16.0f);
            // Sets the zero-cars text while the view is still hidden.
            setCount(0);
            setPadding((int) Dimens.dpToPx(16), (int) Dimens.dpToPx(11), (int) Dimens.dpToPx(16), (int) Dimens.dpToPx(11));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final void setCount(int i) {
        // Zero uses its own string instead of a plural form.
        if (i == 0) {
            setText(R.string.cluster_shortcut_zero_cars);
            return;
        }
        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Android picks the plural form for the count and formats the count into it, so 1 and 5
        // may get different wording; the resources come from the context returned by
        // d.i.a.b.e.r.f.m.
        setText(d.i.a.b.e.r.f.m(context).getResources().getQuantityString(R.plurals.cars, i, new Object[]{Integer.valueOf(i)}));
    }
}
