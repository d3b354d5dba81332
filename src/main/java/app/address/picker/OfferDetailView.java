/*
 * A search panel that shows the price, waiting time, address and confirm button for an offer at a
 * chosen point, plus a row of saved and recent address shortcuts. Every user action goes to the
 * OfferListener: shortcut taps to onAddressSelected, address and clear taps to onPointSelected,
 * description links to onLinkClicked and confirm to onOfferAccepted. showOffer rebuilds all offer
 * views from its arguments and accepts null for either one. showShortcuts and hideShortcuts toggle
 * the shortcut row and report whether they changed its visibility. findCachedView memoises
 * findViewById results per id.
 */
package app.address.picker;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.welledex.model.PointLabel;
import app.internet.UserPreferences;
import app.ui.markup.TagFormatter;
import app.location.ui.SearchPanelView;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.AddressList;
import com.yandex.mobile.drive.model.entity.AddressSet;
import com.yandex.mobile.drive.model.entity.Offer;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Location selector that shows the offer for a chosen point and the address shortcuts.
 */
public final class OfferDetailView extends SearchPanelView {
    /**
     * Maps a view id to the view found for it; created lazily on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Receives every user action; it is replaced only through setListener, which rejects null.
     */
    public OfferListener listener;
    /**
     * Adapter for the shortcut row, built once in the constructor with its click handler already
     * subscribed.
     */
    public final SegmentAdapter shortcutsAdapter;

    public interface OfferListener {
        void onAddressSelected(Address address);

        void onPointSelected(PointLabel point);

        void onOfferAccepted(PointLabel point, Offer offer);

        void onLinkClicked(String url, Offer offer);
    }

