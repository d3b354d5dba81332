/*
 * Shows one button row and routes its taps into a relay owned by the adapter. The connection is
 * made once in the constructor, so a holder that is recycled and rebound keeps a single
 * connection, and bind only replaces the label with the item's title.
 */
package app.promo.benefits;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;
import app.drive.common.LayoutIds;
import app.resources3.ViewIds;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonViewHolder extends ItemViewHolder {
    public final TextView buttonView;

    public ButtonViewHolder(ViewGroup parent, ClickCallbackSetter<Unit> buttonClicksInput) {
        super(parent, LayoutIds.view_button);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (buttonClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "buttonClicksInput");
            throw null;
        }
        View findViewById = this.itemView.findViewById(ViewIds.button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.button)");
        this.buttonView = (TextView) findViewById;
        // A Subscribable built from the button view is handed to the relay on the next line;
        // buttonClicksInput is cast to ViewClickRelay there, so any other ClickCallbackSetter
        // implementation fails with ClassCastException.
        Subscribable<Unit> clicks = d.i.a.b.e.r.f.e(this.buttonView);
        ((ViewClickRelay) buttonClicksInput).connect(clicks);
    }

    @Override
    public void bind(Object item) {
        BenefitsItem.ButtonItem buttonItem = (BenefitsItem.ButtonItem) item;
        if (buttonItem != null) {
            this.buttonView.setText(buttonItem.title);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
