/*
 * Reacts to each change of the address search text by either requesting map suggestions or showing
 * stored address lists. Any running suggest session is reset first. When the text is non-empty and
 * the car has a position, suggestions near that position are requested and delivered through
 * AddressListHandler. In every other case the view gets sections for saved, cheaper and recent
 * addresses, each keyed by its title string resource.
 */
package app.address.picker;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.SuggestOptions;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.AddressList;
import com.yandex.mobile.drive.model.entity.AddressSet;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;

import app.welledex.model.DiscountArea;
import app.welledex.model.DiscountAreaFactory;
import app.welledex.model.GeoPoint;
import app.internet.UserPreferences;
import app.keys.SearchService;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTextHandler extends Lambda implements Function1 {
    /**
     * The view whose suggest source, car and offer feed each search, and which receives the
     * results.
     */
    public final AddressSearchView presenter;

    public SearchTextHandler(AddressSearchView presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object arg){
        String text = (String) arg;
        AddressSet recent = null;
        if(text == null){
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
        SearchService source = AddressSearchView.getSuggestSource(presenter);
        if(source != null){
            // Resetting before either branch drops any answer still pending for the previous text.
            source.session.reset();
        }
        Car car = presenter.adapter.car;
        Point worldPoint;
        GeoPoint point;
        // Without a car or a car position, suggestions are skipped even when the text is
        // non-empty.
        if(car != null && (worldPoint = car.getPoint()) != null){
            point = d.i.a.b.e.r.f.c(worldPoint);
        }
        else{
            point = null;
        }

        // Suggestions need both a query and the car position; otherwise show the stored lists.
        if(text.length() > 0 && point != null){
            SearchService suggestSource = AddressSearchView.getSuggestSource(presenter);
            if(suggestSource != null){
                AddressListHandler handler = new AddressListHandler(this);
                suggestSource.session.suggest(text, d.i.a.b.e.r.f.a(d.i.a.b.e.r.f.b(point)), new SuggestOptions(), new SearchService.SuggestResponseListener(handler));
            }
        }
        else{
            // Insertion order fixes the section order: saved, then cheaper, then recent; for
            // example, with no saved list, two discount addresses and three recent ones, the view
            // gets two sections in that order.
            LinkedHashMap result = new LinkedHashMap<>();
            if(UserPreferences.instance.getSyncSaved()){
                AddressList saved = UserPreferences.instance.getSavedAddresses();
                if(saved != null){
                    // An empty saved list adds no section.
                    if(saved.addresses.isEmpty()){
                        saved = null;
                    }
                    if(saved != null){
                        result.put(R.string.saved_addresses, saved.addresses);
                    }
                }
            }
            Offer offer = presenter.getOffer();
            if(offer != null){
                List<DiscountArea> discountAreas = DiscountAreaFactory.createDiscountAreas(offer);
                // The current offer's discount areas become the cheaper section, which is left out
                // when the conversion yields none.
                Collection cheaper = presenter.toAddresses(discountAreas);
                if(!cheaper.isEmpty()){
                    result.put(R.string.cheaper_addresses, cheaper);
                }
            }
            AddressSet recentAddresses = UserPreferences.instance.getRecentAddresses();
            if(recentAddresses != null){
                if(!recentAddresses.addresses.isEmpty()){
                    recent = recentAddresses;
                }
                if(recent != null){
                    // The recent set is copied into a list before it is shown.
                    result.put(R.string.recent_addresses, kotlin.collections.CollectionsKt.toList(recent.addresses));
                }
            }
            AddressSearchView.showResults(presenter, result);
        }
        return Unit.INSTANCE;
    }
}