    /**
     * Returns true only if the row was not already GONE, so an INVISIBLE row is also switched to
     * GONE and reported as changed.
     */
    public final boolean hideShortcuts(){
        if(getShortcutsView().getVisibility() != View.GONE){
            getShortcutsView().setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * With a null offer, the price and description are hidden, the confirm button is disabled and
     * the panel takes the fixed-point (not intercity) layout.
     */
    public final void showOffer(final PointLabel point, final Offer offer){
        String label = null;
        Offer.Localizations localizations = offer != null ? offer.localizations : null;
        // Intercity is false whenever offer is null, so the target view and the clear control stay
        // visible in the empty state.
        final boolean isInterCity = offer != null && offer.isIntercity();
        ViewUtilsKt.setVisible(getTargetView(), !isInterCity);
        ViewUtilsKt.setVisible(getMessageView(), false);
        ViewUtilsKt.setVisible(getPriceView(), offer != null);
        Integer packPrice;
        Float priceFloat;

        // A price exists only when both the offer and its packPrice are non-null; packPrice is in
        // cents, and centsToFloat converts it before formatting.
        if(offer != null && (packPrice = offer.packPrice) != null){
            priceFloat = PriceFormat.centsToFloat(packPrice.intValue());
        }
        else{
            priceFloat = null;
        }

        TextView priceView = getPriceView();
        String formattedPrice;
        String text;
        // If conversion or formatting yields null, the price view gets an empty string instead of
        // keeping an old value.
        if(priceFloat != null && (formattedPrice = PriceFormat.formatFloatPrice(priceFloat.floatValue())) != null){
            text = getContext().getString(R.string.price_format, formattedPrice);
        }
        else{
            text = null;
        }
        priceView.setText(text == null ? "" : text);

        ViewUtilsKt.setVisible(getDescriptionView(), offer != null);

        String description;
        // The waiting-time text falls back from the formatted localization to the raw one, then to
        // an empty string; for example, an intercity offer with no formatted text and raw text "2
        // h" shows "2 h".
        if(isInterCity){
            if(localizations == null || (description = localizations.getIntercityWaitingTimeFormatted()) == null){
                description = localizations != null ? localizations.getIntercityWaitingTime() : null;
                if(description == null){
                    description = "";
                }
            }
        }
        else if(localizations == null || (description = localizations.getFixPointWaitingTimeFormatted()) == null){
            description = localizations != null ? localizations.getFixPointWaitingTime() : null;
            if(description == null){
                description = "";
            }
        }

        TextView descriptionView = getDescriptionView();
        TagFormatter instance = TagFormatter.instance;
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        // Link taps are forwarded only if the offer passed to this call was non-null; getListener
        // is read at tap time, so a listener set later still receives them.
        class LinkClickHandler extends Lambda implements Function1 {
            LinkClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                String url = (String) arg;
                if(url == null){
                    Intrinsics.checkNotNullParameter(null, "url");
                    throw null;
                }
                if(offer != null){
                    OfferDetailView.this.getListener().onLinkClicked(url, offer);
                }
                return Unit.INSTANCE;
            }
        }
        // Links in the formatted description respond to taps because the constructor gave this
        // view LinkMovementMethod.
        descriptionView.setText(instance.format(context2, description, new LinkClickHandler()));

        TextView addressView = getAddressView();
        if(point != null){
            label = point.label;
        }
        // A null point, or a point without a label, shows an empty address line.
        addressView.setText(label == null ? "" : label);
        // A tap on the address reports the current point through onPointSelected, except for
        // intercity offers, where the tap does nothing.
        class AddressClickHandler extends Lambda implements Function0 {
            AddressClickHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                if(!isInterCity){
                    OfferDetailView.this.getListener().onPointSelected(point);
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtilsKt.tap(getAddressView(), new AddressClickHandler());
        ViewUtilsKt.setVisible(getClearTextView(), !isInterCity);
        // The clear control is hidden for intercity offers; its tap passes null as the selected
        // point.
        class ClearClickHandler extends Lambda implements Function0 {
            ClearClickHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                OfferDetailView.this.getListener().onPointSelected((PointLabel)null);
                return Unit.INSTANCE;
            }
        }
        ViewUtilsKt.tap(getClearTextView(), new ClearClickHandler());
        // Confirm is enabled exactly when an offer exists, which matches the guard on the tap
        // handler below.
        getConfirmView().setEnabled(offer != null);

        // The button text prefers the offer's localized booking label and falls back to the
        // intercity or fixed-point string resource when the localizations or the label are
        // missing.
        String bookText;
        if(isInterCity){
            if(localizations != null){
                bookText = localizations.getIntercityBook();
                if(bookText == null){
                    bookText = getContext().getString(R.string.intercity_accept_offer);
                }
            }
            else{
                bookText = getContext().getString(R.string.intercity_accept_offer);
            }
        }
        else if(localizations != null){
            bookText = localizations.getFixPointBookCar();
            if(bookText == null){
                bookText = getContext().getString(R.string.fix_accept_offer);
            }
        }
        else{
            bookText = getContext().getString(R.string.fix_accept_offer);
        }

        TextView confirmView = getConfirmView();
        TagFormatter formatter = TagFormatter.instance;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(bookText, "bookText");
        // EmptyStringConsumer is the link callback here, so tapping a link inside the button text
        // does nothing.
        confirmView.setText(formatter.format(context, bookText, EmptyStringConsumer.INSTANCE));
        // The accept handler is attached only when both point and offer are non-null; in any other
        // case this call sets no new handler.
        if(point != null && offer != null){
            class ConfirmClickHandler extends Lambda implements Function0 {
                ConfirmClickHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    OfferDetailView.this.getListener().onOfferAccepted(point, offer);
                    return Unit.INSTANCE;
                }
            }
            ViewUtilsKt.tap(getConfirmView(), new ConfirmClickHandler());
        }
    }

    /**
     * Takes the error's message, or an empty string when it has none, and passes it to the String
     * overload of setError.
     */
    public final void setError(com.yandex.mobile.drive.model.entity.Error error){
        if(error == null){
            Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        }
        String message = error.getMessage();
        setError(message == null ? "" : message);
    }

    /**
     * Builds shortcut items from the saved addresses, read only when getSyncSaved is true,
     * followed by the recent ones, keeping only addresses whose name has a source, and returns
     * true when this call made the row visible.
     */
    public final boolean showShortcuts(){
        ArrayList<Address> addresses = new ArrayList<>();
        ArrayList<SegmentItem> items = new ArrayList<>();
        boolean syncSaved = UserPreferences.instance.getSyncSaved();
        Iterable recent = null;
        boolean shown = true;
        if(syncSaved){
            AddressList saved = UserPreferences.instance.getSavedAddresses();
            Iterable savedAddresses;
            if(saved != null){
                savedAddresses = saved.addresses;
            }
            else {
                savedAddresses = null;
            }
            // Only addresses with a source become shortcuts.
            for (Object element : savedAddresses == null ? EmptyList.INSTANCE : savedAddresses){
                Address address = (Address)element;
                if(address.name.source != null){
                    addresses.add(address);
                }
            }
        }
        // Recent addresses are added whatever the sync flag says, and after the saved ones; this
        // code does not remove addresses that appear in both lists.
        AddressSet set = UserPreferences.instance.getRecentAddresses();
        if(set != null){
            recent = set.addresses;
        }
        for (Object element : recent == null ? EmptySet.INSTANCE : recent){
            Address address2 = (Address)element;
            if(address2.name.source != null){
                addresses.add(address2);
            }
        }
        // Each item gets a drawable chosen by recordId: the home or work icon for those two ids,
        // and 0 (no icon) for any other id.
        for (Address address3 : addresses){
            int resource;
            String recordId = address3.recordId;
            // The switch matches on the hash and each case checks again with equals, so a
            // different string that shares the hash still gets 0.
            switch (recordId.hashCode()) {
                case 3208415:
                    resource = recordId.equals("home") ? R.drawable.ic_segment_accept_home : 0;
                    break;
                case 3655441:
                    resource = recordId.equals("work") ? R.drawable.ic_segment_accept_work : 0;
                    break;
                default:
                    resource = 0;
            }
            items.add(new SegmentItem(resource, address3));
        }

        // If the shortcuts are already visible, nothing is rebuilt.
        if(getShortcutsView().getVisibility() != View.VISIBLE){
            getShortcutsView().setVisibility(View.VISIBLE);
            // The adapter receives new items only when the row becomes visible, and the list then
            // scrolls back to its first item.
            shortcutsAdapter.setItems(items);
            getShortcutsView().scrollToPosition(0);
        }
        else {
            shown = false;
        }
        return shown;
    }

    /**
     * The first lookup for an id calls findViewById and stores the result; a stored null reads
     * back as absent, so a missing id is searched again on each call.
     */
    @Override
    public View findCachedView(int id) {
        if(this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final OfferListener getListener(){
        return this.listener;
    }

    /**
     * Rejects null through checkNotNullParameter before storing the listener.
     */
    public final void setListener(OfferListener listener){
        if(listener == null){
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.listener = listener;
    }

    /**
     * Stores the listener, creates the shortcut adapter and attaches it to the shortcut view, sets
     * the default fixed-point confirm text and makes description links tappable; context and
     * listener must be non-null, and the superclass constructor runs before these checks.
     */
    public OfferDetailView(Context context, AttributeSet attributeSet, OfferListener listener){
        super(context, attributeSet);
        if(context == null){
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        else if(listener == null){
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        else {
            this.listener = listener;
            SegmentAdapter adapter = new SegmentAdapter();
            // A tapped shortcut forwards the item's address to whichever listener is current at
            // tap time.
            class ShortcutClickHandler extends Lambda implements Function1 {
                ShortcutClickHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object arg) {
                    SegmentItem item = (SegmentItem) arg;
                    if (item == null) {
                        Intrinsics.checkNotNullParameter(null, "item");
                        throw null;
                    }
                    OfferDetailView.this.getListener().onAddressSelected(item.getAddress());
                    return Unit.INSTANCE;
                }
            }
            adapter.differ.subscribe(new ShortcutClickHandler());
            shortcutsAdapter = adapter;
            getShortcutsView().setAdapter(shortcutsAdapter);
            getConfirmView().setText(context.getString(R.string.fix_accept_offer));
            getDescriptionView().setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
