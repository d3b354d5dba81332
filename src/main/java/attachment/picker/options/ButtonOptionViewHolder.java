/*
 * Holds one context button inflated from view_context_button and shows an OptionItem's option text
 * on it. The button view is looked up once in the constructor and reused on every bind.
 */
package attachment.picker.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonOptionViewHolder extends ItemViewHolder {
    public final TextView button;

    public ButtonOptionViewHolder(final ViewGroup parent) {
        super(parent, R.layout.view_context_button);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // The lookup is checked for non-null, so the layout must contain a view with this id, and
        // the cast requires that view to be a TextView.
        View view = this.itemView.findViewById(ViewIds.button);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.button)");
        this.button = (TextView) view;
    }

    @Override
    public void bind(final Object itemModel) {
        // The model is cast to OptionItem, so the adapter's list must hold only OptionItem
        // entries.
        OptionItem optionItem = (OptionItem) itemModel;
        if (optionItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        this.button.setText(optionItem.getOption().text);
    }
}
