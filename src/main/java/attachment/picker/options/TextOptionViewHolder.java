/*
 * Shows one options-sheet row inflated from view_message_option, displaying the text of the
 * wrapped ChatItem, whether it is a category or a text option.
 */
package attachment.picker.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TextOptionViewHolder extends ItemViewHolder {
    public final TextView text;

    public TextOptionViewHolder(final ViewGroup parent) {
        super(parent, R.layout.view_message_option);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // The text view is found once and reused on every bind. A missing id throws through the
        // non-null check, and a view of another type fails the cast.
        View view = this.itemView.findViewById(ViewIds.text);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.text)");
        this.text = (TextView) view;
    }

    @Override
    public void bind(final Object itemModel) {
        // The model must be an OptionListItem: another type throws on the cast, and null throws
        // from the check.
        final OptionListItem optionListItem = (OptionListItem) itemModel;
        if (optionListItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        this.text.setText(optionListItem.option.getText());
    }
}
