/*
 * Click listener for one offer card. It forwards the position captured at bind time to the
 * adapter's current onItemClick callback.
 */
package app.carousel.adapter;

import android.view.View;

public final class OfferClickListener implements View.OnClickListener {
    public final int position;
    public final OfferListAdapter adapter;

    public OfferClickListener(OfferListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.position);
    }
}
