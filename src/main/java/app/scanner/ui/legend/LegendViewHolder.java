/*
 * Shows one scanner fast filter as a legend row. The holder is built on R.layout.view_legend, and
 * bind writes the filter's name to the text view and passes the icon view and the iconUrl to f.a.
 */
package app.scanner.ui.legend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.ViewIds;
import app.carousel.adapter.ItemViewHolder;
import app.welledex.model.SettingList;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

public final class LegendViewHolder extends ItemViewHolder {

    public LegendViewHolder(ViewGroup parent) {
        // checkParent does the null check inside the argument, because no statement may come
        // before the super call.
        super(checkParent(parent), R.layout.view_legend);
    }

    private static ViewGroup checkParent(ViewGroup parent) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return parent;
    }

    @Override
    public void bind(Object rawItem) {
        // Items must be ScannerFastFilter; any other type fails this cast with ClassCastException,
        // and null throws below.
        SettingList.Options.ScannerFastFilter item = (SettingList.Options.ScannerFastFilter) rawItem;

        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");

        // Views are looked up by id on every bind rather than cached.
        TextView text = (AppCompatTextView) itemView.findViewById(ViewIds.text);
        Intrinsics.checkExpressionValueIsNotNull(text, "itemView.text");
        text.setText(item.name);

        View itemView2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        ImageView icon = (ImageView) itemView2.findViewById(ViewIds.icon);
        Intrinsics.checkExpressionValueIsNotNull(icon, "itemView.icon");
        f.a(icon, item.iconUrl);
    }
}
